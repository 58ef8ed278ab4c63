/*
 * Saves edited start-of-work details and loads the current ones for editing. The update serialises
 * the SuperviseUpdateBean to JSON and posts it through BaseApiService's generic defaultRequest
 * with a fixed endpoint path and the stored access token. The detail query instead goes through
 * SuperviseApiService with a parameter map. Both pass true as addObservable's last argument and
 * report back to the view only from onSuccess.
 */
package com.garleza.supervise.info.presenter;

import com.garleza.base.BaseApiService;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.supervise.SuperviseApiService;
import com.garleza.supervise.info.bean.SuperviseBusinessRegulateDetailBean;
import com.garleza.supervise.info.bean.SuperviseUpdateBean;
import com.garleza.supervise.info.contract.SuperviseOpenChangeContract;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 开工信息修改
 */

public class SuperviseOpenChangePresenter extends BasePresenter<SuperviseOpenChangeContract.View> implements SuperviseOpenChangeContract.Presenter{


    @Override
    public void updateBusinessRegulate(SuperviseUpdateBean updateBean) {
        // The bean goes as a JSON request body built by GsonUtil, not as the default parameter map
        // that the detail query below uses.
        RequestBody requestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(updateBean));
        // The endpoint path is given as a string to the shared defaultRequest instead of a
        // dedicated SuperviseApiService method, so changing the endpoint means editing this
        // literal.
        addObservable(getApiService(BaseApiService.class).defaultRequest(requestBody, "mc/completeManage/businessRegulate/updateBusinessRegulate", SpUtil.getAccessToken()), new BaseSubsribe<BaseResponse, SuperviseOpenChangeContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                mView.updateSuccess();
            }
        }, true);
    }

    @Override
    public void queryBusinessRegulateDetail(String regulateId, final boolean isMenu) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("regulateId" , regulateId);
        addObservable(getApiService(SuperviseApiService.class).queryBusinessRegulateDetail(map), new BaseSubsribe<BaseResponse<SuperviseBusinessRegulateDetailBean>, SuperviseOpenChangeContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<SuperviseBusinessRegulateDetailBean> result) {
                SuperviseBusinessRegulateDetailBean bean = result.data;
                // A response without data leaves the view untouched, so initDetails is never
                // called with null.
                if (bean != null) {
                    mView.initDetails(bean, isMenu);
                }
            }
        }, true);
    }
}
