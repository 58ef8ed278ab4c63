/*
 * Dialog that shows a contractor summary. newInstance packs a ContractSummaryBean and a work mode
 * string into the arguments Bundle, and init reads them back to fill the total, fee and per-type
 * rows. In work mode "2" the total and second rows are hidden and the first row shows the total as
 * hours. Otherwise each per-type row appears only when its value is non-empty. Every row is built
 * with the same UIUtil table spannable, a 100dp width argument and black and gray colours, and the
 * title's left button closes the dialog.
 */
package com.garleza.artificial.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.artificial.bean.ContractSummaryBean;
import com.garleza.base.dialog.BaseDialog;
import com.garleza.base.util.UIUtil;
import com.garleza.qdbb.R;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.views.TitleView;

/**
 * @description: 分包商工时查询汇总表
 */
public class ContractorSummaryDialog extends BaseDialog {

    /**
     * Like the fields below, assigned from the layout ids by ContractorSummaryDialog_ViewBinding
     * and set back to null on unbind, so they hold views only while bound.
     */
    @BindView(R.id.titleView)
    TitleView          mTitleView;
    @BindView(R.id.tv_first_day)
    TextView           mTextViewFirstDay;
    @BindView(R.id.tv_second_day)
    TextView           mTextViewSecondDay;
    @BindView(R.id.tv_total_day)
    TextView           mTextViewTotalDay;
    @BindView(R.id.tll_fee)
    TextView           mTvFee;

    @Override
    protected int getContentViewLayoutID() {
        // This layout must contain every id bound here, because the binder uses required lookups
        // that fail on a missing view.
        return R.layout.cost_base_dialog_contractor_summary;
    }

    @Override
    protected void init() {

        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, where a plain dismiss would throw IllegalStateException.
                dismissAllowingStateLoss();
            }
        });
        // When built through newInstance with a null bean, the Bundle exists but is empty, so
        // getParcelable and getString both return null and only the close button is set up.
        Bundle bundle = getArguments();
        ContractSummaryBean summaryBean = bundle.getParcelable("ID");
        String mWorkMode = bundle.getString("work_mode");
        // With no bean the rows keep whatever the layout defines.
        if (summaryBean != null) {
            // The total row is filled before the mode check, so in work mode "2" it is written and
            // then hidden.
            mTextViewTotalDay.setText(UIUtil.getDefaultTableSpannable("合计(工日)",summaryBean.getTotalDay(), DisplayUtil.dip2px(100f),UIUtil.getColor(R.color.black),UIUtil.getColor(R.color.ui_gray_9a)));
            mTvFee.setText(UIUtil.getDefaultTableSpannable("费用估算(元)",summaryBean.estimateMoney, DisplayUtil.dip2px(100f),UIUtil.getColor(R.color.black),UIUtil.getColor(R.color.ui_gray_9a)));
            // "2": machinery work mode, shown in hours instead of work days
            if ((TextUtils.equals("2", mWorkMode))){
                // Reached only when work_mode equals "2". TextUtils.equals accepts null, so a
                // missing mode falls through to the else branch.
                mTextViewTotalDay.setVisibility(View.GONE);
                // The first row is reused to show getTotalDay again under an hours label, so the
                // total and first rows never both show in this mode.
                mTextViewFirstDay.setText(UIUtil.getDefaultTableSpannable("工作时长(H)",summaryBean.getTotalDay(), DisplayUtil.dip2px(100f),UIUtil.getColor(R.color.black),UIUtil.getColor(R.color.ui_gray_9a)));
                mTextViewSecondDay.setVisibility(View.GONE);
            }else {
                // TextUtils.isEmpty treats null and "" alike. For example, a first-type value of
                // "3" with a null second-type value shows the first row with 3 and hides the
                // second.
                if (TextUtils.isEmpty(summaryBean.getFirstTypeDay())) {
                    mTextViewFirstDay.setVisibility(View.GONE);
                }else {
                    mTextViewFirstDay.setText(UIUtil.getDefaultTableSpannable("技术工(工日)",summaryBean.getFirstTypeDay(), DisplayUtil.dip2px(100f),UIUtil.getColor(R.color.black),UIUtil.getColor(R.color.ui_gray_9a)));
                }
                if (TextUtils.isEmpty(summaryBean.getSecondTypeDay())) {
                    mTextViewSecondDay.setVisibility(View.GONE);
                }else {
                    mTextViewSecondDay.setText(UIUtil.getDefaultTableSpannable("普工(工日)",summaryBean.getSecondTypeDay(), DisplayUtil.dip2px(100f),UIUtil.getColor(R.color.black),UIUtil.getColor(R.color.ui_gray_9a)));
                }
            }

        }
    }

    /**
     * type is stored as work_mode, but both keys are written only for a non-null summaryBean, so a
     * null bean also drops the type.
     */
    public static ContractorSummaryDialog newInstance(ContractSummaryBean summaryBean,String type) {
        ContractorSummaryDialog Fragment = new ContractorSummaryDialog();
        Bundle bundle = new Bundle();
        if (summaryBean != null) {
            bundle.putParcelable("ID", summaryBean);
            bundle.putString("work_mode", type);
        }
        Fragment.setArguments(bundle);
        return Fragment;
    }
}
