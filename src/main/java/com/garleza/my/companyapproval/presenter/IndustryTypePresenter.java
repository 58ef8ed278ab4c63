/*
 * Loads the industry type list. It sends one fixed dictionary type in the default parameter map
 * and hands the list from the response to the view's onSuccess.
 */
package com.garleza.my.companyapproval.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.companyapproval.bean.IndustryTypeBean;
import com.garleza.my.companyapproval.contract.IndustryTypeContract;

import java.util.List;
import java.util.Map;

public class IndustryTypePresenter extends BasePresenter<IndustryTypeContract.View> implements IndustryTypeContract.Presenter {
    @Override
    public void getIndustryType() {
        Map<String, Object> maps = HttpParamUtil.getParamDefultMap();
        // dictType is always the fixed code "900000", the only extra parameter, so every call
        // requests the same list.
        maps.put("dictType", "900000");
        addObservable(getApiService(MyApiService.class).getIndustryType(maps), new BaseSubsribe<BaseResponse<List<IndustryTypeBean>>, IndustryTypeContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<IndustryTypeBean>> data) {
                mView.onSuccess(data.data);
            }
        });
    }
}
