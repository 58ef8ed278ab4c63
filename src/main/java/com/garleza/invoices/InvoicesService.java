package com.garleza.invoices;

import com.garleza.invoices.beans.AddApproveBean;
import com.garleza.invoices.beans.CostTypeBean;
import com.garleza.invoices.beans.DelApproveBean;
import com.garleza.invoices.beans.InvoiceAmountBean;
import com.garleza.invoices.beans.InvoiceBean;
import com.garleza.invoices.beans.InvoiceDictionaryBean;
import com.garleza.invoices.beans.InvoiceManagerBean;
import com.garleza.invoices.beans.InvoicesContractBean;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * 发票
 */
public interface InvoicesService {
    /**
     * 查询发票列表分页
     */
    @Headers("Content-type:application/json")
    @POST("finance/invoice/queryInvoiceListPage")
    Observable<BaseResponse<BaseListResponse<InvoiceBean>>> queryInvoiceListPage(@Body RequestBody body,
                                                                                 @QueryMap Map<String, Object> params);

    /**
     * 查询发票已收发票、未收发票金额
     */
    @Headers("Content-type:application/json")
    @POST("finance/invoice/queryInvocePageAmount")
    Observable<BaseResponse<InvoiceAmountBean>> queryInvocePageAmount(@Body RequestBody body,
                                                                             @QueryMap() Map<String, Object> params);

    /**
     * 查询发票管理列表
     */
    @Headers("Content-type:application/json")
    @POST("finance/invoice/queryInvoiceManageListPage")
    Observable<BaseResponse<BaseListResponse<InvoiceManagerBean>>> queryInvoiceManageListPage(@Body RequestBody body,
                                                                                              @QueryMap() Map<String, Object> params);

    /**
     * 查询费用项字典列表
     */
    @Headers("Content-type:application/json")
    @POST("finance/invoice/queryCostItemList")
    Observable<BaseResponse<List<InvoiceDictionaryBean>>> queryCostItemList(@QueryMap() Map<String, Object> params);

    /**
     * 费用类型列表(创建发票，选择类型)
     */
    @POST("/finance/invoice/queryCostItemList")
    Observable<BaseResponse<List<CostTypeBean>>> queryCostItemList();

    /**
     * 根据发票ID查询审批
     */
    @FormUrlEncoded
    @POST("/finance/invoice/queryInvoiceById")
    Observable<BaseResponse<AddApproveBean>> queryInvoiceById(@Field("invoiceId") String id);

    /**
     * 添加发票
     */
    String ADD_INVOICES = "/finance/invoice/addInvoice";

    /**
     * 查询发票合同列表分页
     */
    @FormUrlEncoded
    @POST("finance/invoice/queryInvoiceContractListPage")
    Observable<BaseResponse<BaseListResponse<InvoicesContractBean>>> queryContractListPage(@FieldMap Map<String, Object> params);

    /**
     * 删除发票审批页详情
     */
    @FormUrlEncoded
    @POST("/finance/invoice/queryInvoiceCancelById")
    Observable<BaseResponse<DelApproveBean>> queryInvoiceCancelById(@Field("cancelId") String id);

    /**
     * 删除发票
     */
    String DELETE_INVOICE = "/finance/invoice/deleteInvoice";

    /**
     * 操作人确认
     */
    String OPERATOR_CONFIRM ="/finance/invoice/operatorConfirm";
    /**
     * 恢复删除发票
     */
    String DELETE_INVOICE_CANCEL = "/finance/invoice/deleteInvoiceCancel";

    /**
     * 确认审核删除发票
     */
    String OPERATOR_CONFIRM_INVOICE_CANCEL = "/finance/invoice/operatorConfirmInvoiceCancel";
}
