/*
 * Workflow detail presenter for approving direct edits to material, labor and machine bills. It
 * loads one correction record by id for the view and supplies the withdraw and approve endpoints
 * that the base workflow presenter asks for.
 */
package com.garleza.materials.presenter;

import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.materials.contract.CostUpdateApproveContract;
import com.garleza.materials.model.api.MaterialsService;
import com.garleza.materials.model.bean.CostUpdateApproveBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.workflow.presenter.BaseWorkFlowDetailPresenter;

import java.util.Map;

/**
 * 描述:料工机账单直接修改审批
 */
public class CostUpdateApprovePresenter extends BaseWorkFlowDetailPresenter<CostUpdateApproveContract.View> implements CostUpdateApproveContract.Presenter {

    @Override
    public void queryDetail(String costCorrectId) {
        // The id is passed straight to the service as its single argument, not through the default
        // parameter map.
        addObservable(getApiService(MaterialsService.class).queryApproveById(costCorrectId), new BaseSubsribe<BaseResponse<CostUpdateApproveBean>, CostUpdateApproveContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<CostUpdateApproveBean> response) {
                mView.initDetail(response.data);
            }
        }, true);
    }

    @Override
    protected String getBackOutUrl(Map<String, Object> map, String id) {
        // Writes the id under correctId into the map the base class passes in, which changes the
        // caller's map, then returns the delete path.
        map.put("correctId", id);
        return "/mc/constructManage/fourcost/costCorrect/deleteCostCorrect";
    }

    @Override
    protected String getApproveUrl() {
        // Returned to the base class as the endpoint used for confirming approval.
        return "/mc/constructManage/fourcost/costCorrect/operatorConfirm";
    }
}
