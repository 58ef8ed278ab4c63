/*
 * Renders schedule detail entries as collapsible cards for one of two cost kinds, fixed by the
 * type passed to the constructor. The list is raw-typed, so convert casts each entry to the
 * personnel or machine detail bean that the type selects. It then fills the same views either way:
 * a title of name plus time, a count line, a photo grid and a remark. Every bind also installs a
 * click handler that toggles the hidden section and its arrow.
 */
package com.garleza.cost.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.cost.bean.MechanicalForecastDetailBean;
import com.garleza.takephotoview.StatisticsPhotoAdapter;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.ExpandGridView;
import com.garleza.ui.views.text.MySpannable;

import java.util.List;

public class ScheduleTypeAdapter extends BaseLoadAdapter {
    /**
     * Must be 3020101 or 3020102 for convert to fill the cards; any other value leaves only the
     * toggle handler set. The data list must hold the bean type that matches this value, or the
     * cast fails.
     */
    private int mType;
    public ScheduleTypeAdapter(@Nullable List data, int type) {
        super(R.layout.cost_base_item_schedule_type, data);
        mType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object object) {
        TextView tvScheduleType = helper.getView(R.id.tv_schedule_type);

        View llHide =  helper.getView(R.id.ll_hide);
        ImageView ivExpand =  helper.getView(R.id.iv_expand);

        View llScheduleType =  helper.getView(R.id.ll_schedule_type);

        // The handler is replaced on each bind and works on the views fetched just above, so it
        // always toggles this holder's own section.
        llScheduleType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only GONE expands; VISIBLE or INVISIBLE both collapse back to GONE, with the
                // arrow icon swapped to match.
                if (llHide.getVisibility() == View.GONE) {
                    llHide.setVisibility(View.VISIBLE);
                    ivExpand.setImageResource(R.mipmap.cost_base_ic_arrow_top);
                } else {
                    llHide.setVisibility(View.GONE);
                    ivExpand.setImageResource(R.mipmap.cost_base_ic_arrow_bottom);
                }
            }
        });

        switch (mType) {
            case 3020101:
                ArtificialForecastDetailBean.PersonnelCostDetail personBean = (ArtificialForecastDetailBean.PersonnelCostDetail) object;

                int color = UIUtil.getColor(R.color.black);

                // Two spaces separate the scheduling name from the time text; the name is black
                // and the time uses the parsed hex color.
                MySpannable add = new MySpannable(personBean.schedulingName +"  ", new ForegroundColorSpan(UIUtil.getColor(R.color.black)))
                        .append(TimeUtil.getHHMMByCreateTime(personBean.createTime), new ForegroundColorSpan(Color.parseColor("#1196ea")));

                tvScheduleType.setText(add);

                // getDimension returns a float, which the cast truncates, for example 120.6
                // becomes 120; this gives the label column width for the table-style line.
                MySpannable mySpannable = UIUtil.getDefaultTableSpannable("用工数量",
                        ExpandAdapter.doubleStrToIntStr(personBean.workNumber),
                        (int) UIUtil.getRes().getDimension(com.garleza.base.R.dimen.ui_table_left_text_width),
                        color, color);

                helper.setText(R.id.tv_worker_count,mySpannable );

                ExpandGridView expandGridView =  helper.getView(R.id.gridview);

                // A new photo adapter is built from this entry's attachment list on every bind, so
                // the grid never shows a previous entry's photos.
                StatisticsPhotoAdapter photoAdapter = new StatisticsPhotoAdapter(mContext,personBean.costAttachList);
                expandGridView.setAdapter(photoAdapter);
                //备注
                helper.setText(R.id.tv_remark_content,personBean.remarks);
                helper.setText(R.id.tv_remark_title,"用途备注");
                break;
            case 3020102:
                // Same steps as the personnel branch, but reading the machine bean's count and
                // image list instead.
                MechanicalForecastDetailBean.McCostMachineDetailListBean machineBean = (MechanicalForecastDetailBean.McCostMachineDetailListBean) object;

                int colors = UIUtil.getColor(R.color.black);

                MySpannable addTime = new MySpannable(machineBean.schedulingName +"  ", new ForegroundColorSpan(UIUtil.getColor(R.color.black)))
                        .append(TimeUtil.getHHMMByCreateTime(machineBean.createTime), new ForegroundColorSpan(Color.parseColor("#1196ea")));

                tvScheduleType.setText(addTime);

                MySpannable spannableCount = UIUtil.getDefaultTableSpannable("机械数量",
                        ExpandAdapter.doubleStrToIntStr(machineBean.workNumber),
                        (int) UIUtil.getRes().getDimension(com.garleza.base.R.dimen.ui_table_left_text_width),
                        colors, colors);

                helper.setText(R.id.tv_worker_count,spannableCount );

                ExpandGridView girdView =  helper.getView(R.id.gridview);

                StatisticsPhotoAdapter adapter = new StatisticsPhotoAdapter(mContext,machineBean.costMachineImg);
                girdView.setAdapter(adapter);
                //备注
                helper.setText(R.id.tv_remark_content,machineBean.remarks);
                helper.setText(R.id.tv_remark_title,"用途备注");
                break;
        }
    }
}
