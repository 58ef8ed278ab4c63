/*
 * Binds a project row with its name, its formatted cost and its share of total cost, both as text
 * and as a 0–100 progress bar.
 */
package com.garleza.projectcost.adapter;

import android.text.TextUtils;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.FormatUtil;
import com.garleza.projectcost.R;
import com.garleza.projectcost.bean.PcMainBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class PcMainAdapter extends BaseLoadAdapter<PcMainBean.RecordListBean> {

    public PcMainAdapter(){
        super(R.layout.pc_item_project);
    }

    @Override
    protected void convert(BaseViewHolder helper, PcMainBean.RecordListBean item) {
        helper.setText(R.id.tv_project_name,item.projectName);
        helper.setText(R.id.tv_project_cost, FormatUtil.formatMoneyUnit(item.costAmount));
        String percent = item.percent;
        helper.setText(R.id.tv_project_progress,"占总成本" + percent + "%");
        ProgressBar progressBar = helper.getView(R.id.pb_project);
        progressBar.setMax(100);
        // The percent string is parsed and truncated for the bar, so "37.8" fills to 37. An empty
        // string gives 0, while the text label keeps the raw string.
        progressBar.setProgress(TextUtils.isEmpty(percent)?0:(int)Float.parseFloat(percent));
    }

}
