/*
 * Loads the members of one department and assigns one of them as its head. Both methods start from
 * the shared default parameter map, add the current company id from SpUtil, and call
 * ContactsApiService. Each request is registered through addObservable, and a BaseSubsribe
 * delivers its result to the view.
 */
package com.garleza.contacts.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.contacts.contract.AddChargeContract;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.List;
import java.util.Map;

public class AddChargePresenter extends BasePresenter<AddChargeContract.View>
        implements AddChargeContract.Presenter {
    @Override
    public void queryOrgList(long orgId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        map.put("orgId", orgId);
        addObservable(getApiService(ContactsApiService.class)
                        .queryOrgUserList(map),
                new BaseSubsribe<BaseResponse<List<ContactsPersonBean>>, AddChargeContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<ContactsPersonBean> > result) {
                        // data can be null if the server omits it, and it is passed to
                        // setOrgUserList unchanged.
                        List<ContactsPersonBean> data = result.data;
                        mView.setOrgUserList(data);
                    }
                },true);
    }

    @Override
    public void updateMainUser(long orgId, String mainUserId, String mainUserName, String orgName) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        // mainUserId and mainUserName are only sent when non-empty, so a null or "" value leaves
        // the key out instead of sending an empty field; orgId and orgName are added whatever
        // their value.
        if (!TextUtils.isEmpty(mainUserId))
            map.put("mainUserId", mainUserId);
        map.put("orgId", orgId);
        if (!TextUtils.isEmpty(mainUserName))
            map.put("mainUserName", mainUserName);
        map.put("orgName", orgName);
        addObservable(getApiService(ContactsApiService.class)
                        .updateMainUser(map),
                new BaseSubsribe<BaseResponse, AddChargeContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        // The response body is not read; the view is only told that the update
                        // succeeded.
                        mView.updateMainUserSuccess();
                    }
                },true);
    }
}
