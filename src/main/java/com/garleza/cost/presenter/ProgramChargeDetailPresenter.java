/*
 * Fetches one project fee (工程费) payment record and passes it to the view. Workflow detail
 * behaviour comes from BaseWorkFlowDetailPresenter, and queryPaymentDetailById is the only method
 * declared here. The request carries the company id, a fixed menu id and the record id under the
 * plain key "id".
 */
package com.garleza.cost.presenter;

import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.cost.CostApiService;
import com.garleza.cost.bean.ProgramChargeDetailBean;
import com.garleza.cost.contract.ProgramChargeDetailContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.workflow.presenter.BaseWorkFlowDetailPresenter;

import java.util.Map;

/**
 * 工程费
 */
public class ProgramChargeDetailPresenter extends BaseWorkFlowDetailPresenter<ProgramChargeDetailContract.View> implements ProgramChargeDetailContract.Presenter {
    @Override
    public void queryPaymentDetailById(String applyPayId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        map.put("menuId", 3020104);
        map.put("id", applyPayId);
        // This uses getApiService rather than the cache-capable service, and BaseErrorSubsribe
        // supplies the handling for every outcome except success.
        addObservable(getApiService(CostApiService.class).queryProgramFeeDetail(map),
                new BaseErrorSubsribe<BaseResponse<ProgramChargeDetailBean>, ProgramChargeDetailContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ProgramChargeDetailBean> response) {
                        mView.setProgramChargeDetail(response.data);
                    }
                }, true);
    }
}
