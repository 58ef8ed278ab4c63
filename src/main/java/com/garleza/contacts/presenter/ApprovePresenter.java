/*
 * Handles a join application: queryTsaasUserApplyById loads its details for the view, and
 * operatorConfirm sends the approver's decision along with the chosen department and role. Both
 * start from the default parameter map, call ContactsApiService and register the request with
 * addObservable. operatorConfirm also sends different failure codes to different view callbacks.
 */
package com.garleza.contacts.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.contacts.contract.ApproveContract;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.contacts.model.bean.ApplyPersonInfoBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

/**
 *处理
 */

public class ApprovePresenter extends BasePresenter<ApproveContract.View> implements ApproveContract.Presenter {
    @Override
    public void operatorConfirm(String applyId, long orgId, String orgName, int mainUserCode, int isState, String roleId,String roleName) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // Optional values are left out when empty (the strings) or not positive (orgId);
        // mainUserCode and state are always sent.
        if (!TextUtils.isEmpty(applyId))
                map.put("applyId", applyId);
        if (orgId > 0)
            map.put("orgId", orgId);
        if (!TextUtils.isEmpty(orgName))
            map.put("orgName", orgName);
        map.put("mainUserCode", mainUserCode);
        map.put("state", isState);
        if (!TextUtils.isEmpty(roleId))
            map.put("roleId", roleId);
        if (!TextUtils.isEmpty(roleName))
            map.put("roleName", roleName);
        // A fixed apiVersion is added to every confirm request on top of the defaults.
        map.put("apiVersion", "4.1.3");
        addObservable(getApiService(ContactsApiService.class).operatorConfirm(map),
                new BaseSubsribe<BaseResponse, ApproveContract.View>(getView()){

                    @Override
                    public void onSuccess(BaseResponse result) {
                        mView.operatorConfirmSuccess();
                    }

                    @Override
                    protected void onFailed(BaseResponse result) {
                        String code = result.code;
                        // Code "3" hands msg to addNumber, code "4" is treated as success, and any
                        // other code shows msg as an error; codes are compared as strings, so a
                        // null code matches neither and falls to the error branch.
                        if (TextUtils.equals(code,"3")) {
                            mView.addNumber(result.msg);
                        } else if (TextUtils.equals(code, "4")) {
                            mView.operatorConfirmSuccess();
                        } else {
                            mView.showErrorInfo(result.msg);
                        }
                    }

                    @Override
                    protected void onSpecialResponse(String msg) {
                        mView.operatorConfirmSuccess();
                        mView.showErrorInfo(msg);
                    }
                },true);
    }

    @Override
    public void queryTsaasUserApplyById(String applyId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("applyId", applyId);
        addObservable(getApiService(ContactsApiService.class).queryTsaasUserApplyById(map),
                     new BaseSubsribe<BaseResponse<ApplyPersonInfoBean>, ApproveContract.View>(getView()) {
                         @Override
                         public void onSuccess(BaseResponse<ApplyPersonInfoBean> result) {
                                // data is passed unchanged, so a missing body reaches
                                // setTsaasUserApply as null.
                                mView.setTsaasUserApply(result.data);
                         }
    },true);
    }
}
