/*
 * Shows one cost form (labour, machinery or material pre-reimbursement, chosen by the menuId
 * extra) by loading a bundled HTML page and filling it through JavaScript once the page has
 * loaded. initData reads the extras and sets the title. onPageFinished posts this Runnable, and
 * run asks the presenter for the record. setTableDetail then fills the page, works out the user's
 * edit rights and builds the title-bar menu. Sending captures the rendered page as an image,
 * uploads it, and sends the uploaded URL. A successful send re-posts run, so the record is queried
 * again and the buttons are refreshed.
 */
package com.garleza.cost.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.artificial.activity.ArtificialTimeUpdateActivity;
import com.garleza.artificial.activity.MachineTimeUpdateActivity;
import com.garleza.artificial.activity.WorkOrderDetailActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.R;
import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.cost.bean.MechanicalForecastDetailBean;
import com.garleza.cost.contract.ShareFormContract;
import com.garleza.cost.eventbean.RefreshEventBean;
import com.garleza.cost.presenter.ShareFormPresenter;
import com.garleza.materials.activity.PredictionDetailsActivity;
import com.garleza.materials.activity.UpdatePredictionActivity;
import com.garleza.materials.model.bean.PredictionDetailsBean;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.FileUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.TitleView;
import com.garleza.ui.views.web.MyWebView;
import com.garleza.web.activity.BaseWebActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 发送单据页面
 */
@Router("costShareForm")
public class ShareFormActivity extends BaseWebActivity implements ShareFormContract.View, Runnable{

    /**
     * Extra keys. IS_RIGHT_BTN decides whether the title-bar menu is attached and defaults to
     * true. IS_UPDATE enables the edit entries and the send button, and defaults to false when
     * read in setTableDetail.
     */
    public static final String IS_RIGHT_BTN = "isRightBtn";
    public static final String IS_UPDATE = "isUpdate";
    public static final String SHOW_DETAIL_BTN = "showDetailBtn";

    private TextView mTvSubmit;

    /**
     * Request code for the labour and machinery update screens; onActivityResult reloads the page
     * only for this code with RESULT_OK.
     */
    private final int REFRESH = 2;

    private boolean mShowDetailBtn;

    private String mId;
    /**
     * Value of the menuId extra, -1 when absent. It picks the title, the bean class cast in
     * setTableDetail, and the JavaScript function called.
     */
    private int mType;
    private String mTitle;
    private MyWebView mWebView;
    private TitleView mTitleView;
    private String    mWorkSheetUrl;
    /**
     * Becomes true in setTableDetail; until then the send button click is ignored, so an empty
     * page is never captured.
     */
    private boolean mInitData;
    /**
     * From the showApproveDetail extra; when true the bottom send bar is never inflated, and the
     * send button is kept hidden.
     */
    private boolean mShowApproveDetail;

    private ShareFormPresenter mPresenter;
    private TextView           mTvDelView;

