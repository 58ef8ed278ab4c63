/*
 * Submits a new contract receipt and chooses between two posting routes by stage type. Both routes
 * target the same endpoint. Stage 410004 goes through the inherited uploadTable with the workflow
 * manager. Any other stage posts the bean as JSON directly, with the stored access token, and
 * reports success to the view itself.
 */
package com.garleza.compact.paymentcompact.presenter;

import android.text.TextUtils;

import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.compact.CompactService;
import com.garleza.compact.paymentcompact.bean.CompactReceiptUploadBean;
import com.garleza.compact.paymentcompact.contract.CompactAddReceiptContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

import java.util.List;

/**
 * 功能：新建收款
 */
public class CompactAddReceiptPresenter extends BaseUploadTablePresenter<CompactAddReceiptContract
        .View> implements CompactAddReceiptContract.Presenter {

    @Override
    public void addFeeContractReceipt(CompactReceiptUploadBean uploadBean, String recordId, WorkFlowManager manager, List<Object> files) {
        // An empty record id leaves any autoGraphFile already on the bean unchanged.
        if (!TextUtils.isEmpty(recordId)) {
            uploadBean.autoGraphFile = recordId;
        }
        uploadBean.receiptFileList = files;
        // TextUtils.equals accepts null, so a null stageType takes the direct route.
        if (TextUtils.equals(uploadBean.stageType, "410004")) {
            uploadTable(uploadBean, manager, "finance/feeContractReceipt/addFeeContractReceipt");
        } else {
            // Serialises the whole bean with GsonUtil and sends the token explicitly. The workflow
            // manager is not used on this route.
            addObservable(getApiService(CompactService.class).upload(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean)), "finance/feeContractReceipt/addFeeContractReceipt", SpUtil.getAccessToken())
                    , new BaseSubsribe<BaseResponse, CompactAddReceiptContract.View>(getView()) {

                        @Override
                        public void onSuccess(BaseResponse data) {
                            // Hands the untyped response data straight to the view's
                            // uploadSuccess.
                            mView.uploadSuccess(data.data);
                        }
                    }, true);
        }
    }
}
