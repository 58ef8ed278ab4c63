/*
 * Base presenter for approval detail screens: it maps the current menu id to the server endpoints
 * used to approve, sign-and-approve or withdraw a record, builds the request and reports the
 * outcome to the view. setApproveAndMenuId must run first, because approve, signatureApprove and
 * backOutApproveDetail all branch on mMenuId, and the approval bodies read mApproveDetailId. Menu
 * ids not listed in a switch fall through to the protected hooks getApproveUrl,
 * getApproveUploadBean and getBackOutUrl, which return null here. Requests sent through
 * addObservable pass this class's overrides, which wrap any BaseErrorSubsribe so that a response
 * with code "0" also triggers the view's onDateBackOut before normal handling.
 */
package com.garleza.workflow.presenter;

import android.text.TextUtils;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseErrorSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RxManager;
import com.garleza.model.api.ApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.HttpRequestUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.workflow.api.WorkFlowApiService;
import com.garleza.workflow.bean.BaseApproveUploadBean;
import com.garleza.workflow.bean.FlowDefUploadBean;
import com.garleza.workflow.contract.BaseWorkFlowDetailContract;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Emitter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 详情 presenter 父类
 */
public class BaseWorkFlowDetailPresenter<V extends BaseWorkFlowDetailContract.View> extends BasePresenter<V> implements BaseWorkFlowDetailContract.Presenter {

    /**
     * Menu id that selects the endpoints that approve, signatureApprove and backOutApproveDetail
     * call. It stays 0 until setApproveAndMenuId is called, and 0 sends every request to the hook
     * methods.
     */
    protected int mMenuId;

    /**
     * Id of the record being shown. It is written into dataPkId of the approval body and handed to
     * getApproveUploadBean.
     */
    protected String mApproveDetailId;

    /**
     * Set only by the one-argument constructor and read back only by isSpecial.
     */
    private boolean mIsSpecial;

    public BaseWorkFlowDetailPresenter() {

    }

    public BaseWorkFlowDetailPresenter(boolean isSpecial) {
        mIsSpecial = isSpecial;
    }

    /**
     * 审核或者审批
     *
     * @param type          审核结果，2 为不同意
     * @param content       备注内容
     * @param currentNodeId 当前审核节点
     */
    @Override
    public void approve(int type, String content, String currentNodeId) {
        // Listed menu ids map straight to a record-specific operatorConfirm endpoint; for example,
        // mMenuId 2030350 picks the commonApply URL. Any other id asks getApproveUrl.
        String approveUrl = null;
        switch (mMenuId) {
            case 2010200:
                approveUrl = "checkwork/checkLeave/operatorConfirm";
                break;
            case 2030370:
                approveUrl = "officeWork/applyJob/operatorConfirm";
                break;
            case 2030360:
                approveUrl = "officeWork/applyRegular/operatorConfirm";
                break;
            case 2030000:
            case 2030350:
                approveUrl = "officeWork/commonApply/operatorConfirm";
                break;
            case 2030200:
                approveUrl = "officeWork/contract/operatorConfirm";
                break;
            case 2030340:
                approveUrl = "officeWork/applyRes/operatorConfirm";
                break;
            case 2030330:
                approveUrl = "officeWork/carApproval/operatorConfirm";
                break;
            case 2010300:
                approveUrl = "checkwork/checkrevoke/operatorConfirm";
                break;
            case 2020100:
                approveUrl = "workArrange/dayPlan/operatorConfirm";
                break;
            case 2020210:
                approveUrl = "workArrange/weekPlan/operatorConfirm";
                break;
            case 2020220:
                approveUrl = "workArrange/monthPlan/operatorConfirm";
                break;
            case 2010400:
                approveUrl = "checkwork/extarwork/operatorConfirm";
                break;
            case 2010800:
                approveUrl = "checkwork/checkRest/operatorConfirm";
                break;
            case 2030320:
                approveUrl = "officeWork/buy/operatorConfirm";
                break;
            case 2010500:
                approveUrl = "checkwork/checkout/operatorConfirm";
                break;
            case 2020300:
                approveUrl = "workArrange/problem/operatorConfirm";
                break;
            case 2010600:
                approveUrl = "checkwork/checkOffApply/operatorConfirm";
                break;
            case 3020111:
            case 3020112:
                approveUrl = "mc/constructManage/fourcost/personmachinefee/operatorConfirm";
                break;
            case 3060300:
                approveUrl = "mc/assistantTools/preventionAndCrue/operatorConfirm";
                break;
            default:
                approveUrl = getApproveUrl();
                break;
        }
        // A null or empty URL falls back to the generic workflow audit endpoint. That request
        // posts parameters built from the node id, result and remark rather than a JSON body.
        if (TextUtils.isEmpty(approveUrl)) {
            Map<String, Object> paramDefultUnionMap = HttpParamUtil.getApproveDefaultParams(currentNodeId, type, content);
            approveService(type, paramDefultUnionMap, "oa/workflow/auditWokFlow");
        } else {
            // A record-specific endpoint takes a JSON body. The hook may supply its own bean; when
            // it returns null, a fresh FlowDefUploadBean is used.
            BaseApproveUploadBean bean = getApproveUploadBean(mApproveDetailId, type, content, currentNodeId);
            if (bean == null) {
                bean = new FlowDefUploadBean();
            }
            // Only FlowDefUploadBean instances get the standard fields filled in, and this
            // overwrites any values the hook set. Any other bean type is sent exactly as the hook
            // built it.
            if (bean instanceof FlowDefUploadBean) {
                FlowDefUploadBean flowDefUploadBean = (FlowDefUploadBean) bean;
                flowDefUploadBean.dataPkId = mApproveDetailId;
                flowDefUploadBean.auditDesc = content;
                flowDefUploadBean.auditResult = type;
                flowDefUploadBean.nodeInstanceId = FormatUtil.formatNotNullId(currentNodeId);
                flowDefUploadBean.auditUserId = SpUtil.getUserId();
            }
            approveDefService(type, bean, approveUrl);
        }
    }

