/*
 * Binds one shared row layout for personnel, machine, material and fee cost records. It checks
 * each item's runtime class and fills four text fields: creator, time, formatted amount and a type
 * label. An item of any other class leaves all four fields empty.
 */
package com.garleza.projectcost.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.FormatUtil;
import com.garleza.projectcost.R;
import com.garleza.projectcost.bean.PcFeeListBean;
import com.garleza.projectcost.bean.PcMachineListBean;
import com.garleza.projectcost.bean.PcMaterialListBean;
import com.garleza.projectcost.bean.PcPersonListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * Left untyped so that one adapter can hold records of all four cost classes.
 */
public class PcCostAdapter extends BaseLoadAdapter{
    public PcCostAdapter() {
        super(R.layout.pc_item_cost);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // These start as empty strings so that an unmatched item class still sets blank text and
        // does not keep a recycled row's old values.
        String name = "", date = "", cost = "", type = "";
        if (item instanceof PcPersonListBean) {
            PcPersonListBean pcPersonListBean = (PcPersonListBean) item;
            name = pcPersonListBean.createUser;
            date = pcPersonListBean.createTime;
            cost = FormatUtil.formatMoneyUnit(pcPersonListBean.costAmount);
            // Work mode 1 shows a timed label with the work type, and 3 shows a one-time
            // reimbursement label. Every other value falls through to the contract-work label.
            if (pcPersonListBean.workMode == 1){
                type = "计时  " + pcPersonListBean.workTypeName;
            }else if (pcPersonListBean.workMode == 3){
                type = "一次性报销";
            }else{
                type = "包工  " + pcPersonListBean.workTypeName;
            }
        } else if (item instanceof PcMachineListBean) {
            PcMachineListBean pcMachineListBean = (PcMachineListBean) item;
            name = pcMachineListBean.createUser;
            date = pcMachineListBean.createTime;
            cost = FormatUtil.formatMoneyUnit(pcMachineListBean.costAmount);
            // This uses the same mode mapping as personnel records, but the label carries the
            // machine name.
            if (pcMachineListBean.machineWorkMode == 1){
                type = "计时  " + pcMachineListBean.machineName;
            }else if (pcMachineListBean.machineWorkMode == 3){
                type = "一次性报销";
            }else{
                type = "包工  " + pcMachineListBean.machineName;
            }
        } else if (item instanceof PcMaterialListBean) {
            PcMaterialListBean pcMaterialListBean = (PcMaterialListBean) item;
            name = pcMaterialListBean.createUser;
            date = pcMaterialListBean.createTime;
            cost = FormatUtil.formatMoneyUnit(pcMaterialListBean.costAmount);
            // Material cost type 1 is a pre-reimbursement record and 2 is a one-time
            // reimbursement. Any other value is labelled as a contracted-material acceptance
            // entry.
            if (pcMaterialListBean.costType ==1){
                type = "记录预报销";
            }else if (pcMaterialListBean.costType ==2){
                type = "一次性报销";
            }else{
                type = "包料进场验报";
            }
        } else if (item instanceof PcFeeListBean) {
            PcFeeListBean pcFeeListBean = (PcFeeListBean) item;
            name = pcFeeListBean.createUser;
            date = pcFeeListBean.createTime;
            cost = FormatUtil.formatMoneyUnit(pcFeeListBean.costAmount);
            // Fee records use the project name as their type label.
            type = pcFeeListBean.projectName;
        }
        helper.setText(R.id.tv_name, name);
        helper.setText(R.id.tv_date, date);
        helper.setText(R.id.tv_cost, cost);
        helper.setText(R.id.tv_type, type);
    }
}
