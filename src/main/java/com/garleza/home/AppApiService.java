/*
 * Declares Retrofit endpoints that each return an RxJava Observable wrapping a BaseResponse. They
 * cover menu and privilege lists, rolling notices, banner images, corner-marker counts, switching
 * and listing companies, user location rules, mall configuration and company order state. All but
 * getIsUpMarket are form-encoded POSTs that take a field map or a single field; getIsUpMarket is a
 * GET with a query map. The string constants are relative privilege paths that can be passed as
 * the @Url argument of queryMenuList or getMenuOperation.
 */
package com.garleza.home;

import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.home.bean.AppCompanyListBean;
import com.garleza.home.bean.BannerBean;
import com.garleza.home.bean.LocationRuleBean;
import com.garleza.home.bean.MenuInfoBean;
import com.garleza.home.bean.MenuListBean;
import com.garleza.home.bean.MenuOperationListBean;
import com.garleza.home.bean.NoticeListBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.MenuCornerMarkerBean;
import com.garleza.model.bean.UserInfo;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface AppApiService {

    /**
     * 查询用户有权限
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<MenuListBean>>> queryMenuList(@FieldMap Map<String, Object> params, @Url String foot);

    /**
     * 查询用户菜单集合版本号
     */
    @FormUrlEncoded
    @POST("/usercent/privilege/querUserPrivilegeTreeVersion")
    Observable<BaseResponse<MenuInfoBean>> querUserPrivilegeTreeVersion(@FieldMap Map<String, Object> params);

    /**
     * 获得客户端首页轮滚消息
     */
    @FormUrlEncoded
    @POST("common/notice/queryRollNoticeList")
    Observable<BaseResponse<List<NoticeListBean>>> queryRollNoticeList(@FieldMap Map<String, Object> params);

    /***
     * 查询用户全部权限(所有权限)
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<MenuOperationListBean>>> getMenuOperation(@FieldMap Map<String, Object> params, @Url String foot);


    /**
     * Posts the map's entries as form fields and returns the banner image list.
     */
    @FormUrlEncoded
    @POST("usercent/appImg/queryHeadImgs")
    Observable<BaseResponse<List<BannerBean>>> getBanner(@FieldMap Map<String, Object> params);

    /**
     * 角标数量值
     */
    @FormUrlEncoded
    @POST("/usercent/privilege/getCornerMarkerNumList")
    Observable<BaseResponse<List<MenuCornerMarkerBean>>> getCornerMarkerNumList(@Field("menuId") String menuId);

    /**
     * 切换公司
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("usercent/user/changeCompany")
    Observable<BaseResponse<UserInfo>> changeCompany(@FieldMap Map<String, Object> params);

    /**
     * Posts the map's entries as form fields and returns the user's company list.
     */
    @FormUrlEncoded
    @POST("usercent/company/company/queryMyCompanyList")
    Observable<BaseResponse<List<AppCompanyListBean>>> queryMyCompanyList(@FieldMap Map<String, Object> params);

    /**
     * 用户定位规则
     *
     * @param accessToken
     * @return
     */
    @FormUrlEncoded
    @POST("usercent/locationRule/queryUserLocationRule")
    Observable<BaseResponse<LocationRuleBean>> queryUserLocationRule(@Field("accessToken") String accessToken);

    /**
     * 获取商城配置信息
     *
     * @param params
     * @return
     */
    @GET("mall/config")
    Observable<BaseResponse<BaseProjectMarketBean>> getIsUpMarket(@QueryMap Map<String, Object> params);

    /**
     * 获取非菜单权限集合
     */
    String GET_OFFICE_MENU_OPERATION = "usercent/privilege/getMenuOperation";

    /**
     * 获取二级三级菜单权限点
     */
    String GET_TWO_AND_THREE_PRIVILEGE = "usercent/privilege/querUserPrivilegeTree";

    /**
     * 获取购买之前的菜单、权限、角标集合
     */
    String GET_BEFORE_BUY_MENU = "usercent/privilege/getBeforeBuyMenu";

    /**
     * 获取公司用户报表菜单
     */
    String GET_COMPANY_USER_REPORT_MENU = "usercent/privilege/getComapnyUserReportMenu";

    /**
     * 是否查询 公司付费  单据是否付费 单据状态
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("pay/order/getCompanyOrderState")
    Observable<BaseResponse<Integer>> getCompanyOrderState(@FieldMap Map<String, Object> params);

    /**
     * 获取用户过期公司集合
     */
    String GET_OUT_DATE_COMPANY_MENU = "usercent/privilege/getOutDateCompanyMenu";
}
