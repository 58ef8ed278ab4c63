/*
 * Overlays one lazily inflated state panel on the frame's own children to show a loading, empty or
 * error state, or hides that panel to show the content. Style attributes read in init fix the
 * texts, the empty image and whether tapping the message retries. setViewState stores the state,
 * and setView builds the panel on first use and then switches its loading view, icon and message.
 * In the empty or error state, a tap on the message hides it and reports to the click listener, or
 * else to the deprecated reload listener.
 */
package com.garleza.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;
import android.support.v4.view.NestedScrollingChild;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.util.ViewUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 多状态页面
 */
public class MultiStateView extends FrameLayout implements NestedScrollingChild {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;
    /**
     * Starts as content, so the panel is not inflated until a non-content state is set or
     * msvShowLoading is true.
     */
    private int mViewState = VIEW_STATE_CONTENT;
    private View mEmptyView;
    private ImageView mErrorView;
    private View mLoadView;
    private TextView mTvErrorText;
    private String mErrorText;
    private String mEmptyText;
    private OnClickStateViewListener mOnStateViewListener;
    /**
     * Read from msvClickLoading, default true. When true, the panel swallows every touch and a tap
     * on the message triggers a retry.
     */
    private boolean mClickLoading;
    private Drawable mEmptyDraw;
    /**
     * When false, setView never touches the message's compound drawables, so the empty image never
     * appears.
     */
    private boolean mShowEmptyImage;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        mShowEmptyImage = a.getBoolean(R.styleable.MultiStateView_msvShowEmptyImage, true);
        boolean isShowLoading = a.getBoolean(R.styleable.MultiStateView_msvShowLoading, false);
        mEmptyText = a.getString(R.styleable.MultiStateView_msvEmptyText);
        mErrorText = a.getString(R.styleable.MultiStateView_msvErrorText);
        mClickLoading = a.getBoolean(R.styleable.MultiStateView_msvClickLoading, true);
        // Missing or blank attribute texts fall back to the library's string resources.
        if (TextUtils.isEmpty(mEmptyText)) {
            mEmptyText = getResources().getString(R.string.ui_no_data_found);
        }
        if (TextUtils.isEmpty(mErrorText)) {
            mErrorText = getResources().getString(R.string.ui_load_error);
        }
        // Uses the built-in no-data image when msvEmptyImage is not set.
        mEmptyDraw = ViewUtil.getDrawable(a.getResourceId(R.styleable.MultiStateView_msvEmptyImage, R.mipmap.ui_ic_no_data));
        // Builds the panel right away, so the view first appears in the loading state without any
        // call from outside.
        if (isShowLoading) {
            mViewState = VIEW_STATE_LOADING;
            setView();
        }
        a.recycle();
    }

    public int getViewState() {
        return mViewState;
    }

    @IntDef({VIEW_STATE_CONTENT, VIEW_STATE_ERROR, VIEW_STATE_EMPTY, VIEW_STATE_LOADING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewState {
    }

    /**
     * Set the view to the specific state
     *
     * @param state id of the state, e.g. VIEW_STATE_ERROR
     */
    public void setViewState(@ViewState int state) {
        // Re-applying the current non-content state does not rebuild anything. It only makes the
        // message visible again, which undoes the hiding done by a retry tap. For example, calling
        // showErrorView after a failed retry shows the error text again.
        if (state != mViewState) {
            mViewState = state;
            setView();
        } else if (state != VIEW_STATE_CONTENT) {
            setVisibility(mTvErrorText, View.VISIBLE);
        }
    }

    public void showEmptyView() {
        setViewState(VIEW_STATE_EMPTY);
    }

    public void showErrorView() {
        setViewState(VIEW_STATE_ERROR);
    }

    public void showContentView() {
        setViewState(VIEW_STATE_CONTENT);
    }

    public void showLoading() {
        setViewState(VIEW_STATE_LOADING);
    }

    /**
     *
     * @param state id of the state, e.g. VIEW_STATE_ERROR
     * @param tipStr 提示文本（当前未使用）
     * @param resId 图标的资源ID（当前未使用）
     */
    public void setViewState(@ViewState int state, String tipStr, @DrawableRes int resId) {
        // Same flow as setViewState(int); tipStr and resId are not read here.
        if (state != mViewState) {
            mViewState = state;
            setView();
        } else if (state != VIEW_STATE_CONTENT) {
            setVisibility(mTvErrorText, View.VISIBLE);
        }
    }

    private void setView() {
        // The panel is inflated once with this as parent, so its XML layout params apply, and it
        // is reused for every later state.
        if (mEmptyView == null) {
            mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.ui_empty_view,
                    this, false);
            if (mClickLoading) {
                // Returning true consumes every touch on the panel, so touches never reach the
                // content underneath.
                mEmptyView.setOnTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
            }
            mLoadView = mEmptyView.findViewById(R.id.loadView);
            mErrorView = (ImageView) mEmptyView.findViewById(R.id.error_view);
            mTvErrorText = (TextView) mEmptyView.findViewById(R.id.error_text);
            mTvErrorText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the empty and error states retry; a tap while loading does nothing.
                    // Hiding the message first blocks repeated taps until a state is applied
                    // again.
                    if (mClickLoading) {
                        if (mViewState == MultiStateView.VIEW_STATE_EMPTY || mViewState == MultiStateView.VIEW_STATE_ERROR) {
                            mTvErrorText.setVisibility(GONE);
                            // The click listener takes precedence. The deprecated reload listener
                            // is called only when no click listener is set.
                            if (mOnStateViewListener != null) {
                                mOnStateViewListener.onClick(mViewState);
                            } else if (onMultiStateViewListener != null) {
                                onMultiStateViewListener.reLoad();
                            }
                        }
                    }
                }
            });
            addView(mEmptyView, mEmptyView.getLayoutParams());
        }
        // Panel visibility follows the state: content hides the panel, and every other state shows
        // it.
        boolean isContentState = mViewState == VIEW_STATE_CONTENT;
        setVisibility(mEmptyView, isContentState ? View.GONE : View.VISIBLE);
        if (mShowEmptyImage) {
            boolean isEmpty = mViewState == VIEW_STATE_EMPTY;
            // The top drawable is set only in the empty state; error and loading clear it.
            mTvErrorText.setCompoundDrawables(null, isEmpty ? mEmptyDraw : null, null, null);
        }

        // Each non-content case sets the loading view, the icon and the message together. Loading
        // shows the progress view with the loading string and hides the error icon.
        switch (mViewState) {
            case VIEW_STATE_CONTENT:
                setVisibility(mEmptyView, GONE);
                setVisibility(mTvErrorText, GONE);
                setVisibility(mLoadView, GONE);
                setVisibility(mTvErrorText, GONE);
                setVisibility(mErrorView, GONE);
                break;
            case VIEW_STATE_ERROR:
                mLoadView.setVisibility(View.GONE);
                mTvErrorText.setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.VISIBLE);
                mTvErrorText.setText(mErrorText);
                break;
            case VIEW_STATE_EMPTY:
                mLoadView.setVisibility(View.GONE);
                mTvErrorText.setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.VISIBLE);
                mTvErrorText.setText(mEmptyText);
                break;
            case VIEW_STATE_LOADING:
                mLoadView.setVisibility(View.VISIBLE);
                mTvErrorText.setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.GONE);
                mTvErrorText.setText(R.string.loading);
                break;
        }
    }

    /**
     * Calls setVisibility only when the value would actually change.
     */
    private void setVisibility(View view, int visibility) {
        if (view.getVisibility() != visibility) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Older single-method callback, used only when no OnClickStateViewListener is set.
     */
    private onMultiStateViewListener onMultiStateViewListener;

    public interface onMultiStateViewListener {
        void reLoad();
    }

    @Deprecated
    public void setOnMultiStateViewListener(onMultiStateViewListener onMultiStateViewListener) {
        this.onMultiStateViewListener = onMultiStateViewListener;
    }

    /**
     * 根据加载的类型来响应事件
     */
    public interface OnClickStateViewListener {
        void onClick(@ViewState int viewState);
    }

    /**
     * The listener receives the current state, which is either empty or error, when the message is
     * tapped.
     */
    public void setOnClickStateViewListener(OnClickStateViewListener listener) {
        this.mOnStateViewListener = listener;
    }
}
