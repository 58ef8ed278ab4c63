// Stand-in for baoyz PullRefreshLayout: hosts one content child (a RecyclerView etc.).
// Pulling the child down while it is at its top, past a trigger distance, starts a refresh
// and calls OnRefreshListener.onRefresh; while refreshing the child stays lowered under a
// spinner until setRefreshing(false).
package com.baoyz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;

public class PullRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int mTouchSlop;
    private final int mTrigger;
    private final ProgressBar mProgress;
    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private boolean mDragging;
    private float mDownY;
    private int mOffset;

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTrigger = (int) (64 * getResources().getDisplayMetrics().density);
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        addView(mProgress);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mDragging = false;
        setOffset(refreshing ? mTrigger : 0);
    }

    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != mProgress) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private boolean canPull() {
        View target = getTarget();
        return isEnabled() && !mRefreshing && target != null && !target.canScrollVertically(-1);
    }

    /**
     * The content moves to its new offset at once in this stub, while baoyz PullRefreshLayout
     * animates it back to the top or to the refreshing position.
     */
    private void setOffset(int offset) {
        mOffset = offset;
        mProgress.setVisibility(offset > 0 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull()) {
            return false;
        }
        trackDrag(ev);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return canPull() && trackDrag(ev);
        }
        if (mDragging || canPull()) {
            return trackDrag(ev);
        }
        return false;
    }

    private boolean trackDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && dy > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    setOffset((int) Math.max(0, (dy - mTouchSlop) / 2));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mOffset >= mTrigger && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                        setRefreshing(true);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setOffset(0);
                    }
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        View target = getTarget();
        if (target != null) {
            target.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        int spinner = MeasureSpec.makeMeasureSpec(mTrigger / 2, MeasureSpec.EXACTLY);
        mProgress.measure(spinner, spinner);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View target = getTarget();
        if (target != null) {
            target.layout(left, top + mOffset, left + target.getMeasuredWidth(), top + mOffset + target.getMeasuredHeight());
        }
        int size = mProgress.getMeasuredWidth();
        int x = (getWidth() - size) / 2;
        int y = top + Math.max(0, (mOffset - size) / 2);
        mProgress.layout(x, y, x + size, y + size);
    }
}
