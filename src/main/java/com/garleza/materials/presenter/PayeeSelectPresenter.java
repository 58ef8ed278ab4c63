/*
 * Loads the logged-in user's payee accounts for the current company and fills the selection list
 * with them in a single load.
 */
package com.garleza.materials.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.bean.PayeeBean;
import com.garleza.materials.contract.PayeeContract;
import com.garleza.materials.model.api.MaterialsService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.List;
import java.util.Map;

public class PayeeSelectPresenter extends BasePresenter<PayeeContract.View> implements PayeeContract.Presenter {
    @Override
    public void queryPersonalAccount() {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        // User id and company id are read from SpUtil rather than passed in, so the query always
        // follows the stored session values.
        params.put("userId", SpUtil.getUserId());
        params.put("companyId", SpUtil.getCompanyId());
        addObservable(getApiService(MaterialsService.class).queryPersonalAccount(params), new BaseListSubsribe<BaseResponse<List<PayeeBean>>, PayeeContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<PayeeBean>> response) {
                // The page is 1 and the total is passed as 0, whereas the material type list
                // passes the list size.
                UIUtil.setListLoad(mView, 1, 0, response.data);
            }
        }, true);
    }
}
