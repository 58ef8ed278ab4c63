/*
 * Binds recently updated books to rows that show title, numbering label and folder path.
 */
package com.garleza.standardlib.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.standardlib.R;
import com.garleza.standardlib.bean.RecentUpdateBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class RecentUpdateAdapter extends BaseLoadAdapter<RecentUpdateBean> {
    protected boolean isGone = false;

    public RecentUpdateAdapter() {
        super(R.layout.standard_item_recent_update);
    }

    /**
     * Each field is copied straight from the bean. For example, bookVersion "GB 50016" is shown as
     * "编号：GB 50016".
     */
    @Override
    protected void convert(BaseViewHolder helper, RecentUpdateBean item) {
        helper.setText(R.id.tv_title, item.bookName);
        helper.setText(R.id.tv_number, String.format("编号：%s", item.bookVersion));
        helper.setText(R.id.tv_booktype, item.folderPath);
    }
}
