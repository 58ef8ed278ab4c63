/*
 * Vertical wheel driven by one float offset, mScrollY: item i sits at the center when mScrollY
 * equals i times the item height. Touch moves drag the offset directly. On release, a
 * ValueAnimator snaps it to a whole item, and the listener hears the new index only when that
 * animation ends uncanceled. In cyclic mode the offset is unbounded and indexes wrap through
 * normalize. Otherwise the offset is clamped between the first and last item.
 */
package com.garleza.ui.views.pickerview.lib;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import com.garleza.ui.R;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.pickerview.adapter.WheelAdapter;
import com.garleza.ui.views.pickerview.listener.OnItemSelectedListener;
import com.garleza.ui.views.pickerview.model.IPickerViewData;

/**
 * 滚轮：上下拖动或快速滑动选择一项，停下时选中的项居中，并通知 OnItemSelectedListener
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOuterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    /**
     * Derived from the text size: if sp2px(17) returned 51, this is (int) 122.4 = 122 px.
     */
    private final int mItemHeight;
    /**
     * Distance a finger must travel before movement counts as a drag rather than a tap.
     */
    private final int mTouchSlop;
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private String mLabel;
    private boolean mCyclic;
    /**
     * 滚动距离，mScrollY / mItemHeight 四舍五入即当前项（循环时再取模）
     */
    private float mScrollY;
    private float mLastY;
    private float mDownY;
    private boolean mDragging;
    private VelocityTracker mVelocityTracker;
    /**
     * Kept so a new touch or setCurrentItem can cancel a running snap.
     */
    private ValueAnimator mAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = DisplayUtil.sp2px(17);
        mCenterPaint.setTextSize(textSize);
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mCenterPaint.setColor(ViewUtil.getColor(R.color.ui_black_3f));
        mOuterPaint.setTextSize(textSize * 0.85f);
        mOuterPaint.setTextAlign(Paint.Align.CENTER);
        mOuterPaint.setColor(ViewUtil.getColor(R.color.ui_gray_9a));
        mLinePaint.setColor(ViewUtil.getColor(R.color.ui_line));
        mItemHeight = (int) (textSize * 2.4f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        // Keeps the current index but limits it to the new adapter's last item. getCurrentItem
        // already reads the new count, so a wheel at 5 switched to 3 non-cyclic items lands on 2.
        // This also resets mScrollY to a whole-item offset.
        setCurrentItem(Math.min(getCurrentItem(), Math.max(0, getItemsCount() - 1)));
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * 每项文字后的单位，如“年”
     */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    private int getItemsCount() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    public void setCurrentItem(int index) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Jumps without animation and without notifying the listener.
        mScrollY = index * mItemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return normalize(Math.round(mScrollY / mItemHeight));
    }

    /**
     * 把滚动的项序号换成 0..count-1，不循环时夹在两端
     */
    private int normalize(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (mCyclic) {
            // Wraps negative and overflowing indexes: with 12 items, -1 gives 11 and 13 gives 1.
            return (index % count + count) % count;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    private String getText(int index) {
        Object item = mAdapter.getItem(index);
        // IPickerViewData items supply their own text, and anything else goes through
        // String.valueOf.
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        return mLabel == null ? text : text + mLabel;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default height is seven items, which resolveSize limits to the parent's constraints.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(mItemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerY = getHeight() / 2f;
        float lineTop = centerY - mItemHeight / 2f;
        canvas.drawLine(0, lineTop, getWidth(), lineTop, mLinePaint);
        canvas.drawLine(0, lineTop + mItemHeight, getWidth(), lineTop + mItemHeight, mLinePaint);
        if (count == 0) {
            return;
        }
        // Starts one item above the visible window. With mScrollY at 2.5 items, first is 2 - 3 - 1
        // = -2, and the loop covers items -2 to 7.
        int first = (int) Math.floor(mScrollY / mItemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            // Without cycling, positions before the first or after the last item stay blank.
            if (!mCyclic && (i < 0 || i >= count)) {
                continue;
            }
            // Item i's center lies i item heights below the view center, shifted up by the scroll
            // offset.
            float y = centerY + i * mItemHeight - mScrollY;
            // The item within half an item of the center uses the larger, darker paint.
            boolean center = Math.abs(y - centerY) < mItemHeight / 2f;
            Paint paint = center ? mCenterPaint : mOuterPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(getText(normalize(i)), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items, touches are consumed and ignored.
        if (getItemsCount() == 0) {
            return true;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                mDownY = mLastY = y;
                mDragging = false;
                // Keeps a scrolling parent from taking the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // mLastY stays at the down point until the drag starts, so the first drag step
                    // includes the slop distance and the content tracks the finger exactly. Moving
                    // the finger up raises mScrollY and brings later items to the center.
                    mScrollY = clamp(mScrollY + mLastY - y);
                    mLastY = y;
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target;
                if (mDragging) {
                    // Velocity is in pixels per second, and moving the finger up gives a negative
                    // value. The target runs a quarter second further ahead, so -2000 px/s adds
                    // 500 px.
                    mVelocityTracker.computeCurrentVelocity(1000);
                    // 快速滑动时按速度多滚一段
                    target = mScrollY - mVelocityTracker.getYVelocity() * 0.25f;
                } else {
                    // 点击上下的项，把它滚到中间
                    target = mScrollY + y - getHeight() / 2f;
                }
                // The target is clamped and then rounded to the nearest item. In cyclic mode the
                // index may lie outside 0..count-1, and getCurrentItem wraps it later.
                smoothScrollTo(Math.round(clamp(target) / mItemHeight));
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
        }
        return true;
    }

    private float clamp(float scrollY) {
        if (mCyclic) {
            return scrollY;
        }
        return Math.max(0, Math.min((getItemsCount() - 1) * mItemHeight, scrollY));
    }

    private void smoothScrollTo(final int index) {
        // Animates from the current offset to the item's exact offset over 250 ms.
        mAnimator = ValueAnimator.ofFloat(mScrollY, index * mItemHeight);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mScrollY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean mCanceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // A cancel is followed by an end callback, so this flag stops an interrupted snap
                // from reporting a selection.
                mCanceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCanceled && mListener != null) {
                    mListener.onItemSelected(getCurrentItem());
                }
            }
        });
        mAnimator.start();
    }
}
