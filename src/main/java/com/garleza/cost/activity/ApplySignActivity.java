/*
 * Shows a generated labour, machine or material form in a bundled HTML page and collects a
 * handwritten signature for it. The caller passes a Serializable bean and a menu id. The menu id
 * picks both the title and which page function receives the bean's formatted fields once the page
 * has loaded. A SignatureDialog is shown alongside the half-height WebView: cancelling closes the
 * screen, while confirming hands the signature file to ApplySignPresenter. The presenter's
 * uploadFileSuccess callback leads on to uploadTable, and its setTableDetailId callback triggers
 * the navigation away.
 */
package com.garleza.cost.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.garleza.artificial.bean.GenerateFormSubmitBean;
import com.garleza.artificial.bean.MachineCheckFormConvertBean;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.cost.contract.ApplySignContract;
import com.garleza.cost.eventbean.RefreshEventBean;
import com.garleza.cost.presenter.ApplySignPresenter;
import com.garleza.materials.model.bean.PredictionUploadBean;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.web.MyWebView;
import com.garleza.web.activity.BaseWebActivity;
import com.garleza.workflow.dailog.SignatureDialog;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class ApplySignActivity extends BaseWebActivity implements SignatureDialog.OnCancelListen,
        SignatureDialog.OnConfirmListen, ApplySignContract.View {

    /**
     * Holds a PredictionUploadBean for 3020103, a GenerateFormSubmitBean for 3020101 or a
     * MachineCheckFormConvertBean for 3020102; the casts below rely on mType matching the bean's
     * class, and a mismatch throws ClassCastException.
     */
    private Serializable mBean;
    private int mType;
    /**
     * mIsTransfer comes from the "transfer" extra, which startActivity below never sets, so
     * launches through that helper leave it false.
     */
    private boolean mIsTransfer, mIsCloud;
    private ApplySignPresenter mApplySignPresenter;
    private String mTitle;

    @Override
    protected void init() {
        Intent intent = getIntent();
        mBean = intent.getSerializableExtra("bean");
        mType = intent.getIntExtra("menuId", 0);
        mIsTransfer = intent.getBooleanExtra("transfer", false);
        mIsCloud = intent.getBooleanExtra("is_cloud_secretary", false);
        super.init();
    }

    @Override
    protected String getUrl() {
        return "file:///android_asset/index.html";
    }

    @Override
    protected void initData(MyWebView mWebView) {
        // Created and attached here and detached in onDestroy; the signature and upload callbacks
        // use it in between.
        mApplySignPresenter = new ApplySignPresenter();
        mApplySignPresenter.attach(this);
        TitleView titleView = (TitleView) getTitleView();
        // Any menu id other than 3020102 or 3020103, including 3020101, titles the screen 用工单.
        switch (mType) {
            case 3020102://机械单
                mTitle = "机械单";
                break;
            case 3020103://材料费
                mTitle = "材料预报销单";
                break;
            default:
                mTitle = "用工单";
                break;
        }

        titleView.setMiddleText(mTitle);

        SignatureDialog signatureDialog = new SignatureDialog(this);
        signatureDialog.setCancelable(false);
        signatureDialog.setOnCancelListen(this);
        signatureDialog.setOnConfirmListen(this);
        // Pushes the dialog's root view down by the title bar height; the cast requires that root
        // to carry FrameLayout.LayoutParams.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) signatureDialog.getRootView().getLayoutParams();
        params.topMargin = (int) UIUtil.getRes().getDimension(R.dimen.title_height);
        signatureDialog.show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Nothing is rendered without a bean, and an mType outside the three handled ids also
        // renders nothing even though a title was set.
        if (mBean != null) {
            if (mType == 3020103) {//材料单
                PredictionUploadBean bean = (PredictionUploadBean) mBean;
                // Only the first detail row is shown; an empty detailList makes get(0) throw.
                PredictionUploadBean.DetailListBean detailListBean = ((PredictionUploadBean) mBean).detailList.get(0);

                // Dates arrive as yyyy-MM-dd and are reformatted to the yyyy年MM月dd日 pattern,
                // amounts go through formatMoney and quantities through formatDoubleNumber. The
                // supplier column reads as supplierUser(supplierName), and the values are spliced
                // in a fixed order with a leading null and a null before the company name.
                evaluateJavascript("materialForecast(" +
                        getSpliceParams(null, TimeUtil.getStringDateFromString(bean.businessDate,
                                "yyyy-MM-dd", "yyyy年MM月dd日"),
                                bean.projectName,                             //项目名称
                                detailListBean.supplierUser + "(" + detailListBean.supplierName + ")",//用料单位
                                detailListBean.materialName,                    //用料名称
                                detailListBean.materialNorm,//材质/规格型号
                                FormatUtil.formatDoubleNumber(detailListBean.materialNumber),//用料数量
                                detailListBean.materialUnit,                    //计量单位
                                FormatUtil.formatMoney(detailListBean.materialPrice),  //结算单价
                                FormatUtil.formatMoney(detailListBean.feeTotal),//结算总金额
                                bean.remarks,//备注
                                null, SpUtil.getCompanyName(),
                                bean.costType) + ")");
            } else if (mType == 3020101) {//生成用工单
                GenerateFormSubmitBean artBean = (GenerateFormSubmitBean) mBean;
                // Passes the mechanic and the general count, price and cost triples in turn, then
                // sumCost, the remark, the company name and otherFee.
                evaluateJavascript("artificialForecast(" +
                        getSpliceParams(null, TimeUtil.getStringDateFromString(artBean.businessDate,
                                "yyyy-MM-dd", "yyyy年MM月dd日"),
                                artBean.projectName,                             //项目名称
                                artBean.supplierName,
                                FormatUtil.formatDoubleNumber(artBean.mechanicNumber),
                                FormatUtil.formatMoney(artBean.mechanicPrice),
                                FormatUtil.formatMoney(artBean.mechanicSumCost),
                                FormatUtil.formatDoubleNumber(artBean.generalNumber),
                                FormatUtil.formatMoney(artBean.generalPrice),
                                FormatUtil.formatMoney(artBean.generalSumCost),
                                FormatUtil.formatMoney(artBean.sumCost),
                                artBean.useRemark,//备注
                                null, SpUtil.getCompanyName(),
                                artBean.otherFee) + ")");
            } else if (mType == 3020102) {//机械单
                MachineCheckFormConvertBean matBean = (MachineCheckFormConvertBean) mBean;
                // Unlike the other two forms, machineName is passed after the company name rather
                // than near the start.
                evaluateJavascript("machineForecast(" +
                        getSpliceParams(null, TimeUtil.getStringDateFromString(matBean.businessDate,
                                "yyyy-MM-dd", "yyyy年MM月dd日"),
                                matBean.projectName,                             //项目名称
                                matBean.supplierName,
                                FormatUtil.formatDoubleNumber(matBean.machineNumber),
                                FormatUtil.formatMoney(matBean.machinePrice),
                                FormatUtil.formatMoney(matBean.machineSumCost),
                                matBean.useRemark,  //备注
                                null, SpUtil.getCompanyName(), matBean.machineName,
                                matBean.otherFee) + ")");
            }
        }

    }

    /**
     * Launch helper; the menu id must match the bean's class as described for mBean.
     */
    public static void startActivity(Activity activity, Serializable bean, int menuId, boolean isCloud) {
        Intent intent = new Intent(activity, ApplySignActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("is_cloud_secretary", isCloud);
        intent.putExtra("menuId", menuId);
        activity.startActivity(intent);
    }

    @Override
    public ViewGroup.LayoutParams getWebViewLayoutParams() {
        // Full width and half the window height, e.g. 960 px on a 1920 px tall window.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DisplayUtil.getWindowHeight() / 2);
        return layoutParams;
    }


    @Override
    public void cancel() {
        finish();
    }

    @Override
    public void confirm(final File file) {
        mApplySignPresenter.uploadImg(mBean, file);
    }

    @Override
    public void uploadError() {
    }

    @Override
    public void uploadFileSuccess(SparseArray<Integer> pos, List... filePath) {
        // Forwards the uploaded positions and paths together with the original bean so the
        // presenter can submit the form table.
        mApplySignPresenter.uploadTable(mBean, pos, filePath);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData created the presenter.
        if (mApplySignPresenter != null) {
            mApplySignPresenter.detach();
        }
        mApplySignPresenter = null;
    }


    @Override
    public void setTableDetailId(String tableDetailId) {
        // For labour and machine forms, the id passed in is replaced by the record id stored on
        // the bean, and saveTransferSubmitData is called with that menu id and mIsTransfer. For
        // 3020103 the presenter-supplied id is kept and nothing is saved here.
        if (mType == 3020101) {
            tableDetailId = ((GenerateFormSubmitBean) mBean).costPersonnelId;
            mApplySignPresenter.saveTransferSubmitData(tableDetailId, 1,
                    3020101, mIsTransfer);
        } else if (mType == 3020102) {
            tableDetailId = ((MachineCheckFormConvertBean) mBean).costMachineId;
            mApplySignPresenter.saveTransferSubmitData(tableDetailId, 1,
                    3020102, mIsTransfer);
        }

        // Shows, for example, 机械单已生成 when mTitle is 机械单.
        showErrorInfo(String.format("%s已生成", mTitle));

        //云秘书跳转回去
        if (mIsCloud) {
            // Cloud-secretary launches set RESULT_OK and route back by name; other launches post
            // RefreshEventBean for any subscribers and open CostActivity.
            setResult(Activity.RESULT_OK);
            RouterUtil.startActivity(ApplySignActivity.this, "msgCloudSecertary");
        } else {
            EventBusUtil.post(new RefreshEventBean());
            startActivity(new Intent(this, CostActivity.class));
        }
        //跳转到详情
        Intent intent = new Intent(this, ShareFormActivity.class);
        // The detail screen is started after the other target in either branch; this activity
        // itself is not finished here.
        intent.putExtra("ID", tableDetailId);
        intent.putExtra("menuId", mType);
        intent.putExtra("showDetailBtn", false);
        intent.putExtra("isUpdate", true);
        startActivity(intent);
    }

}
