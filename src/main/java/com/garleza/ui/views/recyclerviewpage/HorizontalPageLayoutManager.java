/*
 * Lays out items as horizontally scrolling pages, each a rows×columns grid filled row by row. Item
 * i lands on page i / pageSize, column (i % pageSize) % columns and row (i % pageSize) / columns.
 * Every cell is the padded width divided by columns and the padded height divided by rows. A
 * single offset, mOffsetX, is kept between 0 and the start of the last page and shifts every
 * position; fill() rebinds only the items that overlap the view. Scroll offset, extent and range
 * are reported as that offset, one page width and the width of all pages.
 */
package com.garleza.ui.views.recyclerviewpage;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 横向分页的网格布局：每页 rows 行 cols 列，按行填满一页后排到右边下一页
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager implements PageDecorationLastJudge {

    private final int mRows;
    private final int mColumns;
    private final int mPageSize;
    private int mOffsetX;
    private int mItemWidth;
    private int mItemHeight;

    public HorizontalPageLayoutManager(int rows, int columns) {
        mRows = rows;
        mColumns = columns;
        // Items per page; e.g. 2 rows × 4 columns = 8.
        mPageSize = rows * columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    private int getPageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int getPageCount() {
        // Ceiling division: 17 items with 8 per page gives (17 + 7) / 8 = 3 pages; 0 items gives
        // 0.
        return (getItemCount() + mPageSize - 1) / mPageSize;
    }

    /**
     * 高度不固定时按第一项的高度乘以行数
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        // With a non-exact height and at least one item, item 0 is measured at one column's width
        // with unbounded height and multiplied by the row count; e.g. width 400, no padding, 4
        // columns gives 100 per item, and an 80-tall item over 2 rows gives 160.
        if (View.MeasureSpec.getMode(heightSpec) != View.MeasureSpec.EXACTLY && state.getItemCount() > 0) {
            View view = recycler.getViewForPosition(0);
            int itemWidth = (width - getPaddingLeft() - getPaddingRight()) / mColumns;
            view.measure(View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height = view.getMeasuredHeight() * mRows + getPaddingTop() + getPaddingBottom();
            // The probe view goes back to the recycler rather than staying attached.
            recycler.recycleView(view);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            mOffsetX = 0;
            return;
        }
        // Integer division; leftover pixels of the page stay unused at the right and bottom.
        mItemWidth = getPageWidth() / mColumns;
        mItemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / mRows;
        // Pulls the offset back when items were removed, so the view cannot rest beyond the new
        // last page.
        mOffsetX = Math.min(mOffsetX, getMaxOffset());
        fill(recycler);
    }

    private int getMaxOffset() {
        // Left edge of the last page, or 0 when there is at most one page.
        return Math.max(0, (getPageCount() - 1) * getPageWidth());
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Attached views go to scrap; visible ones are fetched again below and whatever scrap
        // remains is recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int pageWidth = getPageWidth();
        for (int i = 0; i < getItemCount(); i++) {
            int index = i % mPageSize;
            // Example: page width 400, 4 columns, page size 8, offset 0: item 13 is on page 1 at
            // index 5, column 1, so left = 400 + 100 = 500, and row 1 gives top = one item height.
            int left = getPaddingLeft() + i / mPageSize * pageWidth + index % mColumns * mItemWidth - mOffsetX;
            // Items entirely off screen are skipped, such as item 13 above, since 500 >= 400.
            if (left + mItemWidth <= 0 || left >= getWidth()) {
                continue;
            }
            int top = getPaddingTop() + index / mColumns * mItemHeight;
            View view = recycler.getViewForPosition(i);
            addView(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(mItemWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(mItemHeight, View.MeasureSpec.EXACTLY));
            layoutDecorated(view, left, top, left + mItemWidth, top + mItemHeight);
        }
        // Iterates over a copy because recycling a scrapped view removes it from the scrap list.
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Clamped to [0, max]; the returned amount is what was actually moved, so RecyclerView
        // sees the edge; e.g. offset 700, max 800, dx 300 gives 800 and consumes 100.
        int newOffset = Math.max(0, Math.min(getMaxOffset(), mOffsetX + dx));
        int consumed = newOffset - mOffsetX;
        mOffsetX = newOffset;
        fill(recycler);
        return consumed;
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return mOffsetX;
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return getPageWidth();
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return getPageCount() * getPageWidth();
    }

    @Override
    public boolean isLastColumn(int column) {
        return column == mColumns - 1;
    }

    @Override
    public boolean isLastRow(int row) {
        return row == mRows - 1;
    }

    @Override
    public boolean isPageLast(int position) {
        // True for the last slot of each page; with 8 per page, positions 7, 15, 23 and so on.
        return (position + 1) % mPageSize == 0;
    }
}
