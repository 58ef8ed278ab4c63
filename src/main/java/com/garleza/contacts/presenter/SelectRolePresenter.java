/*
 * Loads the company's roles and gives them to the list view as one complete page through
 * UIUtil.setListLoad.
 */
package com.garleza.contacts.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.contract.SelectRoleContract;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.contacts.model.bean.ContactsRoleBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.List;
import java.util.Map;

public class SelectRolePresenter extends BasePresenter<SelectRoleContract.View> implements SelectRoleContract.Presenter {


    @Override
    public void queryRoleList() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(ContactsApiService.class).queryCompanyRole(map), new BaseSubsribe<BaseResponse<List<ContactsRoleBean>>, SelectRoleContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<ContactsRoleBean>> result) {
                // Page 1 with a total equal to result.data.size() shows the whole response as a
                // single page; the view must implement ListDataView for the cast to succeed.
                UIUtil.setListLoad((ListDataView) SelectRolePresenter.this.getView(), 1, result.data.size(), result.data);
            }
        }, true);
    }

    @Override
    public void submitRole() {
    }
}
