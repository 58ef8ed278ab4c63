/*
 * Loads one page of candidate approvers for the approver-change screen and feeds it to the shared
 * list-loading helper. getApproverList builds the request parameters and picks either the
 * role-based endpoint or the user-list endpoint. In the success callback it can drop the current
 * user from the page before passing the records and the total count to UIUtil.setListLoad.
 */
package com.garleza.workflow.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.workflow.api.WorkFlowApiService;
import com.garleza.workflow.bean.ApproverChangeItemBean;
import com.garleza.workflow.contract.ApproverChangeContract;

import java.util.Map;

/**
 * 审批人节点更改
 */

public class ApproverChangePresenter extends BasePresenter<ApproverChangeContract.View> implements ApproverChangeContract.Presenter {
    @Override
    public void getApproverList(String mRoleId, int mCurrentPage, boolean isChooseRole, String searchStr, boolean isApprovers) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // Role id and search text are added only when non-empty. The company filter is added only
        // in user-list mode, so role queries are not scoped to the stored company.
        if (!TextUtils.isEmpty(mRoleId)) map.put("roleId", mRoleId);
        map.put("currentPage", mCurrentPage);
        // Fixed page size of 20 per request.
        map.put("pageSize", 20);

        if (!isChooseRole) map.put("companyId", SpUtil.getCompanyId());

        if (!TextUtils.isEmpty(searchStr)) map.put("userName", searchStr);

        WorkFlowApiService mApiService = getApiService(WorkFlowApiService.class);
        addObservable(isChooseRole ? mApiService.queryRoleByRoleId(map) : mApiService.queryUserList(map),
                new BaseListSubsribe<BaseResponse, ApproverChangeContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        BaseListResponse listPage = (BaseListResponse) result.data;
                        int totalCount = listPage.totalCount;

                        // When picking approvers, the current user is removed from the page so
                        // they cannot choose themselves. Only the first matching record is
                        // removed.
                        if (isApprovers && totalCount > 0) {
                            ApproverChangeItemBean deletePosition = null;
                            for (Object object : listPage.recordList) {
                                ApproverChangeItemBean itemBean = (ApproverChangeItemBean) object;
                                if (TextUtils.equals(itemBean.userId, SpUtil.getUserId())) {
                                    deletePosition = itemBean;
                                    Log.d("POST", "filterFlag=" + deletePosition.userId);
                                    break;
                                }
                            }
                            if (deletePosition != null) listPage.recordList.remove(deletePosition);
                        }

                        // The total count goes on as the server reported it. With 45 in total and
                        // the user removed from a page of 20, the helper gets 19 records and a
                        // total of 45.
                        UIUtil.setListLoad(((ListDataView) mView), mCurrentPage, totalCount, listPage.recordList);
                    }
                });
    }
}
