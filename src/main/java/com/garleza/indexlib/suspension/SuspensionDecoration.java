/*
 * Titles the group starts of a RecyclerView whose data list, held by reference, is ordered by
 * suspension tag. getItemOffsets reserves one title height above the first row of each group,
 * onDraw paints the title into that gap, and onDrawOver paints the first visible row's tag over
 * the list at its top. Adapter positions are shifted by the header count, so header rows get no
 * title.
 */
package com.garleza.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

/**
 * 分组标题：每组第一项上方画出标题（isShowSuspension 为 true 时），列表顶部悬浮当前组的标题。
 * 数据下标 = adapter 下标 - header 数
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {

    private static final int TITLE_BG_COLOR = 0xFFF2F2F2;
    private static final int TITLE_TEXT_COLOR = 0xFF999999;

    private final List<? extends ISuspensionInterface> mDatas;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mBounds = new Rect();
    private final int mTitleHeight;
    private final int mPaddingLeft;
    private int mHeaderViewCount = 0;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        mPaddingLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        mHeaderViewCount = headerViewCount;
        return this;
    }

    /**
     * 该数据项是否是一组的第一项（需要画标题）
     */
    private boolean isGroupFirst(int position) {
        // Out-of-range positions, including the negative ones produced by header rows or by
        // RecyclerView.NO_POSITION, are never group starts.
        if (mDatas == null || position < 0 || position >= mDatas.size()) return false;
        ISuspensionInterface item = mDatas.get(position);
        if (!item.isShowSuspension() || item.getSuspensionTag() == null) return false;
        // A row starts a group when it is the first row or its tag differs from the previous
        // row's, e.g. tags A, A, B give titles above rows 0 and 2.
        return position == 0 || !item.getSuspensionTag().equals(mDatas.get(position - 1).getSuspensionTag());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - mHeaderViewCount;
        if (isGroupFirst(position)) {
            // Only the top offset grows, pushing the row down by one title height to leave the gap
            // that onDraw fills.
            outRect.set(0, mTitleHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child) - mHeaderViewCount;
            if (isGroupFirst(position)) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The title's bottom edge sits at the top of the row's margin, filling exactly the
                // gap reserved in getItemOffsets.
                int bottom = child.getTop() - params.topMargin;
                drawTitle(c, left, bottom - mTitleHeight, right, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Pinning needs findFirstVisibleItemPosition, so other layout managers get no floating
        // title.
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) return;
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition() - mHeaderViewCount;
        if (mDatas == null || position < 0 || position >= mDatas.size()) return;
        ISuspensionInterface item = mDatas.get(position);
        if (!item.isShowSuspension() || item.getSuspensionTag() == null) return;
        // Drawn at the fixed padded top, so the next group's title scrolls underneath it instead
        // of pushing it up.
        drawTitle(c, parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), item.getSuspensionTag());
    }

    private void drawTitle(Canvas c, int left, int top, int right, String tag) {
        mPaint.setColor(TITLE_BG_COLOR);
        c.drawRect(left, top, right, top + mTitleHeight, mPaint);
        mPaint.setColor(TITLE_TEXT_COLOR);
        mPaint.getTextBounds(tag, 0, tag.length(), mBounds);
        // A baseline at top plus half of the title height plus the text height centres the
        // measured glyph bounds, e.g. a 56px bar with 20px-tall text puts the baseline 38px below
        // top.
        c.drawText(tag, left + mPaddingLeft, top + (mTitleHeight + mBounds.height()) / 2f, mPaint);
    }
}
