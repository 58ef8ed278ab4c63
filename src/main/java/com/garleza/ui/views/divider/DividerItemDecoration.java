/*
 * Adds a 1px divider after every item of a RecyclerView list. getItemOffsets reserves the space,
 * and onDraw paints a line there across the list's padded extent. The orientation picks bottom
 * lines for VERTICAL_LIST and right-side lines otherwise.
 */
package com.garleza.ui.views.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garleza.ui.R;
import com.garleza.ui.util.ViewUtil;

/**
 * 列表分割线：VERTICAL 列表在每项下方画 1px 横线，HORIZONTAL 列表在每项右侧画竖线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    private final Paint mPaint = new Paint();
    /**
     * Any value other than VERTICAL_LIST is treated as a horizontal list.
     */
    private final int mOrientation;
    private final int mSize = 1;

    public DividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        mPaint.setColor(ViewUtil.getColor(R.color.ui_line));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == VERTICAL_LIST) {
                // Placed past the child's bottom margin, in the strip getItemOffsets reserved
                // below it.
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                // Spans the parent's width inside its padding, not just the child's width.
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mSize, mPaint);
            } else {
                // Same for horizontal lists: measured past the right margin and spanning the
                // parent's padded height.
                int left = child.getRight() + ((RecyclerView.LayoutParams) child.getLayoutParams()).rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mSize, parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }
}
