/*
 * Submits a new role: the bean is serialized to JSON as the request body, sent alongside the
 * default parameter map, and the view is told submitFinish on success.
 */
package com.garleza.contacts.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.contacts.contract.CreateRoleContract;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.contacts.model.bean.ContactsCreateRoleBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

import okhttp3.RequestBody;

public class CreateRolePresenter extends BasePresenter<CreateRoleContract.View> implements CreateRoleContract.Presenter {


    @Override
    public void submitData(ContactsCreateRoleBean bean) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        RequestBody body = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean));
        // The role data travels only in the body; the map holds just the default parameters.
        addObservable(getApiService(ContactsApiService.class).addUserRole(body, map), new BaseSubsribe<BaseResponse<String>, CreateRoleContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                mView.submitFinish();
            }
        }, true);
    }
}
