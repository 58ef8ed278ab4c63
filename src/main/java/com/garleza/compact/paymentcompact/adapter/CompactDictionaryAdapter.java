/*
 * Lists dictionary items by name and marks, with a right-hand icon, the item whose itemId matches
 * the id passed in.
 */
package com.garleza.compact.paymentcompact.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.R;
import com.garleza.compact.paymentcompact.bean.CompactDictionaryBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class CompactDictionaryAdapter extends BaseLoadAdapter<CompactDictionaryBean> {
    private String mItemId;

    public CompactDictionaryAdapter(String itemId) {
        super(R.layout.ui_item_def_choose);
        mItemId = itemId;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompactDictionaryBean item) {
        TextView mTvContent = helper.getView(R.id.tv_content);
        mTvContent.setText(item.itemName);

        // An empty or null mItemId marks nothing, even if an item's own id is also empty.
        if (!TextUtils.isEmpty(mItemId) && TextUtils.equals(mItemId, item.itemId))
            mTvContent.setCompoundDrawables(null,null, UIUtil.getDrawable(R.drawable.icon_xuanzhong),null);
        else
            mTvContent.setCompoundDrawables(null, null, null, null);

    }
}
