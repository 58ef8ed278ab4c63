/*
 * Fetches the current company's top-level departments (upOrgId 0) and passes the id of the first
 * one to the view's showDepartment, or 0 when there are none.
 */
package com.garleza.contacts.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.contacts.contract.DepartmentConfigContract2;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.garleza.contacts.model.bean.ContactsOrgInfoBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.List;
import java.util.Map;

public class DepartmentConfigPresenter2 extends BasePresenter<DepartmentConfigContract2.View> implements DepartmentConfigContract2.Presenter {
    @Override
    public void getCompanyOrgAllList() {
        Map<String, Object> queryOrgHashMap = HttpParamUtil.getParamDefultMap();
        queryOrgHashMap.put("companyId", SpUtil.getCompanyId());
        queryOrgHashMap.put("upOrgId", 0);
        addObservable(getApiService(ContactsApiService.class).getCompanyOrgList(queryOrgHashMap), new BaseSubsribe<BaseResponse<ContactsOrgInfoBean>, DepartmentConfigContract2.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<ContactsOrgInfoBean> result) {
                List<ContactsDepartmentBean> departmentBeans = result.data.orgList;
                // Only the first entry counts; for departments with ids 5 and 9 the view gets 5,
                // and for a null or empty list it gets 0L.
                mView.showDepartment(departmentBeans != null && !departmentBeans.isEmpty() ? departmentBeans.get(0).getOrgId() : 0L);
            }
        }, true);
    }
}
