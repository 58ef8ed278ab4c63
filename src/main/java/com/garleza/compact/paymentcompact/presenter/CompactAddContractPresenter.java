/*
 * Drives the new-contract screen. Each method builds request parameters, starts a network call
 * through addObservable and hands the result back to the view. Submitting fills the upload bean
 * and leaves posting to the inherited uploadTable. The three list queries all pass page 1 to
 * UIUtil.setListLoad, so none of them pages beyond the first request. The audit-form check reports
 * only success, through onS1.
 */
package com.garleza.compact.paymentcompact.presenter;

import android.text.TextUtils;

import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.CompactService;
import com.garleza.compact.paymentcompact.bean.AuditFormBean;
import com.garleza.compact.paymentcompact.bean.CompactAddContractUploadBean;
import com.garleza.compact.paymentcompact.bean.CompactAddQrrBean;
import com.garleza.compact.paymentcompact.bean.MyCompanyListBean;
import com.garleza.compact.paymentcompact.bean.MyContractListBean;
import com.garleza.compact.paymentcompact.contract.CompactAddContractContract;
import com.garleza.cost.CostApiService;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;
import com.qdtect.project.ProjectListBean;

import java.util.List;
import java.util.Map;

/**
 * 功能 新建合同Presenter
 */
public class CompactAddContractPresenter extends BaseUploadTablePresenter<CompactAddContractContract.View> implements CompactAddContractContract
        .Presenter {

    @Override
    public void addFeeContractPay(CompactAddContractUploadBean uploadBean, String recordId, WorkFlowManager manager, List<Object> files) {
        // The record id is stored unconditionally, even when null or empty, whereas the receipt
        // presenter checks it first.
        uploadBean.autographFile = recordId;
        uploadBean.payFileList = files;
        // Posting, the workflow manager and reporting back to the view are left to the inherited
        // uploadTable. Only the relative endpoint path is chosen here.
        uploadTable(uploadBean, manager, "finance/feeContractPay/addFeeContractPay");
    }

    @Override
    public void isAgreeAuditForm(CompactAddQrrBean uploadBean, String type){
        // Uses the non-cached API service. The AuditFormBean in the response is not read; only
        // success matters.
        addObservable(getApiService(CompactService.class).isAgreeAuditForm(uploadBean,type)
                , new BaseListSubsribe<BaseResponse<AuditFormBean>, CompactAddContractContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<AuditFormBean> data) {
                        // Success is the only outcome handled here; failures go through
                        // BaseListSubsribe.
                        getView().onS1();
                    }
                });
    }

    @Override
    public void queryContractListPage(String searchName, String projectId, String companyId) {
        // Starts from the shared paged parameters with projectId under its key and page 1, then
        // adds fixed filters: contractType 1, modelType 0 and state 3.
        Map<String, Object> map = HttpParamUtil.getQueryListParams("projectId", projectId, 1);
        map.put("companyId", companyId);
        map.put("contractType", 1);
        map.put("modelType", 0);
        map.put("state", 3);
        // The name filter is sent only when non-empty, so a blank search lists every match for the
        // project and company.
        if (!TextUtils.isEmpty(searchName)) {
            map.put("projectName", searchName);
        }
        // Goes through the cached API service, unlike the company query.
        addObservable(getCacheApiService(CompactService.class).queryWebContractListPage(map),
                new BaseListSubsribe<BaseResponse<BaseListResponse<MyContractListBean>>, CompactAddContractContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<MyContractListBean>> response) {
                        // Reports page 1 with the server's totalCount and recordList.
                        UIUtil.setListLoad(mView, 1, response.data.totalCount, response.data.recordList);
                    }
                });
    }

    @Override
    public void queryMyCompanyList() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // Uses the non-cached service and the addObservable overload with a trailing false, unlike
        // the other queries here.
        addObservable(getApiService(CompactService.class).queryMyCompanyList(map)
                , new BaseListSubsribe<BaseResponse<List<MyCompanyListBean>>, CompactAddContractContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<MyCompanyListBean>> data) {
                        // The response is a plain list with no total, so the list and the constant
                        // 20 are passed to setListLoad instead.
                        UIUtil.setListLoad(mView, 1, data.data, 20);
                    }
                }, false);
    }

    @Override
    public void queryCompanyProject(String projectName, String companyId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", companyId);
        // projectName is added only when non-empty; companyId is always sent.
        if (!TextUtils.isEmpty(projectName)) {
            map.put("projectName", projectName);
        }
        // The project list comes from the cached CostApiService, not from CompactService.
        addObservable(getCacheApiService(CostApiService.class).queryCompanyProjectNew(map)
                , new BaseListSubsribe<BaseResponse<List<ProjectListBean>>, CompactAddContractContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<ProjectListBean>> data) {
                        List<ProjectListBean> list = data.data;

                        // The list size is passed as the total because the response carries only
                        // the list.
                        UIUtil.setListLoad(mView, 1, list.size(), list);
                    }
                });
    }
}
