/*
 * Lays the letters in one vertical column of slots, each as tall as the text size plus the
 * spacing, centred as a block in the view. A touch's y coordinate maps to a slot, clamped to the
 * ends, and that slot is reported to the listener; down and move then put the highlight circle
 * there, while up leaves it. Sizes and colours come from styled attributes with dp fallbacks.
 */
package com.garleza.indexlib.IndexBar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.garleza.indexlib.IndexBar.bean.BaseIndexPinyinBean;
import com.garleza.indexlib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 右侧字母索引栏：竖排显示索引字母，触摸时回调所触的字母及其下标，选中的字母高亮
 */
public class SideBar extends View {

    public interface OnSideBarTouchListener {
        /**
         * 按下、滑动、抬起时回调；回调时 getSelectPosition 仍是上一次选中的下标
         *
         * @param letter        触摸到的字母
         * @param touchPosition 字母的下标
         */
        void onSideBarTouch(View view, MotionEvent motionEvent, String letter, int touchPosition);
    }

    private List<String> mLetters = new ArrayList<>();
    /**
     * -1 means nothing is highlighted; setData resets it when the new list is too short to contain
     * it.
     */
    private int mSelectPosition = -1;
    private OnSideBarTouchListener mListener;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor;
    private int mFocusTextColor;
    private int mFocusBackgroundColor;
    private int mBackgroundColor;
    private float mTextSize;
    private float mTextSpace;
    private int mSideBarWidth;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A background colour of 0, the default, makes onDraw skip the fill; sizes fall back to
        // 11dp text, 4dp spacing and 20dp width.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SideBar, defStyleAttr, 0);
        mTextColor = a.getColor(R.styleable.SideBar_sideBarTextColor, 0xFF666666);
        mFocusTextColor = a.getColor(R.styleable.SideBar_sideBarFocusTextColor, 0xFFFFFFFF);
        mFocusBackgroundColor = a.getColor(R.styleable.SideBar_sideBarFocusBackgroundColor, 0xFF1677FF);
        mBackgroundColor = a.getColor(R.styleable.SideBar_sideBarBackgroundColor, 0);
        mTextSize = a.getDimension(R.styleable.SideBar_sideBarTextSize, dp(11));
        mTextSpace = a.getDimension(R.styleable.SideBar_sideBarTextSpace, dp(4));
        mSideBarWidth = a.getDimensionPixelSize(R.styleable.SideBar_sideBarWidth, (int) dp(20));
        a.recycle();
        mPaint.setTextSize(mTextSize);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置索引字母（已排序）
     */
    public void setData(ArrayList<String> letters) {
        // The caller's list is kept by reference, so later edits to it show on the next draw or
        // touch.
        mLetters = letters == null ? new ArrayList<String>() : letters;
        if (mSelectPosition >= mLetters.size()) {
            mSelectPosition = -1;
        }
        // Layout is requested as well because the measured height grows with the letter count.
        requestLayout();
        invalidate();
    }

    public void setOnSideBarTouchListener(OnSideBarTouchListener listener) {
        mListener = listener;
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        if (mSelectPosition != selectPosition) {
            mSelectPosition = selectPosition;
            invalidate();
        }
    }

    /**
     * 字母在索引栏中的下标，没有时为 -1
     */
    public int getPosition(String letter) {
        return mLetters.indexOf(letter);
    }

    /**
     * 数据中第一个索引标签为 tag 的下标，没有时为 -1
     */
    public int getPosByTag(String tag, List<? extends BaseIndexPinyinBean> data) {
        // Returns the first match, so on a list sorted by tag this is the first row of that group;
        // a null tag matches nothing.
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (tag != null && tag.equals(data.get(i).getBaseIndexTag())) {
                    return i;
                }
            }
        }
        return -1;
    }

    private float getItemHeight() {
        return mTextSize + mTextSpace;
    }

    /**
     * 字母区顶部：字母在栏内垂直居中
     */
    private float getLettersTop() {
        // Padding is ignored, and the value goes negative when the letters are taller than the
        // view, e.g. height 400 with ten 30px slots gives (400-300)/2 = 50, but twenty slots give
        // -100.
        return (getHeight() - getItemHeight() * mLetters.size()) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(mSideBarWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // Wanted height is all slots plus vertical padding, e.g. 26 letters of 15dp each give
        // 390dp; resolveSize keeps it unless the parent's spec caps or fixes it.
        int height = resolveSize((int) (getItemHeight() * mLetters.size()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBackgroundColor != 0) {
            canvas.drawColor(mBackgroundColor);
        }
        float itemHeight = getItemHeight();
        float top = getLettersTop();
        float centerX = getWidth() / 2f;
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        for (int i = 0; i < mLetters.size(); i++) {
            float centerY = top + itemHeight * i + itemHeight / 2f;
            if (i == mSelectPosition) {
                mPaint.setColor(mFocusBackgroundColor);
                canvas.drawCircle(centerX, centerY, itemHeight / 2f, mPaint);
                mPaint.setColor(mFocusTextColor);
            } else {
                mPaint.setColor(mTextColor);
            }
            // Subtracting half of ascent plus descent puts the glyph's vertical centre, not its
            // baseline, on centerY.
            canvas.drawText(mLetters.get(i), centerX, centerY - (metrics.ascent + metrics.descent) / 2f, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters the listener is not called and default View handling applies.
        if (mLetters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // The cast truncates toward zero, e.g. with top 50 and slot height 30, y 125 gives 2.5,
        // slot 2, and y 40 gives -0.33, slot 0.
        int position = (int) ((event.getY() - getLettersTop()) / getItemHeight());
        // Clamping keeps drags past either end on the first or last letter, so get(position) stays
        // in range.
        position = Math.max(0, Math.min(mLetters.size() - 1, position));
        if (mListener != null) {
            mListener.onSideBarTouch(this, event, mLetters.get(position), position);
        }
        int action = event.getAction();
        // Up and cancel still report the letter but leave the highlight where it was.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            setSelectPosition(position);
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
