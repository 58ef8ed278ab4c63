/*
 * A Retrofit interface for user, company, order and payment endpoints. Retrofit builds the
 * implementation, and each method returns an RxJava Observable whose POST is sent when it is
 * subscribed. Most calls send a map as form fields and get a BaseResponse wrapper. The JSON calls
 * take a RequestBody the caller builds, and the multipart calls take a list of prepared parts.
 * Paths that start with a slash resolve from the host root and drop any path in the base URL; the
 * rest resolve under the base URL's path.
 */
package com.garleza.my;

import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.UserInfo;
import com.garleza.my.company.auth.bean.AuthResultBean;
import com.garleza.my.company.auth.bean.CompanyQueryIndustryListBean;
import com.garleza.my.company.auth.bean.MyCompanyDetailBean;
import com.garleza.my.companyapproval.bean.CityListItemBean;
import com.garleza.my.companyapproval.bean.CompanyInfoBean;
import com.garleza.my.companyapproval.bean.IndustryTypeBean;
import com.garleza.my.companyapproval.bean.InitBuyServiceBean;
import com.garleza.my.companyapproval.bean.InitSureBuyInfoBean;
import com.garleza.my.companyapproval.bean.OrderListItemBean;
import com.garleza.my.companyapproval.bean.PayOrderInfoBean;
import com.garleza.my.companyapproval.bean.ProvinceListItemBean;
import com.garleza.my.invoice.bean.MyInvoiceInfoBean;
import com.garleza.my.setting.bean.MyCompanyListBean;
import com.garleza.my.setting.bean.MyCreateCompanyBean;
import com.garleza.my.setting.bean.MyEntrySetBean;
import com.garleza.my.setting.bean.MySettingInfoBean;
import com.garleza.my.stat.StatBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface MyApiService {

    /**
     * These path constants use the same relative form as the annotation paths, with no leading
     * slash.
     */
    String ADD_COMPANY_AUTHEN = "mall/companyAuthen/addCompanyAuthen";

    String ADD_COMPANY_TAX_INFO = "usercent/company/company/addCompanyTaxInfo";
    String UPDATE_COMPANY_TAX_INFO = "usercent/company/company/updateCompanyTaxInfo";

    String ADD_SYSFEEDBACK = "usercent/sysFeedBack/addSysFeedback";

    @FormUrlEncoded
    @POST("usercent/user/querySaasUserById")
    Observable<BaseResponse<MySettingInfoBean>> querySaasUserById(@FieldMap Map<String, Object> map);

    /**
     * Returns a UserInfo in the response, as setUpMainCompany does.
     */
    @FormUrlEncoded
    @POST("usercent/user/changeCompany")
    Observable<BaseResponse<UserInfo>> changeCompany(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("usercent/user/entrySetPage")
    Observable<BaseResponse<MyEntrySetBean>> entrySetPage(@FieldMap Map<String, Object> map);
    /**
     * The method name and the path differ: this method posts to getCompanyById.
     */
    @FormUrlEncoded
    @POST("usercent/company/certification/getCompanyById")
    Observable<BaseResponse<CompanyInfoBean>> getCompanyInfo(@FieldMap Map<String, Object> map);

    //获取 行业 地区等 集合
    @FormUrlEncoded
    @POST("common/item/queryDictionaryItem")
    Observable<BaseResponse<List<IndustryTypeBean>>> getIndustryType(@FieldMap Map<String, Object> map);
    @Multipart
    @POST("usercent/company/certification/updateCompanyCertification")
    Observable<BaseResponse> uploadCompanyApproval(@Part List<MultipartBody.Part> map);
    //获取报表统计列表
    @FormUrlEncoded
    @POST("usercent/privilege/getComapnyUserReportMenu")
    Observable<BaseResponse<List<IndustryTypeBean>>> getComapnyUserReportMenu(@FieldMap Map<String, Object> map);
    //获取购买服务页面
    @FormUrlEncoded
    @POST("usercent/product/queryProductById")
    Observable<BaseResponse<InitBuyServiceBean>> getProductById(@FieldMap Map<String, Object> map);

    //获取确定购买页面
    @FormUrlEncoded
    @POST("pay/order/getOrderById")
    Observable<BaseResponse<InitSureBuyInfoBean>> getSureBuyInfo(@FieldMap Map<String, Object> map);

    //获取初始化认证数据
    @FormUrlEncoded
    @POST("/usercent/company/companyAuth/queryCompanyAuthInfo")
    Observable<BaseResponse<AuthResultBean>> initAuthen(@FieldMap Map<String, Object> map);

    //创建订单（下单）
    @Headers({"Content-type:application/json"})
    @POST("pay/order/createOrder")
    Observable<BaseResponse<String>> uploadeBuy(@Body RequestBody map);

    @FormUrlEncoded
    @POST("common/area/queryAllProvinceList")
    Observable<BaseResponse<List<ProvinceListItemBean>>> queryAllProvinceList(@FieldMap Map<String, Object> map);
    /**
     * The caller builds the JSON RequestBody, and the access token travels in the URL as the
     * accessToken query parameter.
     */
    @Headers({"Content-type:application/json"})
    @POST("usercent/user/updateCompanyUserInfo")
    Observable<BaseResponse> updateUserInfo(@Body RequestBody map, @Query("accessToken") String token);
    //根据省份id 获取省份内城市列表
    @POST("/common/area/reQueryCityListByProvinceId")
    @FormUrlEncoded
    Observable<BaseResponse<List<CityListItemBean>>> queryCityList(@FieldMap Map<String, Object> map);
    //根据签名信息轮询查询支付结果
    @POST("pay/order/validatePaySign")
    @FormUrlEncoded
    Observable<BaseResponse<String>> validatePaySign(@Field("payStr") String payStr, @Query("channelId") String channelId, @Query("accessToken")String accessToken);

    //创建支付记录
    @POST("pay/order/prepay")
    @FormUrlEncoded
    Observable<BaseResponse<String>> prePay(@FieldMap Map<String, Object> map);
    /**
     * The leading slash makes this path resolve from the host root. The JSON body and token are
     * passed as in updateUserInfo.
     */
    @POST("/usercent/company/companyAuth/saveCompanyAuth")
    @Headers({"Content-type:application/json"})
    Observable<BaseResponse> addCompanyAuthen(@Body RequestBody map, @Query("accessToken")String token);

    //获取订单列表
    @POST("pay/order/queryPayOrderList")
    @FormUrlEncoded
    Observable<BaseResponse<BaseListResponse<OrderListItemBean>>> queryOrderList(@FieldMap Map<String, Object> map);

    //获取公司详情信息
    @POST("usercent/company/company/queryCompanyInfo")
    @FormUrlEncoded
    Observable<BaseResponse<MyCompanyDetailBean>> queryCompanyDetail(@FieldMap Map<String, Object> map);

    @POST("usercent/company/company/queryCompanyTaxInfo")
    @FormUrlEncoded
    Observable<BaseResponse<MyInvoiceInfoBean>> queryCompanyTaxInfo(@FieldMap Map<String, Object> map);

    //获取行业列表
    @POST("/mall/publicityCompany/queryIndustryList")
    @FormUrlEncoded
    Observable<BaseResponse<List<CompanyQueryIndustryListBean>>> queryIndustryList(@FieldMap Map<String, Object> map);
    // 新建 修改公司信息
    @POST("usercent/company/certification/updateCompanyIntroduction")
    @Multipart
    Observable<BaseResponse> updateCompanyDetail(@Part List<MultipartBody.Part> file);
    //根据当前用户获取公司 列表信息
    @FormUrlEncoded
    @POST("usercent/company/company/queryMyCompanyList")
    Observable<BaseResponse<List<MyCompanyListBean>>> queryMyCompanyList(@FieldMap Map<String, Object> map);

    //获取最新订单
    @FormUrlEncoded
    @POST("pay/order/getLastOrder")
    Observable<BaseResponse<PayOrderInfoBean>> getLastOrder(@FieldMap Map<String, Object> map);
    // 查询公司订单状态
    @FormUrlEncoded
    @POST("pay/order/getCompanyOrderState")
    Observable<BaseResponse<Integer>> getCompanyOrderState(@FieldMap Map<String, Object> map);
    @FormUrlEncoded
    @POST("usercent/user/appUserCancel")
    Observable<BaseResponse<String>> appUserCancel(@FieldMap Map<String, Object> map);

    /**
     * The method is named pcLoginOut but posts to usercent/user/loginOut.
     */
    @FormUrlEncoded
    @POST("usercent/user/loginOut")
    Observable<BaseResponse<String>> pcLoginOut(@FieldMap Map<String, Object> map);
    // 校验新公司
    @FormUrlEncoded
    @POST("usercent/company/company/validateNewCompany")
    Observable<BaseResponse<String>> validateNewCompany(@FieldMap Map<String, Object> map);
    // 注册公司
    @FormUrlEncoded
    @POST("usercent/user/addCompanyRegister")
    Observable<BaseResponse<MyCreateCompanyBean>> addCompanyRegister(@FieldMap Map<String, Object> map);
    /**
     * Posts to the same disbandCompany path as disbandCompany below, with the same form map and
     * String result.
     */
    @FormUrlEncoded
    @POST("/usercent/company/company/disbandCompany")
    Observable<BaseResponse<String>> queryQdtCompanyAuthState(@FieldMap Map<String, Object> map);
    // 设置主公司
    @FormUrlEncoded
    @POST("usercent/company/company/setUpMainCompany")
    Observable<BaseResponse<UserInfo>> setUpMainCompany(@FieldMap Map<String, Object> map);

    /**
     * This method and the next both return a StatBean. The next one posts to the Version form of
     * the path, resolved from the host root.
     */
    @FormUrlEncoded
    @POST("usercent/privilege/querUserPrivilegeTree")
    Observable<BaseResponse<StatBean>> getStatisticMenuList(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/usercent/privilege/querUserPrivilegeTreeVersion")
    Observable<BaseResponse<StatBean>> querUserPrivilegeTreeVersion(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("/usercent/company/company/disbandCompany")
    Observable<BaseResponse<String>> disbandCompany(@FieldMap Map<String, Object> map);

    @POST("/usercent/company/company/disbandCompanyVerifyCode")
    Observable<BaseResponse<String>> disbandCompanyVerifyCode();
}
