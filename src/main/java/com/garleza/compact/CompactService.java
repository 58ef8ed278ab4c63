/*
 * Retrofit interface for the contract screens. It declares POST endpoints for contract lists and
 * details, receipt and payment records and their details, receipt type dictionary items, the
 * user's companies, settlement lists and settlement applications, plus the workflow definition
 * lookup and file upload. Every method returns an rx Observable wrapping BaseResponse. Most
 * methods send form-encoded field maps. isAgreeAuditForm and querySettlementList send JSON bodies,
 * and upload receives its full URL at call time through @Url. The String constants are relative
 * paths that no method here binds. They name the add, delete and operator-confirm actions for
 * receipts, payments and settlements.
 */
package com.garleza.compact;

import com.garleza.compact.clearcompact.bean.CompactClearApplyDetailBean;
import com.garleza.compact.clearcompact.bean.CompactClearInfoListBean;
import com.garleza.compact.clearcompact.bean.CompactInfoBean;
import com.garleza.compact.paymentcompact.bean.AuditFormBean;
import com.garleza.compact.paymentcompact.bean.CompactAddQrrBean;
import com.garleza.compact.paymentcompact.bean.CompactDictionaryBean;
import com.garleza.compact.paymentcompact.bean.CompactInfoReceiptListBean;
import com.garleza.compact.paymentcompact.bean.CompactPaymentBean;
import com.garleza.compact.paymentcompact.bean.CompactPaymentDetailBean;
import com.garleza.compact.paymentcompact.bean.CompactPaymentListBean;
import com.garleza.compact.paymentcompact.bean.CompactPaymentStatisticsBean;
import com.garleza.compact.paymentcompact.bean.CompactReceiptDetailBean;
import com.garleza.compact.paymentcompact.bean.MyCompanyListBean;
import com.garleza.compact.paymentcompact.bean.MyContractListBean;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.workflow.bean.FlowBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit builds the implementation, and annotated paths resolve against the base URL of the
 * Retrofit instance that creates it. With Retrofit's RxJava adapter, no request is sent until the
 * returned Observable is subscribed. Paged queries wrap their rows in BaseListResponse, while
 * queryItemList, queryMyCompanyList and querySettlementList return plain lists. isAgreeAuditForm
 * adds the cid as a query parameter alongside its JSON body. upload adds accessToken as a query
 * parameter on whatever URL the caller passes.
 */
public interface CompactService {
    /**
     * 新增合同收款
     */
    String ADD_FEE_CONTRACT_RECEIPT = "finance/feeContractReceipt/addFeeContractReceipt";
    /**
     * 删除合同收款
     */
    String DELETE_CONTRACT_RECEIPT = "finance/feeContractReceipt/deleteContractReceipt";

    /**
     * Operator-confirm path for a contract receipt. It follows the same pattern as
     * OPERATOR_CONFIRM_PAY under feeContractPay and OPERATOR_CONFIRM under settlement, and only
     * the path prefix differs.
     */
    String OPERATOR_CONFIRM_RECEIPT = "finance/feeContractReceipt/operatorConfirm";

    /**
     * 合同管理-新增合同付款
     */
    String ADD_FEE_CONTRACT_PAY = "finance/feeContractPay/addFeeContractPay";
    /**
     * 合同管理-删除付款记录
     */
    String DELETE_CONTRACT_PAY = "finance/feeContractPay/deleteContractPay";
    /**
     * 合同管理-办事处确认
     */
    String OPERATOR_CONFIRM_PAY = "finance/feeContractPay/operatorConfirm";

    /**
     * 新增结算申请
     */
    String ADD_SETTLEMENT = "officeWork/contract/settlement/addSettlement";
    /**
     * 删除结算申请
     */
    String DELETE_SETTLEMENT_BY_ID = "officeWork/contract/settlement/deleteSettlementById";
    /**
     * 结算申请审核通过
     */
    String OPERATOR_CONFIRM = "officeWork/contract/settlement/operatorConfirm";

    /**
     * 获取工作流
     */
    @FormUrlEncoded
    @POST("oa/workflow/getFlowDefByMenuId")
    Observable<BaseResponse<FlowBean>> getFlowQuery(@FieldMap Map<String, Object> params);

