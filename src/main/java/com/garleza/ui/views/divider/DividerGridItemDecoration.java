/*
 * Gives grid items 1px gaps and paints them. getItemOffsets reserves space to the right of each
 * item, except in the last column, and below every item. onDraw fills exactly those strips with
 * the line color. Both methods detect the last column from the adapter position and the span
 * count.
 */
package com.garleza.ui.views.divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.garleza.ui.R;
import com.garleza.ui.util.ViewUtil;

/**
 * 网格分割线：每格右侧和下方各 1px，最后一列不画右线
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mSize = 1;

    public DividerGridItemDecoration(Context context) {
        mPaint.setColor(ViewUtil.getColor(R.color.ui_line));
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager counts as one column, so every item is
        // treated as the last column and only bottom lines appear.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // With span 3, positions 2, 5 and 8 end a row. Span sizes other than one are not
            // considered.
            boolean lastColumn = (parent.getChildAdapterPosition(child) + 1) % getSpanCount(parent) == 0;
            int right = child.getRight() + (lastColumn ? 0 : mSize);
            c.drawRect(child.getLeft(), child.getBottom(), right, child.getBottom() + mSize, mPaint);
            if (!lastColumn) {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        boolean lastColumn = (position + 1) % getSpanCount(parent) == 0;
        outRect.set(0, 0, lastColumn ? 0 : mSize, mSize);
    }
}
