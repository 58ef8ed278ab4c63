/*
 * Uses the same row layout as BooksStandardAdapter but is typed to Object. Only RecentUpdateBean
 * items are bound, and their view count is shown as "N人看过".
 */
package com.garleza.standardlib.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.standardlib.R;
import com.garleza.standardlib.bean.RecentUpdateBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class FolderBooksAdapter extends BaseLoadAdapter<Object> {
    public FolderBooksAdapter() {
        super(R.layout.standard_item_books_standar);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object obj) {
        // Items of any other type are skipped, so the row's views are left as they were.
        if (obj instanceof RecentUpdateBean) {
            RecentUpdateBean item = (RecentUpdateBean) obj;
            helper.setText(R.id.tv_title, item.bookName);
            helper.setText(R.id.tv_num, String.format("编号：%s", item.bookVersion));
            helper.setText(R.id.tv_see_count, String.format("%s人看过", item.scanSum));
        }
    }
}
