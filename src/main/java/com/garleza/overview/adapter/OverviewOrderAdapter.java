/*
 * Binds one expandable order row: a count title chosen by the type given at construction, then
 * time, work type, count and remark, with empty values shown as a dash, plus a photo grid fed by
 * the row's files.
 */
package com.garleza.overview.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.artificial.bean.ExpandConvertBean;
import com.garleza.cost.R;
import com.garleza.overview.util.Util;
import com.garleza.takephotoview.StatisticsPhotoAdapter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.ExpandGridView;

public class OverviewOrderAdapter extends BaseLoadAdapter<ExpandConvertBean> {

    int mType;

    public OverviewOrderAdapter(int type) {
        super(R.layout.cost_layout_order_expand);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpandConvertBean item) {
        // Only type 3020101 gets the labour-count title; every other type gets the machine-count
        // title.
        helper.setText(R.id.tv_num_title, mType == 3020101 ? "用工数量" : "机械数量");
        helper.setText(R.id.tv_work_time, textIsNull(TimeUtil.getHHMMByCreateTime(item.getCreateTime())));
        helper.setText(R.id.tv_work_type, textIsNull(item.getTitleRight()));
        helper.setText(R.id.tv_num, Util.formatDoubleNumber(item.getCount()));
        helper.setText(R.id.tv_describ, textIsNull(item.getRemak()));

        ExpandGridView expandGridView=helper.getView(R.id.gridview);
        // A new photo adapter is built on every bind, so a recycled grid never keeps a previous
        // row's files.
        StatisticsPhotoAdapter picsAdapter = new StatisticsPhotoAdapter(mContext, item.getFileBeanList());
        expandGridView.setAdapter(picsAdapter);

    }

    public String textIsNull(String text) {
        return  TextUtils.isEmpty(text) ? "-" : text;
    }
}
