/*
 * Extends BaseQuickAdapter with paging helpers and a reusable state view used as the list's empty
 * view. refresh replaces the data, and loadMore appends a page. Both decide from the page size or
 * a total count whether more pages remain. When the adapter is built with load-more forbidden,
 * refresh, loadMore(List, int) and setOnLoadMoreListener skip all load-more handling. showLoading,
 * showErrorView and showEmptyView go through setStateView, which inflates ui_empty_view once and
 * then switches its spinner, image and text for the state kept in mState.
 */
package com.garleza.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.ui.R;
import com.garleza.ui.UIApp;
import com.garleza.ui.util.ViewUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseLoadAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    /**
     * State codes kept in mState; the tap handler reacts only to ERROR and EMPTY.
     */
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    /**
     * 表示没有指定图片资源，空视图使用默认图标
     */
    public static int NO_RES = -1;

    /**
     * Does not guard loadMore(List) itself; only the callers named in the overview check it.
     */
    private boolean mIsLoadMoreForbid = false;

    /**
     * 是否显示空布局图片
     */
    private boolean mShowEmptyDraw = true;

    private View mLoadView;
    private TextView mErrorText;
    private ImageView mErrorView;
    private View mEmptyView;

    /**
     * When set, showEmptyView installs this view and bypasses setStateView entirely.
     */
    private View mCustomEmptyView;

    private Drawable mEmptyDrawable;
    private String mEmptyText;

    /**
     * 当前状态视图的状态
     */
    private int mState;

    public BaseLoadAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    public BaseLoadAdapter(@LayoutRes int layoutResId, boolean isLoadMoreForbid) {
        this(layoutResId);
        mIsLoadMoreForbid = isLoadMoreForbid;
    }

    public BaseLoadAdapter(@Nullable List<T> data, boolean isLoadMoreDisabled) {
        this(data);
        mIsLoadMoreForbid = isLoadMoreDisabled;
    }

    public BaseLoadAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public BaseLoadAdapter(@Nullable List<T> data) {
        super(data);
    }

    /**
     * With hasmore true, load-more stays open only for 2 or more items; a 1-item refresh still
     * ends it.
     */
    public void refresh(List<T> data, boolean hasmore) {
        setNewData(data);
        if (!mIsLoadMoreForbid) {
            loadMoreComplete();
            if (!hasmore || data.size() < 2) {
                loadMoreEnd();
            }
        }
    }

    @Override
    public void replaceData(Collection<? extends T> data) {
        // If the caller passes the adapter's own list, clearing it would also wipe the incoming
        // data, so only a notify happens.
        if (mData != data) {
            mData.clear();
            if (null != data && !data.isEmpty()) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * allCount -1 means the total is unknown, which falls back to the 20-item page rule. Example:
     * 15 loaded, allCount 40, and a page of 20 arrives, giving 35 < 40, so load-more stays open. A
     * later page of 5 reaches 40 and ends it. A null or empty page always ends.
     */
    public void loadMore(List data, int allCount) {
        if (!mIsLoadMoreForbid) {
            if (allCount == -1) {
                loadMore(data);
            } else {
                boolean isEnd = true;
                if (getData() != null && data != null && data.size() != 0) {
                    addData(data);
                    if (getData().size() < allCount) {
                        isEnd = false;
                    }
                }
                if (!isEnd) {
                    loadMoreComplete();
                } else {
                    loadMoreEnd(false);
                }
            }
        }
    }

    /**
     * Treats 20 as the page size: exactly 20 items keeps load-more open, while 7 are appended and
     * end it. A null or empty page ends it without adding anything.
     */
    public void loadMore(List<T> data) {
        if (data == null || data.size() == 0) {
            loadMoreEnd(false);
        } else {
            addData(data);
            if (data.size() != 20) {
                loadMoreEnd(false);
            } else {
                loadMoreComplete();
            }
        }
    }

    /**
     * 刷新条目
     *
     * @param positon
     */
    public void myNotifyItemChanged(int positon) {
        // Adapter positions include header rows, so data index 0 with one header becomes adapter
        // position 1.
        notifyItemChanged(getHeaderLayoutCount() + positon);
    }

    @Override
    public void remove(@IntRange(from = 0) int position) {
        // Removing the only item clears the list and does a full notify instead of calling
        // super.remove.
        if (getData().size() == 1) {
            getData().clear();
            notifyDataSetChanged();
        } else {
            super.remove(position);
        }
    }

    /**
     * 获取当前点击的位置
     *
     * @param helper
     * @return
     */
    public int getCurrentPosition(final BaseViewHolder helper) {
        // The inverse of myNotifyItemChanged: layout position 3 with one header gives data index
        // 2.
        return helper.getLayoutPosition() - getHeaderLayoutCount();
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Deprecated
    public boolean isEmptyData() {
        return !getData().isEmpty();
    }

    public boolean isNotEmptyData() {
        return !getData().isEmpty();
    }

    public void clearData() {
        List<T> data = getData();
        data.clear();
        notifyDataSetChanged();
    }

    /**
     * Unlike clearData, this does not notify; the caller must notify before the list is drawn
     * again.
     */
    public void clearDataList(){
        getData().clear();
    }

    @Override
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        if (!mIsLoadMoreForbid) {
            super.setOnLoadMoreListener(requestLoadMoreListener, recyclerView);
        }
    }

    public boolean isLoadMoreDisabled() {
        return mIsLoadMoreForbid;
    }

    private OnClickStateViewListener mOnStateViewListener;

    public void setOnClickStateViewListener(OnClickStateViewListener onStateViewListener) {
        mOnStateViewListener = onStateViewListener;
    }

    /**
     * Nullable so that unset is distinct from any colour. It is applied when the state view is
     * first inflated.
     */
    private Integer mEmptyBgColor;

    private void setStateView(String tipStr, @DrawableRes int resId, final int state) {
        mState = state;
        // The first call inflates with the RecyclerView's context, or UIApp.sContext if none is
        // attached, and wires the tap handler once. Later calls reinstall the view and clear
        // non-empty data so the empty view becomes visible.
        if (mEmptyView == null) {
            final RecyclerView mRecyclerView = getRecyclerView();
            mEmptyView = LayoutInflater.from(mRecyclerView == null ? UIApp.sContext : mRecyclerView.getContext()).inflate(R.layout.ui_empty_view, mRecyclerView, false);
            if (mEmptyBgColor != null) {
                mEmptyView.setBackgroundColor(mEmptyBgColor);
            }
            mLoadView = mEmptyView.findViewById(R.id.loadView);
            mErrorView = mEmptyView.findViewById(R.id.error_view);
            mErrorText = mEmptyView.findViewById(R.id.error_text);
            mErrorText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mState is read at tap time, so the handler follows the latest state. The
                    // text is hidden before the listener runs, and taps in loading or content are
                    // ignored.
                    if (mState == VIEW_STATE_EMPTY || mState == VIEW_STATE_ERROR) {
                        mErrorText.setVisibility(View.GONE);
                        if (mOnStateViewListener != null) {
                            mOnStateViewListener.onClick(mState);
                        }
                    }
                }
            });
            setEmptyView(mEmptyView);
        } else {
            setEmptyView(mEmptyView);
            if (getData() instanceof ArrayList && !getData().isEmpty()) {
                clearData();
            } else {
                notifyDataSetChanged();
            }
        }
        mErrorText.setText(tipStr);

        // Stays null except in the empty state with mShowEmptyDraw, so the final
        // setCompoundDrawables removes the top image in every other state.
        Drawable drawable = null;
        switch (state) {
            // Leaves visibilities as the previous state set them; only the text and image are
            // updated.
            case VIEW_STATE_CONTENT:
                break;
            case VIEW_STATE_ERROR:
                mLoadView.setVisibility(View.GONE);
                mErrorText.setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.VISIBLE);
                break;
            case VIEW_STATE_EMPTY:
                mLoadView.setVisibility(View.GONE);
                mErrorText.setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.VISIBLE);
                if (mShowEmptyDraw) {
                    if (resId != NO_RES) {
                        // An explicit resId is used as given for this empty state.
                        drawable = ViewUtil.getDrawable(resId);
                    } else {
                        if (null == mEmptyDrawable) {
                            // Cached on first use until setEmptyTextAndImage replaces it.
                            mEmptyDrawable = ViewUtil.getDrawable(R.mipmap.ui_ic_no_data);
                        }
                        drawable = mEmptyDrawable;
                    }
                }
                break;
            case VIEW_STATE_LOADING:
                mLoadView.setVisibility(View.VISIBLE);
                mErrorText.setVisibility(View.VISIBLE);
                mErrorView.setVisibility(View.GONE);
                break;
        }

        mErrorText.setCompoundDrawables(null, drawable, null, null);
    }

    public void showErrorView() {
        setStateView(ViewUtil.getResources().getString(R.string.ui_load_error), NO_RES, VIEW_STATE_ERROR);
    }

    public void showLoading() {
        setStateView(ViewUtil.getResources().getString(R.string.loading), NO_RES, VIEW_STATE_LOADING);
    }

    public void showEmptyView() {
        if (mCustomEmptyView != null) {
            setEmptyView(mCustomEmptyView);
        } else {
            // The text from setEmptyText wins; otherwise the default no-data string is used.
            setStateView(mEmptyText == null ? ViewUtil.getResources().getString(R.string.ui_no_data_found) : mEmptyText, NO_RES, VIEW_STATE_EMPTY);
        }
    }

    public void setEmptyView(String tip, @DrawableRes int resId) {
        // mShowEmptyDraw persists, so passing NO_RES also hides the image for later showEmptyView
        // calls until it is set again.
        mShowEmptyDraw = resId != NO_RES;
        setStateView(tip == null ? ViewUtil.getResources().getString(R.string.ui_no_data_found) : tip, resId, VIEW_STATE_EMPTY);
    }

    public void setEmptyText(String tip) {
        mEmptyText = tip;
    }

    public void setEmptyTextAndImage(String tip, @DrawableRes int resId) {
        mEmptyText = tip;
        // Replaces the cached default image that showEmptyView uses when no explicit resId is
        // given.
        mEmptyDrawable = ViewUtil.getDrawable(resId);
        mShowEmptyDraw = resId != NO_RES;
    }

    public void setCustomEmptyView(View customEmptyView) {
        mCustomEmptyView = customEmptyView;
    }

    public void onDestroy() {
    }

    protected void setEmptyViewBgColor(@ColorInt int color) {
        mEmptyBgColor = color;
        if (mEmptyView != null) {
            mEmptyView.setBackgroundColor(color);
        }
    }

    public interface OnClickStateViewListener {
        void onClick(int state);
    }

}
