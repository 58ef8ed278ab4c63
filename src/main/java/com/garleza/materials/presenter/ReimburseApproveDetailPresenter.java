/*
 * Workflow detail presenter for material, labor and machine approval screens. It loads one of
 * three kinds of record: a material cost, a project fee, or a person-and-machine fee. Each query
 * builds the default parameter map, adds its id under its own key, calls the cache-enabled service
 * and sends the bean to its own view callback. Results arrive through BaseErrorSubsribe rather
 * than the BaseSubsribe used by the other presenters here.
 */
package com.garleza.materials.presenter;

import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.materials.contract.OnceDetailContract;
import com.garleza.materials.model.api.MaterialsService;
import com.garleza.materials.model.bean.ChargeApproveDetailBean;
import com.garleza.materials.model.bean.MaterialApproveOneDetailBean;
import com.garleza.materials.model.bean.PersonMachineDetailBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.workflow.presenter.BaseWorkFlowDetailPresenter;

import java.util.Map;

/**
 * 料工机审批详情
 */
public class ReimburseApproveDetailPresenter extends BaseWorkFlowDetailPresenter<OnceDetailContract.View> implements OnceDetailContract.Presenter {
    @Override
    public void queryCostMaterialById(String id) {
        Map<String, Object> defParams = HttpParamUtil.getParamDefultMap();
        defParams.put("costMaterialId", id);
        // The material and fee lookups also send the stored company id and a fixed menuId. Each
        // lookup keeps its own menuId value, so copying one query to build another means changing
        // that value as well.
        defParams.put("companyId", SpUtil.getCompanyId());
        defParams.put("menuId", 3020103);
        addObservable(getCacheApiService(MaterialsService.class).queryCostMaterialById(defParams), new BaseErrorSubsribe<BaseResponse<MaterialApproveOneDetailBean>, OnceDetailContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<MaterialApproveOneDetailBean> response) {
                mView.setMaterialDetail(response.data);
            }
        }, true);
    }

    @Override
    public void queryProjectFeeById(String id) {
        Map<String, Object> defParams = HttpParamUtil.getParamDefultMap();
        // Same shape as the material lookup, but the id key is projectFeeId and the result goes to
        // setChargeDetail.
        defParams.put("projectFeeId", id);
        defParams.put("companyId", SpUtil.getCompanyId());
        defParams.put("menuId", 3020104);
        addObservable(getCacheApiService(MaterialsService.class).queryProjectFeeById(defParams), new BaseErrorSubsribe<BaseResponse<ChargeApproveDetailBean>, OnceDetailContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<ChargeApproveDetailBean> response) {
                mView.setChargeDetail(response.data);
            }
        }, true);
    }

    /**
     * 常用人伺机明细
     */
    @Override
    public void queryPersonMachineFeeById(String id) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // Only the id under costId is added; unlike the other two lookups, no company id or menuId
        // is sent.
        map.put("costId", id);
        addObservable(getCacheApiService(MaterialsService.class).queryPersonMachineFeeById(map),
                new BaseErrorSubsribe<BaseResponse<PersonMachineDetailBean>, OnceDetailContract.View>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse<PersonMachineDetailBean> response) {
                        mView.queryPersonMachineFeeFinish(response.data);
                    }
                }, true);
    }
}
