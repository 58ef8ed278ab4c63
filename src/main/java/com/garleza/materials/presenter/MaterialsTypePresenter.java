/*
 * Fetches the full list of material cost item types in one request and loads it into the view's
 * list as page 1.
 */
package com.garleza.materials.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.materials.contract.MaterialsTypeContract;
import com.garleza.materials.model.api.MaterialsService;
import com.garleza.materials.model.bean.MaterialsTypeBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.List;
import java.util.Map;

public class MaterialsTypePresenter extends BasePresenter<MaterialsTypeContract.View> implements MaterialsTypeContract.Presenter {
    @Override
    public void queryCostMaterialItemList() {
        // Only the default parameters are sent, with no filter and no paging.
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        // Called without the trailing flag that most requests in these presenters pass to
        // addObservable.
        addObservable(getApiService(MaterialsService.class).queryCostMaterialItemList(params), new BaseSubsribe<BaseResponse<List<MaterialsTypeBean>>, MaterialsTypeContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<MaterialsTypeBean>> response) {
                // The page is fixed at 1 and the total equals the list size; for example, 12
                // returned types give a total of 12.
                UIUtil.setListLoad(mView, 1, response.data.size(), response.data);
            }
        });
    }
}