    /**
     * Serialises the bean with GsonUtil into a request body, posts it to the given relative URL,
     * then shares the common success handling.
     */
    protected void approveDefService(int type, Object bean, String url) {
        RequestBody defRequestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean));
        Observable<BaseResponse> observable = getApiService(WorkFlowApiService.class).approve(defRequestBody, url);
        approveService(observable, type);
    }

    /**
     * Sends the parameter map to the given URL through the map-based approve API call, then shares
     * the same success handling.
     */
    protected void approveService(int type, Map<String, Object> paramDefultUnionMap, String url) {
        Observable<BaseResponse> observable = getApiService(WorkFlowApiService.class).approve(paramDefultUnionMap, url);
        approveService(observable, type);
    }

    /**
     * 审批接口
     */
    protected void approveService(Observable observable, final int type) {
        // Subscribed through this class's addObservable override with the loading view shown. On
        // success, approveSuccess picks the agree or refuse callback from type.
        addObservable(observable, new BaseSubsribe<BaseResponse, BaseWorkFlowDetailContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                approveSuccess(mView, type);
            }
        }, true);
    }

    @Override
    public boolean isSpecial() {
        return mIsSpecial;
    }

    @Override
    public void specialApprove(String id, final int type, String auditDesc, String nodeInstanceId) {
    }

    /**
     * 签名审批：先上传签名图片，再提交审批
     *
     * @param file 签名文件
     * @param type 同意、拒绝等信号code
     */
    @Override
    public void signatureApprove(final File file, final String id, final int type, final String auditDesc, final String nodeInstanceId) {
        // This switch covers a different set of menu ids from approve; only 3020111 and 3020112
        // appear in both, with the same URL.
        String approveUrl = null;
        switch (mMenuId) {
            // 根据 menuId 判断审批接口
            case 3020103:
                approveUrl = "mc/constructManage/fourcost/costMaterial/operatorConfirm";
                break;
            case 3020104:
                approveUrl = "mc/constructManage/fourCost/projectFee/operatorConfirm";
                break;
            case 3020111:
            case 3020112:
                approveUrl = "mc/constructManage/fourcost/personmachinefee/operatorConfirm";
                break;
            case 3021000:
                approveUrl = "mc/constructManage/projectcashapply/operatorConfirmApplyCash";
                break;
            case 3021001:
                approveUrl = "mc/constructManage/projectcashapply/operatorConfirmExpense";
                break;
            case 2040400:
                approveUrl = "finance/applyCash/operatorConfirmApplyCash";
                break;
            case 2040100:
                approveUrl = "finance/expensePay/operatorConfirm";
                break;
            default:
                approveUrl = getApproveUrl();
                break;
        }
        // When no URL resolves, the method returns without uploading the file or telling the view.
        // This happens when the menu id is not listed and getApproveUrl gives null or empty.
        if (!TextUtils.isEmpty(approveUrl)) {
            ApiService apiService = getApiService(ApiService.class);
            // The loading view is shown here directly because this chain is subscribed by hand
            // rather than through addObservable.
            showLoading(true);
            MultipartBody.Builder multipartBodyBuilder = HttpParamUtil.getMultipartBodyBuilder();
            // The signature file is sent as a multipart part named files, together with the user's
            // current upload image type.
            HttpParamUtil.addFormFileDataPart("files", multipartBodyBuilder, file);
            final String finalApproveUrl = approveUrl;
            // flatMap chains the two calls. The approval request is made only after the upload
            // response arrives, and it carries the uploaded file's URL.
            Observable<BaseResponse> flatMap = apiService.uploadPics(multipartBodyBuilder.build().parts(), SpUtil.getCurrentUploadImgType())
                    .flatMap(new Func1<BaseResponse<List>, Observable<BaseResponse>>() {
                        @Override
                        public Observable<BaseResponse> call(final BaseResponse<List> baseResponse) {
                            if (HttpRequestUtil.isRequestSuccess(baseResponse.code)) {
                                // The first element of the upload result is read as a key-value
                                // map. An empty list throws here, and RxJava turns that into an
                                // error for the subscriber.
                                Map<String, Object> fileJson = (Map<String, Object>) baseResponse.data.get(0);
                                // The bean is built from mApproveDetailId the same way as in
                                // approve, with autographImg also set from the upload's fileUrl.
                                BaseApproveUploadBean bean = getApproveUploadBean(mApproveDetailId, type, auditDesc, nodeInstanceId);
                                if (bean == null) {
                                    bean = new FlowDefUploadBean();
                                }
                                if (bean instanceof FlowDefUploadBean) {
                                    FlowDefUploadBean flowDefUploadBean = (FlowDefUploadBean) bean;
                                    flowDefUploadBean.dataPkId = mApproveDetailId;
                                    flowDefUploadBean.auditDesc = auditDesc;
                                    flowDefUploadBean.auditResult = type;
                                    flowDefUploadBean.nodeInstanceId = FormatUtil.formatNotNullId(nodeInstanceId);
                                    flowDefUploadBean.auditUserId = SpUtil.getUserId();
                                    flowDefUploadBean.autographImg = StringUtil.getNotNullString(fileJson.get("fileUrl"));
                                }
                                RequestBody defRequestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(bean));
                                return getApiService(WorkFlowApiService.class).approve(defRequestBody, finalApproveUrl);
                            } else {
                                // A failed upload skips the approval call and passes the upload
                                // response itself downstream. The subscriber therefore sees the
                                // upload's error code in place of an approval response.
                                return Observable.create(
                                        new Action1<Emitter<BaseResponse>>() {
                                            @Override
                                            public void call(Emitter<BaseResponse> emitter) {
                                                emitter.onNext(baseResponse);
                                            }
                                        }, Emitter.BackpressureMode.BUFFER);
                            }
                        }
                    });
            // Results are delivered through RxManager's scheduler helper, and the subscription is
            // kept in the presenter's composite subscription.
            Subscription subscribe = flatMap.compose(RxManager.<BaseResponse>rxSchedulerHelper())
                    .subscribe(new BaseSubsribe<BaseResponse, ShowLoadView>(getView()) {
                        @Override
                        public void onSuccess(final BaseResponse response) {
                            approveSuccess(getView(), type);
                        }
                    });
            getCompositeSub().add(subscribe);
        }
    }

    /**
     * Shows the success text through showErrorInfo, then calls onRefuseSuccess for type 2 and
     * onAgreeSuccess for every other type value.
     */
    protected void approveSuccess(BaseWorkFlowDetailContract.View view, int type) {
        view.showErrorInfo(StringUtil.getResStr(com.garleza.workflow.R.string.workflow_approve_success));
        if (type == 2) {
            view.onRefuseSuccess();
        } else {
            view.onAgreeSuccess();
        }
    }

    /**
     * Hook for menu ids not in the switches. Returning null or an empty string makes approve use
     * the generic workflow audit endpoint and makes signatureApprove do nothing.
     */
    protected String getApproveUrl() {
        return null;
    }

    /**
     * Hook for a custom approval body. Null makes the caller create a FlowDefUploadBean, and a
     * returned FlowDefUploadBean still has its standard fields overwritten.
     */
    protected BaseApproveUploadBean getApproveUploadBean(String dataId, int auditType, String auditDesc, String nodeId) {
        return null;
    }

    /**
     * Must be called before any approval or withdrawal request, since the endpoints and the body
     * ids come from these two fields.
     */
    public void setApproveAndMenuId(int menuId, String approveDetail) {
        this.mMenuId = menuId;
        this.mApproveDetailId = approveDetail;
    }

    @Override
    public void backOutApproveDetail(final String id) {
        // Each listed menu id pairs a delete endpoint with the parameter name the server expects
        // for id; for example, 2040400 sends id as applyCashId. Some ids share a name, as 2010200
        // and 2010800 both use leaveId.
        String backOutUrl = null;
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        switch (mMenuId) {
            case 2010200:
                backOutUrl = "checkwork/checkLeave/deleteCheckLeave";
                params.put("leaveId", id);
                break;
            case 2040400:
                backOutUrl = "finance/applyCash/deleteApplyCash";
                params.put("applyCashId", id);
                break;
            case 2040100:
                backOutUrl = "finance/expensePay/deleteExpensePay";
                params.put("expensePayId", id);
                break;
            case 2040101:
                backOutUrl = "finance/applyCash/deleteApplyExpensePay";
                params.put("applyExpensePayId", id);
                break;
            case 2030370:
                backOutUrl = "officeWork/applyJob/deleteHrApplyJob";
                params.put("jobId", id);
                break;
            case 2030360:
                backOutUrl = "officeWork/applyRegular/deleteHrApplyRegular";
                params.put("regularId", id);
                break;
            case 2030350:
                backOutUrl = "officeWork/commonApply/deleteCommonApply";
                params.put("applyId", id);
                break;
            case 2030200:
                backOutUrl = "officeWork/contract/deleteContractById";
                params.put("contractId", id);
                break;
            case 2030340:
                backOutUrl = "officeWork/applyRes/deleteOaApplyRes";
                params.put("resId", id);
                break;
            case 2030330:
                backOutUrl = "officeWork/carApproval/deleteCarApply";
                params.put("carId", id);
                break;
            case 2010300:
                backOutUrl = "checkwork/checkrevoke/deleteLeaveRevoke";
                params.put("revokeId", id);
                break;
            case 2020100:
                backOutUrl = "workArrange/dayPlan/deleteDayPlan";
                params.put("dayPlanId", id);
                break;
            case 2020210:
                backOutUrl = "workArrange/weekPlan/deleteWeekPlan";
                params.put("weekPlanId", id);
                break;
            case 2020220:
                backOutUrl = "workArrange/monthPlan/deleteMonthPlan";
                params.put("monthPlanId", id);
                break;
            case 2010400:
                backOutUrl = "checkwork/extarwork/deleteExtarWork";
                params.put("extarWorkId", id);
                break;
            case 2010800:
                backOutUrl = "checkwork/checkRest/deleteRest";
                params.put("leaveId", id);
                break;
            case 2030320:
                backOutUrl = "officeWork/buy/deleteBuySignet";
                params.put("buyId", id);
                break;
            case 2010500:
                backOutUrl = "checkwork/checkout/deleteCheckOut";
                params.put("outId", id);
                break;
            case 2020300:
                backOutUrl = "workArrange/problem/deleteWorkProblem";
                params.put("problemId", id);
                break;
            case 3021000:
                backOutUrl = "mc/constructManage/projectcashapply/deleteApplyCash";
                params.put("applyCashId", id);
                break;
            case 3021001:
                backOutUrl = "mc/constructManage/projectcashapply/deleteCashApplyAudit";
                params.put("cashAuditId", id);
                break;
            case 2010600:
                backOutUrl = "checkwork/checkOffApply/deleteCheckOff";
                params.put("offApplyId", id);
                break;
            case 3020103:
                backOutUrl = "mc/constructManage/fourcost/costMaterial/deleteMaterial";
                params.put("costMaterialId", id);
                break;
            case 3020104:
                backOutUrl = "mc/constructManage/fourCost/projectFee/deleteProjectFee";
                params.put("projectFeeId", id);
                break;
            case 3020111:
            case 3020112:
                backOutUrl = "mc/constructManage/fourcost/personmachinefee/deletePersonMachineFee";
                params.put("costId", id);
                break;
            case 3060300:
                backOutUrl = "mc/assistantTools/preventionAndCrue/deletePreventionAndCrue";
                params.put("diseasesId", id);
                break;
            default:
                // Other ids defer to getBackOutUrl. It receives the same params map, so it can add
                // its own id entry before returning the URL.
                backOutUrl = getBackOutUrl(params, id);
                break;
        }
        // Only a null URL skips the request; on success the view's onBackOutSuccess runs.
        if (backOutUrl != null) {
            Observable<BaseResponse> observable = getApiService(WorkFlowApiService.class).onApproveBackOut(params, backOutUrl);
            addObservable(observable, new BaseSubsribe<BaseResponse, BaseWorkFlowDetailContract.View>(getView()) {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    mView.onBackOutSuccess();
                }
            }, true);
        }
    }

    /**
     * 撤销接口
     *
     * @param paramDefultMap 请求体
     * @param id             主Id
     * @return 撤销URL
     */
    protected String getBackOutUrl(Map<String, Object> paramDefultMap, String id) {
        return null;
    }

    @Override
    public void addObservable(Observable observable, Subscriber subscriber) {
        // Only BaseErrorSubsribe subscribers are wrapped; any other subscriber is passed to the
        // base presenter unchanged.
        if (subscriber instanceof BaseErrorSubsribe) {
            super.addObservable(observable, new SubscriberWrapper(subscriber));
        } else {
            super.addObservable(observable, subscriber);
        }
    }

    @Override
    public void addObservable(Observable observable, Subscriber subscriber, boolean showLoadView) {
        if (subscriber instanceof BaseErrorSubsribe) {
            super.addObservable(observable, new SubscriberWrapper(subscriber), showLoadView);
        } else {
            super.addObservable(observable, subscriber, showLoadView);
        }
    }

    /**
     * Forwards every event to the wrapped subscriber. The super(subscriber) call shares that
     * subscriber's subscription list and backpressure, so unsubscribing one unsubscribes the
     * other.
     */
    private class SubscriberWrapper extends Subscriber {
        private Subscriber mSubscriber;

        public SubscriberWrapper(Subscriber subscriber) {
            super(subscriber);
            mSubscriber = subscriber;
        }

        @Override
        public void onCompleted() {
            mSubscriber.onCompleted();

        }

        @Override
        public void onError(Throwable e) {
            mSubscriber.onError(e);
        }

        @Override
        public void onNext(Object t) {
            // A BaseResponse whose code is exactly "0" notifies the view through onDateBackOut
            // before the wrapped subscriber's own onNext runs. Other values only pass through.
            if (t instanceof BaseResponse && TextUtils.equals(((BaseResponse) t).code, "0")) {
                getView().onDateBackOut();
            }
            mSubscriber.onNext(t);
        }
    }
}