    /**
     * 是否同意审核表书
     */
    @Headers("Content-type:application/json")
    @POST("common/outreach/operator/isAgreeAuditForm")
    Observable<BaseResponse<AuditFormBean>> isAgreeAuditForm(@Body CompactAddQrrBean bean, @Query("cid") String cid);

    /**
     * 文件上传的接口
     */
    @Headers("Content-type:application/json")
    @POST
    Observable<BaseResponse> upload(@Body RequestBody body, @Url String url, @Query("accessToken") String accessToken);

    /**
     * 合同管理-查询我的合同列表
     */
    @POST("officeWork/contract/queryWebContractListPage")
    @FormUrlEncoded
    Observable<BaseResponse<BaseListResponse<MyContractListBean>>> queryWebContractListPage(@FieldMap Map<String, Object> params);


    /**
     * 合同管理-查询合同详情
     */
    @POST("officeWork/contract/queryById")
    @FormUrlEncoded
    Observable<BaseResponse<CompactInfoBean>> queryById(@FieldMap Map<String, Object> params);

    /**
     * 合同管理-查询合同款项列表
     */
    @POST("officeWork/contract/queryContractDetailById")
    @FormUrlEncoded
    Observable<BaseResponse<CompactPaymentBean>> queryContractDetailById(@FieldMap Map<String, Object> params);

    /**
     * 合同管理-查询合同列表
     */
    @POST("officeWork/contract/queryContractListPage")
    @FormUrlEncoded
    Observable<BaseResponse<BaseListResponse<CompactPaymentListBean>>> queryContractListPage(@FieldMap Map<String, Object> params);

    /**
     * 合同管理-查询合同付款列表
     */
    @POST("finance/feeContractPay/queryFeeContractPayListByPage")
    @FormUrlEncoded
    Observable<BaseResponse<BaseListResponse<CompactPaymentStatisticsBean>>> queryFeeContractPayListByPage(@FieldMap Map<String, Object> params);

    /**
     * 合同管理-查询合同收款列表
     */
    @POST("finance/feeContractReceipt/queryFeeContractReceiptListByPage")
    @FormUrlEncoded
    Observable<BaseResponse<BaseListResponse<CompactInfoReceiptListBean>>> queryFeeContractReceiptListByPage(@FieldMap Map<String, Object> params);

    /**
     * 合同管理-查询收款详情
     */
    @POST("finance/feeContractReceipt/queryFeeContractReceiptById")
    @FormUrlEncoded
    Observable<BaseResponse<CompactReceiptDetailBean>> queryFeeContractReceiptById(@FieldMap Map<String, Object> params);

    /**
     * 合同管理-查询付款详情
     */
    @POST("finance/feeContractPay/queryFeeContractPayById")
    @FormUrlEncoded
    Observable<BaseResponse<CompactPaymentDetailBean>> queryFeeContractPayById(@FieldMap Map<String, Object> params);


    /**
     * 合同管理-查询合同收款类型列表
     */
    @POST("finance/feeContractReceipt/queryItemList")
    @FormUrlEncoded
    Observable<BaseResponse<List<CompactDictionaryBean>>> queryItemList(@FieldMap Map<String, Object> params);


    /**
     * 查询我的公司列表
     */
    @POST("usercent/company/company/queryMyCompanyList")
    @FormUrlEncoded
    Observable<BaseResponse<List<MyCompanyListBean>>> queryMyCompanyList(@FieldMap Map<String, Object> params);

    /**
     * 查询结算清单
     */
    @POST("officeWork/contract/settlement/querySettlementList")
    @Headers("Content-type:application/json")
    Observable<BaseResponse<List<CompactClearInfoListBean>>> querySettlementList(@Body RequestBody body);

    /**
     * 查询结算申请
     */
    @POST("officeWork/contract/settlement/querySettlementById")
    @FormUrlEncoded
    Observable<BaseResponse<CompactClearApplyDetailBean>> querySettlementById(@FieldMap Map<String, Object> params);
}
