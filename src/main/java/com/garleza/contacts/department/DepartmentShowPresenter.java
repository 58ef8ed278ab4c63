/*
 * Loads one organization level: it adds companyId and orgId to the default parameter map, calls
 * queryCompanyOrgUserList on ContactsApiService, and passes the response's data straight to the
 * view's showDepartment.
 */
package com.garleza.contacts.department;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

public class DepartmentShowPresenter extends BasePresenter<DepartmentShowContract.View> implements
        DepartmentShowContract.Presenter {

    @Override
    public void queryCompanyOrgUserList(String companyId, String orgId) {

        // Starts from HttpParamUtil's default parameters so the two ids are sent with them; an
        // empty orgId from DepartmentShowActivity is sent as is.
        final Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", companyId);
        map.put("orgId", orgId);

        ContactsApiService apiService = getApiService(ContactsApiService.class);
        addObservable(apiService.queryCompanyOrgUserList(map), new BaseSubsribe<BaseResponse<MyCompanyOrganBean>,
                DepartmentShowContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<MyCompanyOrganBean> result) {

                // result.data goes to the view unchanged; DepartmentShowHelper reads its fields
                // directly when building sections.
                mView.showDepartment(result.data);
            }
        }, true);
    }
}
