/*
 * Fetches one settlement record for a workflow detail screen and passes it to the view. It also
 * gives the inherited workflow presenter this module's endpoints for withdrawing and approving a
 * settlement.
 */
package com.garleza.compact.clearcompact.presenter;

import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.compact.CompactService;
import com.garleza.compact.clearcompact.bean.CompactClearApplyDetailBean;
import com.garleza.compact.clearcompact.contract.CompactClearApplyDetailContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.workflow.presenter.BaseWorkFlowDetailPresenter;

import java.util.Map;

public class CompactClearApplyDetailPresenter extends BaseWorkFlowDetailPresenter<CompactClearApplyDetailContract.View> implements CompactClearApplyDetailContract.Presenter {

    @Override
    public void querySettlementById(String settlementId) {
        // The request is form-style: the default parameter map plus the settlement id, sent
        // through CompactService.querySettlementById.
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("settlementId",settlementId);
        addObservable(getApiService(CompactService.class).querySettlementById(map), new BaseErrorSubsribe<BaseResponse<CompactClearApplyDetailBean>, CompactClearApplyDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<CompactClearApplyDetailBean> result) {
                CompactClearApplyDetailBean data=result.data;
                mView.initSettlementDetail(data);
            }

        },true);
    }

    @Override
    protected String getBackOutUrl(Map<String, Object> params, String processId) {
        // The process id is written into the caller-supplied map as settlementId. The withdraw
        // request then names the settlement with the same key that querySettlementById uses.
        params.put("settlementId",processId);
        return "officeWork/contract/settlement/deleteSettlementById";
    }

    @Override
    protected String getApproveUrl() {
        return "officeWork/contract/settlement/operatorConfirm";
    }
}
