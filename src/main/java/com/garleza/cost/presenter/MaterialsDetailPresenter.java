/*
 * Loads one material cost record for the fixed-cost detail screen and hands it to the view.
 * queryCostMaterialById builds the default request map and adds the record id, the stored company
 * id and a fixed menu id. It then subscribes through addObservable on the cache-capable service.
 * Only this method sends a request; the two fee queries have empty bodies.
 */
package com.garleza.cost.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.materials.contract.OnceDetailContract;
import com.garleza.materials.model.api.MaterialsService;
import com.garleza.materials.model.bean.MaterialApproveOneDetailBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.Map;

/**
 * 成本 固定成本 材料成本详情
 */
public class MaterialsDetailPresenter extends BasePresenter<OnceDetailContract.View> implements OnceDetailContract.Presenter {
    @Override
    public void queryCostMaterialById(String costMaterialId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("costMaterialId", costMaterialId);
        map.put("companyId", SpUtil.getCompanyId());
        map.put("menuId", 3020103);
        addObservable(getCacheApiService(MaterialsService.class).queryCostMaterialById(map),
                new BaseSubsribe<BaseResponse<MaterialApproveOneDetailBean>, OnceDetailContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<MaterialApproveOneDetailBean> response) {
                        // response.data goes to setMaterialDetail unchanged. Non-success outcomes
                        // are left to BaseSubsribe, since only onSuccess is overridden here.
                        mView.setMaterialDetail(response.data);
                    }
                }, true);
    }

    @Override
    public void queryProjectFeeById(String projectFeeId) {
    }

    @Override
    public void queryPersonMachineFeeById(String id) {

    }
}