    /**
     * Always sets IS_UPDATE to true, so the edit entries can appear. hasPermission is not set, so
     * it defaults to true until setTableDetail recomputes it.
     */
    public static void startActivity(Context context, String id, boolean isRight, int type) {
        Intent intent = new Intent(context, ShareFormActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("menuId", type);
        intent.putExtra(IS_RIGHT_BTN, isRight);
        intent.putExtra(IS_UPDATE, true);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument launcher with the title-bar menu enabled.
     */
    public static void startActivity(Context context, String id, int type) {
        startActivity(context, id, true, type);
    }

    /**
     * Forces the menu on and passes an initial edit permission. For the three handled types,
     * setTableDetail replaces that permission with its own user-id check.
     */
    public static void startPermissionActivity(Context context, String id, boolean permission, int type) {
        Intent intent = new Intent(context, ShareFormActivity.class);
        intent.putExtra("ID", id);
        intent.putExtra("menuId", type);
        intent.putExtra(IS_RIGHT_BTN, true);
        intent.putExtra(IS_UPDATE, true);
        intent.putExtra("hasPermission", permission);
        context.startActivity(intent);
    }


    /**
     * The bundled page holds the JavaScript form functions that setTableDetail calls once loading
     * has finished.
     */
    @Override
    protected String getUrl() {
        return "file:///android_asset/index.html";
    }

    /**
     * Attaches the presenter first because run, posted after the page loads, needs it.
     */
    @Override
    protected void initData(final MyWebView mTvWebview) {


        mPresenter = new ShareFormPresenter();
        mPresenter.attach(this);


        final Intent intent = getIntent();
        mShowDetailBtn = intent.getBooleanExtra(SHOW_DETAIL_BTN, true);
        mId = intent.getStringExtra("ID");
        mType = intent.getIntExtra("menuId", -1);
        // 3020102 gets the machinery title and 3020103 the material pre-reimbursement title;
        // 3020101 and any other value, including -1, fall to the labour title.
        switch (mType) {

            case 3020102:
                mTitle = "机械单";
                break;
            case 3020103:
                mTitle = "材料预报销单";
                break;
            default:
                mTitle = "用工单";
                break;
        }

        // Starting value only; the branch for the matching type in setTableDetail overwrites it.
        isHavePermissionEdit = intent.getBooleanExtra("hasPermission", true);

        mTitleView = (TitleView) getTitleView();
        mTitleView.setMiddleText(mTitle);
        // Kept invisible so the unfilled template is not shown; setTableDetail makes it visible.
        mTvWebview.setVisibility(View.INVISIBLE);
        mWebView = mTvWebview;
        mShowApproveDetail = intent.getBooleanExtra("showApproveDetail", false);
        // In approval-detail mode no send bar is added, so mTvSubmit stays unassigned.
        if (!mShowApproveDetail) {
            initSendWorkSheet(mTvWebview);
        }
    }

    /**
     * Weight 1 with height 0 lets the WebView share its vertical LinearLayout parent with the
     * inflated bottom bar, taking whatever space the bar leaves. The button starts invisible and
     * is shown later only for users with edit rights.
     */
    private void initSendWorkSheet(MyWebView webView) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
        params.weight = 1;
        params.height = 0;
        // Uses mWebView rather than the parameter, so initData must assign mWebView before calling
        // this method.
        LinearLayout linearLayout = (LinearLayout) mWebView.getParent();
        linearLayout.setBackgroundColor(Color.WHITE);
        LayoutInflater.from(this).inflate(R.layout.cost_base_share_form, linearLayout);
        mTvSubmit = (TextView) findViewById(R.id.tv_submit);
        mTvSubmit.setVisibility(View.INVISIBLE);
        mTvSubmit.setText("发送验收凭证");
        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeat taps, then drops taps made before the record has been drawn
                // into the page.
                if (UIUtil.isFastClick()) return;
                if (!mInitData) {
                    return;
                }
                showUploadTipDialog(v);
            }
        });
    }

    /**
     * After confirmation, the dialog snapshots the WebView to a bitmap file in the image temp
     * path, shows loading and uploads that single file. The upload result comes back through
     * uploadFileSuccess, which performs the actual send.
     */
    private void showUploadTipDialog(View v) {
        DialogBuilder.create(v.getContext())
                .setTitle(mType == 3020103 ? "确定发送材料预报销单给当前供应商吗？" : "确定发送结算凭证给当前供应商吗？")
                .setTitleSize(15)
                .setTitleSingleLine(false)
                .setMessage("单据将发送到对方“收件箱”同时也将存入您的“发件箱”中。")
                .setMessageTextSize(13)
                .setMessageTextColor(UIUtil.getColor(R.color.ui_gray_9a))
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Captures exactly what is rendered, which is why the click handler
                        // requires mInitData first.
                        File file = FileUtil.saveBitmapFile(CacheUtil.getImageTempPath(), UIUtil.captureWebView(mWebView));
                        showLoading();
                        mPresenter.uploadMultipleFile(false, Arrays.asList(new String[]{file.getPath()}));
                    }
                }).build().show();
    }

    /**
     * Does nothing for an empty id. Material forms open PredictionDetailsActivity. Every other
     * type opens WorkOrderDetailActivity with menuId normalised: 3020101 stays 3020101, and any
     * other value becomes 3020102.
     */
    private void startDetailActivity() {
        if (!TextUtils.isEmpty(mId)) {
            if (mType == 3020103) {
                Intent intent = new Intent(this, PredictionDetailsActivity.class);
                intent.putExtra("ID", mId);
                startActivity(intent);
            } else {
                Intent intent = new Intent(this, WorkOrderDetailActivity.class);
                intent.putExtra("ID", mId);
                intent.putExtra("menuId", mType == 3020101 ? 3020101 : 3020102);
                startActivity(intent);
            }
        }
    }

    /**
     * The detail query is deferred until the page has loaded, because the JavaScript fill
     * functions only exist in the loaded page.
     */
    @Override
    public void onPageFinished(WebView webView, String data) {
        HandlerUtil.post(this);
    }


    /**
     * Detaches and nulls the presenter, and removes any posted run, so a pending query cannot
     * reach a destroyed view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detach();
        }
        mPresenter = null;
        HandlerUtil.remove(this);
    }

    /**
     * Runs after every page load and after each successful send; the result arrives in
     * setTableDetail.
     */
    @Override
    public void run() {
        if (mPresenter != null) {
            mPresenter.queryTableDetailById(mId, mType);
        }
    }

    /**
     * Defaults to true; initData sets it from the extra, and setTableDetail recomputes it for each
     * handled type.
     */
    private boolean isHavePermissionEdit = true;

    /**
     * Called with the bean class that matches mType. The menu always starts with the details
     * entry. For each type, this method casts the bean, sets edit rights, keeps workSheetUrl,
     * sendFlag and disableSend, and fills the page. An unhandled type leaves sendFlag and
     * disableSend at 0 and the page empty.
     */
    @Override
    public void setTableDetail(Object objectData) {
        List<String> meuns = new ArrayList<>();
        meuns.add("详情");
        mInitData = true;
        UIUtil.setVisibility(mWebView, View.VISIBLE);
        int sendFlag = 0;
        int disableSend = 0;
        switch (mType) {
            case 3020101:
                ArtificialForecastDetailBean artificialForecastDetailBean = (ArtificialForecastDetailBean) objectData;
                String createId = artificialForecastDetailBean.createUserId;
                String assignId = artificialForecastDetailBean.assignUserId;
                String curId = SpUtil.getUserId();
                // The current user may edit a labour form if they either created it or are
                // assigned to it.
                isHavePermissionEdit = curId.equals(createId) || curId.equals(assignId);

                mWorkSheetUrl = artificialForecastDetailBean.workSheetUrl;
                sendFlag = artificialForecastDetailBean.sendFlag;
                disableSend = artificialForecastDetailBean.disableSend;
                // Arguments are joined in the order the page's artificialForecast function
                // expects, so reordering them breaks the form. The business date is converted from
                // the yyyy-MM-dd pattern to the yyyy年MM月dd日 pattern, and the signature URL is null
                // when no signature exists.
                evaluateJavascript("artificialForecast(" + getSpliceParams(artificialForecastDetailBean.costCode, //costCode
                                TimeUtil.getStringDateFromString(artificialForecastDetailBean.businessDate, "yyyy-MM-dd", "yyyy年MM月dd日"), //businessDate
                                artificialForecastDetailBean.projectName, // projectName
                                artificialForecastDetailBean.supplierName, //supplierName
                                FormatUtil.formatDoubleNumber(artificialForecastDetailBean.mechanicNumber), //mechanicNumber
                                FormatUtil.formatMoney(artificialForecastDetailBean.mechanicPrice), //mechanicPrice
                                FormatUtil.formatMoney(artificialForecastDetailBean.mechanicSumCost), //mechanicSumCost
                                FormatUtil.formatDoubleNumber(artificialForecastDetailBean.generalNumber), //generalNumber
                                FormatUtil.formatMoney(artificialForecastDetailBean.generalPrice), //generalPrice
                                FormatUtil.formatMoney(artificialForecastDetailBean.generalSumCost), //generalSumCost
                                FormatUtil.formatMoney(artificialForecastDetailBean.sumCost), //sumCost
                                artificialForecastDetailBean.useRemark, //useRemark
                                artificialForecastDetailBean.autoGraph != null ? artificialForecastDetailBean.autoGraph.fileUrl : null, SpUtil.getCompanyName(), artificialForecastDetailBean.otherFee) + ")"
                );
                break;
            case 3020102:
                MechanicalForecastDetailBean chechineForecastDetailBean = (MechanicalForecastDetailBean) objectData;

                mWorkSheetUrl = chechineForecastDetailBean.workSheetUrl;

                String createId1 = chechineForecastDetailBean.createUserId;
                String assignId1 = chechineForecastDetailBean.assignUserId;
                String curId1 = SpUtil.getUserId();
                isHavePermissionEdit = curId1.equals(createId1) || curId1.equals(assignId1);
                sendFlag = chechineForecastDetailBean.sendFlag;
                disableSend = chechineForecastDetailBean.disableSend;
                // Same layout as labour, but with single machine quantity, price and total, and
                // with machineName and otherFee passed after the company name.
                evaluateJavascript("machineForecast(" + getSpliceParams(chechineForecastDetailBean.costCode,
                                TimeUtil.getStringDateFromString(chechineForecastDetailBean.businessDate, "yyyy-MM-dd", "yyyy年MM月dd日"), //businessDate
                                chechineForecastDetailBean.projectName, // projectName
                                chechineForecastDetailBean.supplierName, //supplierName
                                FormatUtil.formatDoubleNumber(chechineForecastDetailBean.machineNumber), //number
                                FormatUtil.formatMoney(chechineForecastDetailBean.machinePrice), //price
                                FormatUtil.formatMoney(chechineForecastDetailBean.sumCost), //sumCost
                                chechineForecastDetailBean.useRemark, //useRemark
                                chechineForecastDetailBean.signature != null ? chechineForecastDetailBean.signature.fileUrl : null, SpUtil.getCompanyName(),
                                chechineForecastDetailBean.machineName, chechineForecastDetailBean.otherFee) + ")"
                );
                break;
            case 3020103:
                PredictionDetailsBean predictionDetailsBean = (PredictionDetailsBean) objectData;
                String createId2 = predictionDetailsBean.createUserId;
                // For material forms only the creator may edit; assignment is not checked.
                isHavePermissionEdit = SpUtil.getUserId().equals(createId2);
                mWorkSheetUrl = predictionDetailsBean.workSheetUrl;
                sendFlag = predictionDetailsBean.sendFlag;
                disableSend = predictionDetailsBean.disableSend;
                PredictionDetailsBean.DetailVoBean detailBean = predictionDetailsBean.detailVo;
                // Here the business date is passed without conversion, and the supplier and
                // material fields come from the nested detailVo.
                evaluateJavascript("materialForecast(" + getSpliceParams(predictionDetailsBean.costCode,
                                predictionDetailsBean.businessDate, //businessDate
                                predictionDetailsBean.projectName, // projectName
                                detailBean.supplierName, //supplierName
                                detailBean.materialName, detailBean.materialNorm,
                                FormatUtil.formatDoubleNumber(detailBean.materialNumber),
                                detailBean.materialUnit,
                                FormatUtil.formatMoney(detailBean.materialPrice),
                                FormatUtil.formatMoney(detailBean.feeTotal),
                                predictionDetailsBean.remarks,
                                predictionDetailsBean.autoGraphImg,
                                SpUtil.getCompanyName(),
                                predictionDetailsBean.costType) + ")"
                );
                break;
        }
        // Without IS_UPDATE the menu holds only the details entry and the send button is hidden.
        if (getIntent().getBooleanExtra(IS_UPDATE, false)) {
            if (isHavePermissionEdit) {
                // sendFlag 0 adds 作废 and 修改; any other value adds only 数据修正. All of them require
                // edit rights.
                if (sendFlag == 0) {
                    meuns.add("作废");
                    meuns.add("修改");
                } else {
                    meuns.add("数据修正");
                }
            }
            // disableSend 1 leaves the button visible but disabled and grey. Since the same record
            // is requeried after a send, the new flag is applied on that refresh.
            if (!mShowApproveDetail && isHavePermissionEdit) {
                UIUtil.setVisibility(mTvSubmit, View.VISIBLE);
                if (disableSend == 1) {
                    mTvSubmit.setEnabled(false);
                    mTvSubmit.setTextColor(getResources().getColor(R.color.ui_gray_9a));
                }
            }
        } else {
            UIUtil.setVisibility(mTvSubmit, View.GONE);
        }

        // The popup is created when each new listener is constructed, capturing this call's menu
        // list, so every refresh replaces the menu.
        if (getIntent().getBooleanExtra(IS_RIGHT_BTN, true)) {
            mTitleView.setRightImageViewRes(com.garleza.ui.R.mipmap.ui_ic_more);
            mTitleView.setRightClickListener(new View.OnClickListener() {

                // Item clicks are dispatched by label text, so each case string must match a label
                // added above exactly.
                CostMenuPopupWindow mMenuPopupWindow = CostMenuPopupWindow.newCostPopupWindow(ShareFormActivity.this, meuns, new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                        mMenuPopupWindow.dismiss();
                        switch (meuns.get(i)) {
                            case "详情":
                                startDetailActivity();
                                break;
                            case "作废":
                                showDelTipDialog(view);
                                break;
                            // Labour and machinery open their update screens in mode 1 for result
                            // REFRESH, so the page reloads on return. Material uses a plain start,
                            // so there is no reload here.
                            case "修改":
                                switch (mType) {
                                    case 3020101:
                                        ArtificialTimeUpdateActivity.startActivityForResult(ShareFormActivity.this, mId, 1, REFRESH);
                                        break;
                                    case 3020102:
                                        MachineTimeUpdateActivity.startActivityForResult(ShareFormActivity.this, mId, 1, REFRESH);
                                        break;
                                    case 3020103:
                                        UpdatePredictionActivity.startActivity(ShareFormActivity.this, mId, 2);
                                        break;
                                }
                                break;
                            // The presenter checks the approval state; if it calls back noApprove,
                            // the update screen opens in mode 2.
                            case "数据修正":
                                mPresenter.isApproveStatus(mId);
                                break;
                        }
                    }
                });

                @Override
                public void onClick(View v) {
                    mMenuPopupWindow.showAsDropDown(mTitleView.getRightImageView(), 0, 0);
                }
            });
        }
    }

    /**
     * Reloading the asset page fires onPageFinished again, which reruns the query and redraws the
     * form. The event tells other listeners to refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REFRESH) {
            mWebView.loadUrl(getUrl());
            EventBusUtil.post(new RefreshEventBean());
        }

    }

    /**
     * The confirmation title includes the form title from initData; on confirmation the presenter
     * deletes the record, and success ends in delWorkSheetSuccess.
     */
    private void showDelTipDialog(View v) {
        DialogBuilder.create(v.getContext())
                .setTitle(String.format("确定作废当前%s吗？", mTitle))
                .setTitleSize(15)
                .setMessageTextSize(13)
                .setMessageTextColor(UIUtil.getColor(R.color.ui_gray_9a))
                .setTitleSingleLine(false)
                .setMessage("作废后数据将会直接删除")
                .setPositiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mPresenter.delWorkSheet(mId, mType);
                    }
                }).build().show();
    }

    /**
     * Re-posting run requeries the record, so sendFlag and disableSend change the menu and button;
     * the event refreshes other lists.
     */
    @Override
    public void sendWorkSheetSuccess() {
        UIUtil.setVisibility(mTvDelView, View.GONE);
        showErrorInfo("发送成功");
        //刷新接口，让按钮隐藏
        HandlerUtil.post(this);
        EventBusUtil.post(new RefreshEventBean());
    }

    /**
     * Notifies listeners before finishing, so earlier screens can drop the voided record.
     */
    @Override
    public void delWorkSheetSuccess() {
        showErrorInfo("作废成功");
        EventBusUtil.post(new RefreshEventBean());
        finish();
    }

    @Override
    public void uploadError() {

    }

    /**
     * Takes fileUrl from the first map of the first list (a null value becomes a non-null string)
     * and sends the form with that URL. A null or empty array returns without sending.
     */
    @Override
    public void uploadFileSuccess(SparseArray<Integer> sparseArray, List... lists) {
        if (lists == null || lists.length == 0) {
            return;
        }
        mWorkSheetUrl = StringUtil.getNotNullString(((Map) lists[0].get(0)).get("fileUrl"));
        mPresenter.sendWorkSheet(mId, mWorkSheetUrl, mType, false);
    }

    /**
     * Callback from the 数据修正 check. Labour and machinery reopen their editors in mode 2 with
     * REFRESH so the page reloads on return; material uses its approval editor.
     */
    @Override
    public void noApprove() {
        switch (mType) {
            case 3020101:
                ArtificialTimeUpdateActivity.startActivityForResult(this, mId, 2, REFRESH);
                break;
            case 3020102:
                MachineTimeUpdateActivity.startActivityForResult(this, mId, 2, REFRESH);
                break;
            case 3020103:
                UpdatePredictionActivity.startActivityApprove(this, mId, 2);
                break;
        }
    }
}
