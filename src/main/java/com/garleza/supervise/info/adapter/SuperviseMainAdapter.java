/*
 * Binds rows of the supervision main list, each showing a name and a status text derived from
 * applyState. setQueryType picks the viewpoint: with query type 0 the row names the regulating
 * company and an approved state reads as passed, otherwise it names the applicant and an approved
 * state reads as open.
 */
package com.garleza.supervise.info.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.supervise.R;
import com.garleza.supervise.info.bean.SuperviseRegulateListPageBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class SuperviseMainAdapter extends BaseLoadAdapter<SuperviseRegulateListPageBean> {
    /**
     * True only after setQueryType(0); it starts false, so rows use the applicant view until that
     * call is made.
     */
    private boolean mApply;

    public SuperviseMainAdapter() {
        super(R.layout.supervise_item_main);
    }

    @Override
    protected void convert(BaseViewHolder helper, SuperviseRegulateListPageBean item) {
        helper.setText(R.id.tv_name, mApply ? item.regulateCompanyName : item.applyUserName);
        // Stays empty for any applyState other than 0, 1 or 2, so the status view is set to empty
        // text rather than keeping a recycled row's label.
        String tvStatus = "";
        switch (item.applyState) {
            case 0:
                tvStatus = "监管状态：申请中";
                break;
            case 1:
                if (mApply) {
                    tvStatus = "监管状态：申请通过";
                } else {
                    tvStatus = "监管状态：开放中";

                }
                break;
            case 2:
                tvStatus = "监管状态：申请拒绝";
                break;
        }
        helper.setText(R.id.tv_stats, tvStatus);
    }

    public void setQueryType(int queryType) {
        mApply = queryType == 0;
    }
}
