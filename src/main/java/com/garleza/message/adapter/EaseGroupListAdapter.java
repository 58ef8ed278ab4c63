/*
 * Shows groups in sections. Section rows display their header text, and item rows display the name
 * of the EMGroup they carry.
 */
package com.garleza.message.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.chat.EMGroup;
import com.garleza.message.R;
import com.garleza.message.model.bean.EaseGroupSection;

import java.util.List;

/**
 * description: 群聊管理  适配器
 */


public class EaseGroupListAdapter extends BaseSectionQuickAdapter<EaseGroupSection,BaseViewHolder> {



    public EaseGroupListAdapter(int layoutResId, int sectionHeadResId, List<EaseGroupSection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, EaseGroupSection item) {
        helper.setText(R.id.tv_ease_group_header,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, EaseGroupSection item) {
        // Item rows are expected to carry a group. Header rows are bound by convertHead instead.
        EMGroup emGroup = item.getEmGroup();
        helper.setText(R.id.tv_group_name,emGroup.getGroupName());
    }
}
