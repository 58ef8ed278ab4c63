/*
 * Loads one level of the company's organization tree, meaning the sub-departments and users under
 * a parent, for the department configuration screen, and creates new departments. The load result
 * sets several view states in turn: the bottom state depends on whether sub-departments exist, a
 * completely empty level shows error 2, a header tip appears when any department has no
 * supervisor, and otherwise the data goes to initOrgInfo. addDepartment sends the new department
 * as a JSON string inside a query parameter and reports only success.
 */
package com.garleza.contacts.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.contacts.contract.DepartmentConfigContract;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.contacts.model.bean.AddDepartmentBean;
import com.garleza.contacts.model.bean.ContactsDepartmentBean;
import com.garleza.contacts.model.bean.ContactsOrgInfoBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.List;
import java.util.Map;

public class DepartmentConfigPresenter extends BasePresenter<DepartmentConfigContract.View> implements DepartmentConfigContract.Presenter {
    @Override
    public void getCompanyOrgAllList(long id) {
        Map<String, Object> queryOrgHashMap = HttpParamUtil.getParamDefultMap();
        queryOrgHashMap.put("companyId", SpUtil.getCompanyId());
        // A parent id of -1 is sent to the server as 0, so the caller can use -1 for the top
        // level.
        queryOrgHashMap.put("upOrgId", id == -1 ? 0 : id);
        addObservable(getApiService(ContactsApiService.class).getCompanyOrgList(queryOrgHashMap), new BaseErrorSubsribe<BaseResponse<ContactsOrgInfoBean>, DepartmentConfigContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<ContactsOrgInfoBean> result) {
                List<ContactsDepartmentBean> departmentBeans = result.data.orgList;
                boolean isEmpty = departmentBeans == null || departmentBeans.size() == 0;
                // showBottomState gets true whenever there are no sub-departments, even when users
                // exist at this level.
                mView.showBottomState(isEmpty);
                // Only when both departments and users are missing does the view get error 2, and
                // then no header tip is set.
                if (isEmpty && (result.data.userList == null || result.data.userList.isEmpty())) {
                    mView.showError(2);
                } else {
                    //是否有部门没有设置主管
                    boolean checkAll = checkAll(departmentBeans);
                    mView.showHeaderTip(checkAll);
                    ContactsOrgInfoBean orgInfoBean = result.data;
                    if ((orgInfoBean.orgList == null || orgInfoBean.orgList.isEmpty()) && (orgInfoBean.userList == null || orgInfoBean.userList.isEmpty())) {
                        mView.showEmpty();
                    } else {
                        mView.initOrgInfo(orgInfoBean);
                    }
                }
            }
        }, true);
    }

    /**
     * Returns true as soon as any department's mainUserId is empty or "0", for example ids ["12",
     * "0"] give true at the second entry; a null or empty list gives false.
     */
    private boolean checkAll(List<ContactsDepartmentBean> departmentBeans) {
        if (departmentBeans == null || departmentBeans.size() == 0) {
            return false;
        }
        for (ContactsDepartmentBean bean : departmentBeans) {
            String mId = bean.getMainUserId();
            if (TextUtils.isEmpty(mId) || TextUtils.equals(mId, "0")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void addDepartment(String orgName, long upOrgId, ContactsPersonBean person) {
        AddDepartmentBean body = new AddDepartmentBean();
        body.companyId = SpUtil.getCompanyId();
        body.upOrgId = upOrgId;
        body.orgName = orgName;
        body.updateUser = SpUtil.getUserName();
        // Without a person, mainUserId and mainUserName keep the bean's defaults and the
        // department is created with no supervisor.
        if (person != null) {
            body.mainUserId = person.getUserId();
            body.mainUserName = person.getUserName();
        }
        Map<String, Object> queryOrgHashMap = HttpParamUtil.getParamDefultMap();
        // The whole bean is serialized to JSON and sent as the value of the companyOrg parameter,
        // not as a request body.
        queryOrgHashMap.put("companyOrg", GsonUtil.getJson(body));
        addObservable(getApiService(ContactsApiService.class).addCompanyOrg(queryOrgHashMap), new BaseSubsribe<BaseResponse, DepartmentConfigContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                mView.addDepartmentSuccess();
            }
        }, true);
    }
}
