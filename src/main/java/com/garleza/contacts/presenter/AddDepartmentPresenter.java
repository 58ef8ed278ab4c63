/*
 * Creates a department under a parent. addDepartment fills an AddDepartmentBean, sends it as one
 * JSON string parameter to addCompanyOrg, and calls addDepartmentSuccess on the view when the call
 * succeeds.
 */
package com.garleza.contacts.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.contacts.contract.AddDepartmentContract;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.contacts.model.bean.AddDepartmentBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.Map;

public class AddDepartmentPresenter extends BasePresenter<AddDepartmentContract.View>
        implements AddDepartmentContract.Presenter {

    @Override
    public void addDepartment(String orgName, long upOrgId, ContactsPersonBean person) {
        AddDepartmentBean addDepartmentBean = new AddDepartmentBean();
        addDepartmentBean.companyId = SpUtil.getCompanyId();
        addDepartmentBean.upOrgId=upOrgId;
        addDepartmentBean.orgName = orgName;
        // The acting user name comes from SpUtil rather than from the caller.
        addDepartmentBean.updateUser = SpUtil.getUserName();
        // With no person chosen, mainUserId and mainUserName stay null in the bean, so no head is
        // set in what is sent.
        if (person != null) {
            addDepartmentBean.mainUserId = person.getUserId();
            addDepartmentBean.mainUserName = person.getUserName();
        }
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The whole bean goes under the single key companyOrg as a JSON string, so for example an
        // upOrgId of 12 appears as "upOrgId":12 inside that string.
        map.put("companyOrg", GsonUtil.getJson(addDepartmentBean));
        addObservable(getApiService(ContactsApiService.class)
                        .addCompanyOrg(map),
                new BaseSubsribe<BaseResponse, AddDepartmentContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        mView.addDepartmentSuccess();
                    }
                },true);
    }
}
