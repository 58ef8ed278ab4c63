/*
 * Binds RecentUpdateBean rows with a title, a numbering label and a third field. A flag fixed at
 * construction decides whether that field shows the view count or the folder path.
 */
package com.garleza.standardlib.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.standardlib.R;
import com.garleza.standardlib.bean.RecentUpdateBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class BooksStandardAdapter extends BaseLoadAdapter<RecentUpdateBean> {
    /**
     * Only the constructor sets this. The no-arg constructor leaves it false, so tv_see_count
     * shows folderPath.
     */
    private boolean isShowSeeCount = false;

    public BooksStandardAdapter() {
        super(R.layout.standard_item_books_standar);
    }

    public BooksStandardAdapter(boolean isShowSeeCount) {
        super(R.layout.standard_item_books_standar);
        this.isShowSeeCount = isShowSeeCount;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentUpdateBean item) {
        helper.setText(R.id.tv_title, item.bookName);
        // A null or empty bookVersion gives an empty label, not "编号：" with nothing after it.
        helper.setText(R.id.tv_num, TextUtils.isEmpty(item.bookVersion) ? "" : String.format("编号：%s", item.bookVersion));
        helper.setText(R.id.tv_see_count, isShowSeeCount ? String.valueOf(item.scanSum) : item.folderPath);
    }
}
