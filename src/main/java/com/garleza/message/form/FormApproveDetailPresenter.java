/*
 * Drives the detail screen of an approval form. getApproveDetail picks a detail endpoint by menu
 * id and hands the typed result to the matching view method. getFlow loads the flow definition,
 * and isAgreeAuditForm sends a decision through the contract service. The view sets the catalog id
 * and last money beforehand; both are copied into the upload bean that getApproveUploadBean
 * builds, so they stay null unless those setters run first. specialApprove builds a fuller bean
 * and posts it to the operatorConfirm URL through approveService.
 */
package com.garleza.message.form;

import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.FormatUtil;
import com.garleza.compact.CompactService;
import com.garleza.compact.paymentcompact.bean.AuditFormBean;
import com.garleza.compact.paymentcompact.bean.CompactAddQrrBean;
import com.garleza.message.form.bean.FormApproveUploadBean;
import com.garleza.message.form.bean.GeneralApproveDetailBean;
import com.garleza.message.form.bean.PrintingApproveDetailBean;
import com.garleza.message.form.bean.RequestApproveDetailBean;
import com.garleza.message.model.api.MessageApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.workflow.api.WorkFlowApiService;
import com.garleza.workflow.bean.BaseApproveUploadBean;
import com.garleza.workflow.bean.FlowBean;
import com.garleza.workflow.presenter.BaseWorkFlowDetailPresenter;

import java.util.Map;

import rx.Observable;

public class FormApproveDetailPresenter extends BaseWorkFlowDetailPresenter<FormApproveDetailContract.View> implements FormApproveDetailContract.Presenter {

    /**
     * Sent as catalogId by both specialApprove and getApproveUploadBean; null until setCatalogId
     * is called.
     */
    private String mCatalogId;//审批单目录
    /**
     * Sent as lastMoney only by getApproveUploadBean; the specialApprove path leaves it out.
     */
    private String mMoney;//支付金额

    public FormApproveDetailPresenter(boolean isSpecial) {
        super(isSpecial);
    }

    @Override
    public void getApproveDetail(String id, final int menuId, String nodeInstanceId) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("dataPkId", id);
        params.put("nodeInstanceId", FormatUtil.formatNotNullId(nodeInstanceId));
        Observable observable;
        MessageApiService apiService = getApiService(MessageApiService.class);
        // the menu id decides which detail endpoint is queried and which form is shown
        switch (menuId) {
            // Ids 20001 and 20005 share the payment form endpoint, 20003 uses the signet endpoint,
            // and every other id falls to the general audit form.
            case 20001:
            case 20005:
                observable = apiService.getOperatorAuditPaymentFormById(params);
                break;
            case 20003:
                observable = apiService.getOperatorSignetById(params);
                break;
            default:
                observable = apiService.getOperatorAuditFormById(params);
                break;
        }
        addObservable(observable, new BaseErrorSubsribe<BaseResponse, FormApproveDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse apiResult) {
                // The same id split as the request switch, so each cast matches the bean that
                // endpoint returns; if the two switches differ, the cast throws
                // ClassCastException.
                switch (menuId) {
                    case 20001:
                    case 20005:
                        mView.initApplyForm((RequestApproveDetailBean) apiResult.data);
                        break;
                    case 20003:
                        mView.initPrintingForm((PrintingApproveDetailBean) apiResult.data);
                        break;
                    default:
                        mView.initGeneralForm((GeneralApproveDetailBean) apiResult.data);
                        break;
                }
            }
        }, true);
    }

    @Override
    public void setCatalogId(String catalogId) {
        mCatalogId = catalogId;
    }

    @Override
    public void setLastMoney(String money) {
        mMoney = money;
    }

    @Override
    public void isAgreeAuditForm(CompactAddQrrBean comPactBean, String status) {
        CompactService apiService = getApiService(CompactService.class);
        // Sends the contract bean and the status string through the contract service.
        addObservable(apiService.isAgreeAuditForm(comPactBean, status), new BaseListSubsribe<BaseResponse<AuditFormBean>, FormApproveDetailContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<AuditFormBean> apiResult) {
                getView().loadError();
            }
        }, true);
    }

    @Override
    public void getFlow() {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        // The menu id is fixed at 20001 whatever form is shown; company, org and user ids come
        // from SpUtil.
        params.put("menuId", 20001);
        params.put("companyId", SpUtil.getCompanyId());
        params.put("orgId", SpUtil.getOrgId());
        params.put("userId", SpUtil.getUserId());

        CompactService apiService = getApiService(CompactService.class);
        addObservable(apiService.getFlowQuery(params), new BaseListSubsribe<BaseResponse<FlowBean>, FormApproveDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<FlowBean> apiResult) {
                // The flow bean goes straight to the view unchanged.
                getView().initFlowBean(apiResult.data);
            }
        });

    }

    @Override
    public void specialApprove(String detailId, int auditResult, String auditDesc, String nodeInstanceId) {
        // Fills every field here: description, result, data id, node instance, the current user
        // and the stored catalog id; lastMoney is never set on this path.
        FormApproveUploadBean bean = new FormApproveUploadBean();
        bean.auditDesc = auditDesc;
        bean.auditResult = auditResult;
        bean.dataPkId = detailId;
        bean.nodeInstanceId = nodeInstanceId;
        bean.auditUserId = SpUtil.getUserId();
        bean.catalogId = mCatalogId;

        // The same URL that getApproveUrl returns.
        String url = "common/outreach/operator/operatorConfirm";
        WorkFlowApiService apiService = getApiService(WorkFlowApiService.class);
        Observable observable = apiService.approve(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean)), url);
        // The base class's approveService handles the response, given the audit result.
        approveService(observable, auditResult);
    }

    @Override
    protected String getApproveUrl() {
        return "common/outreach/operator/operatorConfirm";
    }

    @Override
    protected BaseApproveUploadBean getApproveUploadBean(String detailId, int auditResult, String auditDesc, String nodeInstanceId) {
        // Only catalogId and lastMoney are set; none of the method's parameters are copied into
        // this bean.
        FormApproveUploadBean bean = new FormApproveUploadBean();
        bean.catalogId = mCatalogId;
        bean.lastMoney = mMoney;
        return bean;
    }
}
