/*
 * Declares the supervision HTTP API as a Retrofit interface. Each method sends a form-encoded POST
 * to its path, relative to the base URL of whichever Retrofit instance creates the service, and
 * every entry of the params map becomes one form field. Results come back as RxJava 1 Observables
 * wrapping a BaseResponse whose payload is a bean, a list, a paged BaseListResponse, a String or
 * an Integer. The request is sent only once a subscriber attaches. Three endpoints are exposed
 * only as path constants rather than methods.
 */
package com.garleza.supervise;

import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.supervise.apply.bean.SuperviseApplyMenuListBean;
import com.garleza.supervise.apply.bean.SuperviseCompanyInfoBean;
import com.garleza.supervise.control.CostStatisticsBean;
import com.garleza.supervise.info.bean.SuperviseBusinessRegulateDetailBean;
import com.garleza.supervise.info.bean.SupervisePersonListBean;
import com.garleza.supervise.info.bean.SuperviseProjectInfoMenuBean;
import com.garleza.supervise.info.bean.SuperviseRegulateListPageBean;
import com.garleza.supervise.info.bean.SuperviseRegulateProjectListBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 监管接口
 */
public interface SuperviseApiService {

    /*监管系列*/

    /**
     * 监管-公用-业务监管
     * 重点业务初始化企业信息
     */
    @POST("mc/completeManage/businessRegulate/initRegulateCompanyInfo")
    @FormUrlEncoded
    Observable<BaseResponse<SuperviseCompanyInfoBean>> initRegulateCompanyInfo(@FieldMap Map<String, Object> params);

    /**
     * 监管-业务监管
     * 重点业务监管申请-是否购买监管功能
     */
    @POST("pay/order/getCompanyOrderState")
    @FormUrlEncoded
    Observable<BaseResponse<Integer>> getCompanyOrderState(@FieldMap Map<String, Object> params);

    /**
     * 监管-公用-业务监管
     * 被监管企业查询请求
     */
    @POST("mc/completeManage/businessRegulate/queryRegulateListPage")
    @FormUrlEncoded
    Observable<BaseResponse<BaseListResponse<SuperviseRegulateListPageBean>>> queryRegulateListPage(@FieldMap Map<String, Object> params);

    /**
     * 监管-公用-业务监管
     * 重点业务-删除申请/我的监管中的（已被拒绝或取消）
     */
    @POST("mc/completeManage/businessRegulate/deleteRefuseRegulate")
    @FormUrlEncoded
    Observable<BaseResponse<String>> deleteRefuseRegulate(@FieldMap Map<String, Object> params);

    /**
     * 监管-公用-重点业务监管
     * 重点业务查询申请菜单详情
     */
    @POST("mc/completeManage/businessRegulate/queryApplyMenuList")
    @FormUrlEncoded
    Observable<BaseResponse<List<SuperviseApplyMenuListBean>>> queryApplyMenuList(@FieldMap Map<String, Object> params);

    /**
     * 监管-公用-业务监管
     * 重点业务监管取消
     */
    @POST("mc/completeManage/businessRegulate/cancelRegulate")
    @FormUrlEncoded
    Observable<BaseResponse<String>> cancelRegulate(@FieldMap Map<String, Object> params);

    /**
     * 监管-被监管业务监管
     * 被监管企业查询请求
     */
    @POST("mc/completeManage/businessRegulate/queryRequlateProjectList")
    @FormUrlEncoded
    Observable<BaseResponse<BaseListResponse<SuperviseRegulateProjectListBean>>> queryRegulateProjectList(@FieldMap Map<String, Object> params);

    /**
     * Interface fields are implicitly public static final, so this path is a compile-time
     * constant. No method here sends it, so whichever code calls this endpoint builds the request
     * itself from the path.
     */
    String SAVE_REGULATE_APPLY = "mc/completeManage/businessRegulate/saveRegulateApply";

    /**
     * Like SAVE_REGULATE_APPLY, this is a bare path with no request method declared here. Code
     * that sends it must supply its own HTTP method and encoding, which the annotated methods
     * otherwise fix as a form-encoded POST.
     */
    String UPDATE_BUSINESS_REGULATE = "mc/completeManage/businessRegulate/updateBusinessRegulate";

    /**
     * 监管-公用-业务监管
     * 获取被监管业务名称列表(我的监管页面请求)
     */
    @POST("mc/completeManage/businessRegulate/queryBusinessRegulateApplyDetail")
    @FormUrlEncoded
    Observable<BaseResponse<SuperviseBusinessRegulateDetailBean>> queryBusinessRegulateApplyDetail(@FieldMap Map<String, Object> params);

    /**
     * 监管-公用-企业监管
     * 结算账户配置(我的进度页面请求)
     */
    @POST("mc/completeManage/businessRegulate/queryBusinessRegulateDetail")
    @FormUrlEncoded
    Observable<BaseResponse<SuperviseBusinessRegulateDetailBean>> queryBusinessRegulateDetail(@FieldMap Map<String, Object> params);

    String CONFORM_OPERATE = "mc/completeManage/businessRegulate/conformOperate";

    /**
     * 决算账户配置初始化监管菜单
     */
    @POST("mc/completeManage/businessRegulate/queryRegulateProjectMenuDetail")
    @FormUrlEncoded
    Observable<BaseResponse<SuperviseProjectInfoMenuBean>> queryRegulateProjectMenuDetail(@FieldMap Map<String, Object> params);

    /**
     * 决算账户配置初始化监管菜单数据
     */
    @POST("mc/completeManage/businessRegulate/queryRegulateProjectUserList")
    @FormUrlEncoded
    Observable<BaseResponse<List<SupervisePersonListBean>>> queryRegulateProjectUserList(@FieldMap Map<String, Object> params);



    /*进度监管*/

    /**
     * 监管-被监管业务进度管理
     */
    @POST("mc/constructManage/scheduleManage/reportSchedule")
    @FormUrlEncoded
    Observable<BaseResponse<String>> reportSchedule(@FieldMap Map<String, Object> params);

    /**
     * 监管-被监管企业请四算监管-人员费用-历史四算数据
     * 四算汇总口径
     */
    @POST("mc/fourCost/personnel/personnelCost/reportQueryFourCost")
    @FormUrlEncoded
    Observable<BaseResponse<CostStatisticsBean>> reportQueryFourCost(@FieldMap Map<String, Object> params);

}
