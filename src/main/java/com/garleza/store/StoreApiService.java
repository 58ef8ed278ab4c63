/*
 * Declares the Retrofit service for the mall module. Each annotated method becomes an HTTP POST
 * whose reply is wrapped in an rx Observable of BaseResponse, and the request runs when that
 * Observable is subscribed. Each String constant is an endpoint path built by prefixing IP. Most
 * methods send a Map as form fields. The JSON endpoints instead take a caller-built okhttp
 * RequestBody, and some also send query parameters. Retrofit rejects a FieldMap or QueryMap that
 * holds a null key or value. Methods taking @Url let one signature reach any of the bare path
 * constants that have no method of their own.
 */
package com.garleza.store;

import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.store.auth.bean.StoreAuthStateBean;
import com.garleza.store.auth.bean.StoreCompanyAuthInfoBean;
import com.garleza.store.auth.bean.StoreInitAuthInfoBean;
import com.garleza.store.auth.bean.StorePersonalAuthUploadBean;
import com.garleza.store.auth.bean.StoreQueryIndustryListBean;
import com.garleza.store.auth.bean.StoreResultBean;
import com.garleza.store.category.bean.StoreCategoryBean;
import com.garleza.store.category.bean.StorePublishListBean;
import com.garleza.store.finance.StoreFinanceUploadBean;
import com.garleza.store.goods.bean.StoreGoodsDetailBean;
import com.garleza.store.goods.bean.StoreGoodsListBean;
import com.garleza.store.goods.bean.StorePageBean;
import com.garleza.store.goods.bean.StoreReclassifyBean;
import com.garleza.store.goods.bean.StoreShopDetailBean;
import com.garleza.store.home.bean.StoreHomeBean;
import com.garleza.store.logistics.bean.StoreLogisticsDetailBean;
import com.garleza.store.logistics.bean.StoreLogisticsUploadBean;
import com.garleza.store.logistics.bean.StorePublishInfoDetailBean;
import com.garleza.store.logistics.bean.StorePublishInfoUploadBean;
import com.garleza.store.my.bean.StoreLightenListBean;
import com.garleza.store.my.bean.StoreMyInfoBean;
import com.garleza.store.publish.bean.StoreFeeStateBean;
import com.garleza.store.publish.bean.StorePublishUploadBean;
import com.garleza.store.purchase.bean.StorePurchaseDetailBean;
import com.garleza.store.purchase.bean.StorePurchaseUploadBean;
import com.garleza.store.setting.bean.StoreSettingInfoBean;
import com.garleza.store.shop.bean.StoreMyPublishListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 精简模块网络请求类
 */
public interface StoreApiService {

    String IP = "";
    //文件上传接口
    String UPLOAD_FILE = IP + "common/uploadAttach/uploadFile";

    /************************************商城首页************************************/
    String TALENT_MARKET_DETAIL = IP + "talentMarket/index";
    //就业办 - 人才市场入口
    String TALENT_MARKET_INDEX = IP + "talentMarket/index";
    //就业办 - 求职详情
    String TALENT_MARKET_RESUME_DETAILS = IP + "talentMarket/resumeDetails/";
    //就业办 - 招聘详情
    String TALENT_MARKET_POST_DETAILS = IP + "talentMarket/postDetails/";
    //我的招聘
    String MY_RECRUITMENT = IP + "recruitment/myRecruitment";
    //我的职位
    String MY_JOB = IP + "recruitment/myJob";
    //招聘入口
    String TALENT_MARKET_RECRUITMENT = IP + "recruitment/index";
    //企业展示
    String DISPLAY_ENTERPRISE = IP + "styleDisplay/enterpriseShow";
    //项目展示
    String DISPLAY_PROJECT = IP + "styleDisplay/projectShow";
    //获取商城首页数据
    @FormUrlEncoded
    @POST("mall/goods/queryMallHome")
    Observable<BaseResponse<StoreHomeBean>> queryHomeModule(@FieldMap Map<String, Object> params);

    /************************************搜索相关************************************/
    //搜索
    String SEARCH = IP + "mall/goods/search";
    //分类搜索
    @FormUrlEncoded
    @POST(SEARCH)
    Observable<BaseResponse> searchCategoryList(@FieldMap Map<String, Object> params);

    //商品搜索
    @FormUrlEncoded
    @POST(SEARCH)
    Observable<BaseResponse> searchGoodsList(@FieldMap Map<String, Object> params);

    /************************企业认证************************/
    //商品详情
    String GOODS_DETAIL = IP + "mall/goods/getGoodsById";
    String REFER_TEXT = IP + "mall/companyAuthen/referText";
    //查询商品列表
    String GOODS_LIST_PAGE = IP + "mall/goods/queryGoodsListPage";
    /**
     * Holds the same path as GOODS_LIST_PAGE, so either constant reaches the same endpoint.
     */
    String QUERY_GOODS_LIST_PAGE = IP + "mall/goods/queryGoodsListPage";
    //判断用户是否可免费点亮
    String QUERY_IS_FREE_LIGHT = IP + "mall/order/queryIsFreeLight";
    //更新点亮状态
    String GOODS_LIGHT_CREATE_ORDER = IP + "mall/order/updateLightState";
    //删除商品
    String DELETE_GOODS = IP + "mall/goods/deleteGoods";
    //下架商品
    String OFF_SHELF_GOODS = IP + "mall/goods/offShelfGoods";
    //上架商品
    String SHELVES_GOODS = IP + "mall/goods/shelvesGoods";
    //商品信息预校验
    String PUBLISH_GOODS_VALIDATE = IP + "mall/goods/publishGoodsValidate";
    //查询用户是否通过企业认证
    @FormUrlEncoded
    @POST("mall/companyAuthen/getCompanyAuthenState")
    Observable<BaseResponse<Integer>> getCompanyAuthenState(@FieldMap Map<String, Object> params);

    /************************公司认证REST************************/
    //初始化认证信息
    @FormUrlEncoded
    @POST("mall/companyAuthen/initAuthen")
    Observable<BaseResponse<StoreInitAuthInfoBean>> initAuthen(@FieldMap Map<String, Object> params);

    //查询验证码
    String VERIFY_CODE = IP + "mall/companyAuthen/verifyCode";

    //新建企业认证
    String ADD_COMPANY_AUTHEN = IP + "mall/companyAuthen/addCompanyAuthen";

    //获取最新的认证信息
    @FormUrlEncoded
    @POST("mall/companyAuthen/getCompanyAuthen")
    Observable<BaseResponse<StoreCompanyAuthInfoBean>> getCompanyAuth(@FieldMap Map<String, Object> params);
    //查询审核状态
    @FormUrlEncoded
    @POST("mall/companyAuthen/queryAudit")
    Observable<BaseResponse<StoreResultBean>> companyQueryAudit(@FieldMap Map<String, Object> params);


    /************************个人入驻认证************************/
    //验证用户是否需要认证
    @FormUrlEncoded
    @POST("mall/shop/toRegisterCenter")
    Observable<BaseResponse<StoreAuthStateBean>> toRegisterCenter(@FieldMap Map<String, Object> params);

    //通用请求
    @FormUrlEncoded
    @POST
    Observable<BaseResponse> defaultRequest(@FieldMap Map<String, Object> params, @Url String url);

    //个人认证
    @FormUrlEncoded
    @POST("mall/personAuthen/queryAudit")
    Observable<BaseResponse<StoreResultBean>> personQueryAudit(@FieldMap Map<String, Object> params);

    /**
     * The converter fills StorePersonalAuthUploadBean from the reply, unlike the audit query
     * above, which yields StoreResultBean.
     */
    @FormUrlEncoded
    @POST("mall/personAuthen/queryPerson")
    Observable<BaseResponse<StorePersonalAuthUploadBean>> queryPerson(@FieldMap Map<String, Object> params);

    /**
     * Personal-flow verification call bound to its own method, with a String payload. The
     * company-flow VERIFY_CODE path is only a bare constant.
     */
    @FormUrlEncoded
    @POST("mall/personAuthen/verifyCode")
    Observable<BaseResponse<String>> personalVerifyCode(@FieldMap Map<String, Object> params);

    /**
     * Takes a prebuilt RequestBody instead of a field map, with a fixed JSON content type, so the
     * caller must serialize the payload before calling.
     */
    @Headers("Content-type:application/json")
    @POST("mall/personAuthen/authen")
    Observable<BaseResponse<String>> personalAuthen(@Body RequestBody body);


    /*************************商家中心************************/
    //获取首页个人信息
    @FormUrlEncoded
    @POST("mall/shop/entryPersonCenter")
    Observable<BaseResponse<StoreMyInfoBean>> entryPersonCenter(@FieldMap Map<String, Object> params);

    //我的发布页面列表
    @FormUrlEncoded
    @POST("mall/shop/queryMyPublishPageListPage")
    Observable<BaseResponse<BaseListResponse<StoreMyPublishListBean>>> queryMyPublishPageListPage(@FieldMap Map<String, Object> params);

    //店铺
    String ADD_SHOP = IP + "mall/shop/addShop";
    String UP_SHOP = IP + "mall/shop/upShop";
    /**
     * Sits beside ADD_SHOP and UP_SHOP. None of the three has a typed method here.
     */
    String UPDATE_SHOP = IP + "mall/shop/updateShop";
    /**
     * Posts to the same path as entryPersonCenter but reads the reply as StoreShopDetailBean. The
     * two methods differ only in which bean the converter fills.
     */
    @FormUrlEncoded
    @POST("mall/shop/entryPersonCenter")
    Observable<BaseResponse<StoreShopDetailBean>> getShopById(@FieldMap Map<String, Object> params);

    /*******************************分类页*******************************/
    @FormUrlEncoded
    @POST("mall/goods/queryGoodsTypeTreePageList")
    Observable<BaseResponse<List<StoreCategoryBean>>> queryGoodsTypeTreePageList(@FieldMap Map<String, Object> params);

    /**
     * The result type is a List, so the payload is parsed as a JSON array rather than an object.
     */
    @FormUrlEncoded
    @POST("mall/publicityCompany/queryIndustryList")
    Observable<BaseResponse<List<StoreQueryIndustryListBean>>> queryIndustryList(@FieldMap Map<String, Object> params);

    //查询商品分类
    @FormUrlEncoded
    @POST("mall/goods/queryGoodsTypeChildrenList")
    Observable<BaseResponse<ArrayList<StoreCategoryBean>>> queryGoodsTypeChildrenList(@FieldMap Map<String, Object> params);

    /**
     * The type argument replaces {type} in the path. For example, "goods" targets
     * mall/goods/queryChildrenGoodsPageVo. Retrofit URL-encodes the value by default, so it should
     * be a single path segment.
     */
    @FormUrlEncoded
    @POST("mall/{type}/queryChildrenGoodsPageVo")
    Observable<BaseResponse<StoreReclassifyBean>> queryChildrenGoodsPageVo(@FieldMap Map<String, Object> params, @Path("type") String type);

    //信息列表
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<StorePageBean<StoreGoodsListBean>>> queryInfoListPage(@FieldMap Map<String, Object> params, @Url String url);

    //详情页
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<StoreGoodsDetailBean>> queryInfoById(@FieldMap Map<String, Object> params, @Url String url);


    /*************************通用************************/
    //商品信息预校验
    @FormUrlEncoded
    @POST("mall/goods/publishGoodsValidate")
    Observable<BaseResponse<Integer>> publishGoodsValidate(@FieldMap Map<String, Object> params);

    //获取商品分类列表
    @FormUrlEncoded
    @POST("mall/goods/queryPublishGoodsTypeList")
    Observable<BaseResponse<List<StorePublishListBean>>> queryPublishGoodsTypeList(@FieldMap Map<String, Object> params);

    //获取用户发布物品的状态
    @FormUrlEncoded
    @POST("mall/shop/queryGoodsCurrentState")
    Observable<BaseResponse<Map<String, Integer>>> queryGoodsCurrentState(@FieldMap Map<String, Object> params);

    /*****************************购物车****************************/
    //添加购物车
    @FormUrlEncoded
    @POST("mall/cart/addCart")
    Observable<BaseResponse<Integer>> addCart(@FieldMap Map<String, Object> params);

    //查询购物车数量
    @FormUrlEncoded
    @POST("mall/cart/getMyCartCount")
    Observable<BaseResponse<Integer>> getMyCartCount(@FieldMap Map<String, Object> params);

    //更新购物车
    @FormUrlEncoded
    @POST("mall/cart/updateCart")
    Observable<BaseResponse<Integer>> updateCart(@FieldMap Map<String, Object> params);

    //删除购物车
    @FormUrlEncoded
    @POST("mall/cart/deleteCartById")
    Observable<BaseResponse> deleteCartById(@FieldMap Map<String, Object> params);


    /*****************************收货地址****************************/
    String ADD_RECEIVE_ADDRESS = IP + "mall/receiveAddress/addReceiveAddress";
    /**
     * Add and update addresses have only bare paths, while lookup and delete have methods below.
     */
    String UPDATE_RECEIVE_ADDRESS = IP + "mall/receiveAddress/updateReceiveAddress";

    /**
     * Raw BaseResponse with no type argument, so the payload is not bound to a bean and callers
     * must inspect it themselves.
     */
    @FormUrlEncoded
    @POST("mall/receiveAddress/getReceiveAddressById")
    Observable<BaseResponse> getReceiveAddressById(@FieldMap Map<String, Object> params);

    /**
     * Also untyped. Callers check only the BaseResponse wrapper.
     */
    @FormUrlEncoded
    @POST("mall/receiveAddress/deleteReceiveAddressById")
    Observable<BaseResponse> deleteReceiveAddressById(@FieldMap Map<String, Object> params);


    /*****************************专线****************************/
    String ON_SHELVES_TRANSPORT = IP + "mall/transport/onShelves";
    String DOWN_SHELVES_TRANSPORT = IP + "mall/transport/downShelves";
    /**
     * Delete counterpart to the shelving paths. Reached the same way.
     */
    String DELETE_TRANSPORT_ID = IP + "mall/transport/deleteTransport";

    /**
     * Sends the filter as a JSON body, while each paramsQueryMap entry is appended to the URL as a
     * query parameter. The result shape, StorePageBean of StoreGoodsListBean, is shared with the
     * info, tender and financial list calls.
     */
    @Headers("Content-type:application/json")
    @POST("mall/transport/queryTransportListPage")
    Observable<BaseResponse<StorePageBean<StoreGoodsListBean>>> queryTransportListPage(@Body RequestBody body, @QueryMap Map<String, Object> paramsQueryMap);

    /**
     * Form-encoded lookup whose reply is read into StoreLogisticsDetailBean.
     */
    @FormUrlEncoded
    @POST("mall/transport/queryTransportDetail")
    Observable<BaseResponse<StoreLogisticsDetailBean>> queryTransportDetail(@FieldMap Map<String, Object> paramsMap);

    /**
     * Uses a different path from queryTransportDetail and parses into StoreLogisticsUploadBean
     * rather than the detail bean.
     */
    @FormUrlEncoded
    @POST("mall/transport/getMyTransportDetail")
    Observable<BaseResponse<StoreLogisticsUploadBean>> getMyTransportEdit(@FieldMap Map<String, Object> paramsEdit);

    //查询我的发布数量
    @FormUrlEncoded
    @POST("mall/info/queryMyPublishCount")
    Observable<BaseResponse<Integer>> queryMyPublishCount(@FieldMap Map<String, Object> paramsMap);

    @Headers("Content-type:application/json")
    @POST("mall/transport/saveTransport")
    Observable<BaseResponse<String>> saveTransport(@Body RequestBody body, @Query("accessToken") String accessToken);


    /*****************************信息发布****************************/
    String PUBLISH_INFO_ON_SHELVES = IP + "mall/info/onShelves";
    /**
     * Info shelving paths follow the same bare-constant pattern as the transport ones.
     */
    String PUBLISH_INFO_DOWN_SHELVES = IP + "mall/info/downShelves";
    String PUBLISH_INFO_DELETE = IP + "mall/info/deleteInfo";

    /**
     * Same body-plus-query pattern as queryTransportListPage, with the same page result type.
     */
    @Headers("Content-type:application/json")
    @POST("mall/info/queryMallInfoListPage")
    Observable<BaseResponse<StorePageBean<StoreGoodsListBean>>> queryMallInfoListPage(@Body RequestBody body, @QueryMap Map<String, Object> paramsQueryMap);

    /**
     * Form-encoded detail lookup parsed into StorePublishInfoDetailBean.
     */
    @FormUrlEncoded
    @POST("mall/info/queryMallInfoDetailById")
    Observable<BaseResponse<StorePublishInfoDetailBean>> queryMallInfoDetailById(@FieldMap Map<String, Object> paramsMap);

    /**
     * Reply is read into StoreFeeStateBean.
     */
    @FormUrlEncoded
    @POST("mall/info/queryIsFee")
    Observable<BaseResponse<StoreFeeStateBean>> queryIsFee(@FieldMap Map<String, Object> paramsMap);

    //信息发布重新获取基本信息
    @FormUrlEncoded
    @POST("mall/info/queryMyInfoDetailById")
    Observable<BaseResponse<StorePublishInfoUploadBean>> queryMyInfoEditById(@FieldMap Map<String, Object> paramsEdit);

    /**
     * JSON call with no accessToken query parameter, unlike saveTransport and publishTenders.
     */
    @Headers("Content-type:application/json")
    @POST("mall/info/updateWorkState")
    Observable<BaseResponse<String>> updateWorkState(@Body RequestBody createRequestBody);

    //生成订单
    @FormUrlEncoded
    @POST("mall/order/createPublishOrder")
    Observable<BaseResponse<Map<String, String>>> createPublishOrder(@FieldMap Map<String, Object> paramsPost);

    //查询用户信息类型
    @FormUrlEncoded
    @POST("mall/info/queryInfoType")
    Observable<BaseResponse<Integer>> queryInfoType(@FieldMap Map<String, Object> paramsPost);

    /**
     * Generic JSON poster. The registerAPI value is resolved against the Retrofit base URL, so a
     * relative constant such as PUBLISH_INFO_DELETE gets the base prepended, and an absolute URL
     * is used as given.
     */
    @Headers("Content-type:application/json")
    @POST
    Observable<BaseResponse> upload(@Body RequestBody createRequestBody, @Url String registerAPI, @Query("accessToken") String accessToken);

    /**
     * Works like upload but sends no token parameter and types the payload as String.
     */
    @Headers("Content-type:application/json")
    @POST
    Observable<BaseResponse<String>> publishGoods(@Body RequestBody createRequestBody, @Url String registerAPI);

    /*****************************发布采购公告****************************/
    String PURCHASE_ON_SHELVES = IP + "mall/tender/onShelves";
    /**
     * Tender shelving paths have no typed methods here.
     */
    String PURCHASE_DOWN_SHELVES = IP + "mall/tender/downShelves";
    String PURCHASE_DELETE_TENDER = IP + "mall/tender/deleteTender";

    //采购公告
    @Headers("Content-type:application/json")
    @POST("mall/tender/queryTenderPageVo")
    Observable<BaseResponse<StorePageBean<StoreGoodsListBean>>> queryTenderPageVo(@Body RequestBody body, @QueryMap Map<String, Object> paramsQueryMap);

    /**
     * Same path as getTenderEditById below. This one fills StorePurchaseDetailBean.
     */
    @FormUrlEncoded
    @POST("mall/tender/getTenderById")
    Observable<BaseResponse<StorePurchaseDetailBean>> getTenderById(@FieldMap Map<String, Object> paramsMap);

    /**
     * Repeats the getTenderById request but parses the reply into StorePurchaseUploadBean.
     */
    @FormUrlEncoded
    @POST("mall/tender/getTenderById")
    Observable<BaseResponse<StorePurchaseUploadBean>> getTenderEditById(@FieldMap Map<String, Object> paramsEdit);

    /**
     * Token goes in the query string and the tender data in the JSON body, as in saveTransport.
     */
    @Headers("Content-type:application/json")
    @POST("mall/tender/publishTenders")
    Observable<BaseResponse<String>> publishTenders(@Body RequestBody createRequestBody, @Query("accessToken") String accessToken);

    /*****************************金融服务****************************/
    String FINANCE_ON_SHELVES = IP + "mall/financial/onShelves";
    /**
     * Financial shelving and state paths are bare constants.
     */
    String FINANCE_DOWN_SHELVES = IP + "mall/financial/downShelves";
    /**
     * Financial work-state update path, also without a typed method.
     */
    String FINANCE_UPDATE_WORK_STATE = IP + "mall/financial/updateWorkState";
    /**
     * Delete path for financial entries.
     */
    String FINANCE_DELETE = IP + "mall/financial/deleteFinancail";
    /**
     * Same path that getFinancialEditById posts to through its own annotation.
     */
    String FINANCE_DETAIL = IP + "mall/financial/queryFinancialById";

    //金融服务重新获取基本信息
    @FormUrlEncoded
    @POST("mall/financial/queryMyFinancialDetailById")
    Observable<BaseResponse<StoreFinanceUploadBean>> queryMyFinancialDetailById(@FieldMap Map<String, Object> paramsEdit);

    /**
     * Same body-plus-query list pattern as the other list calls.
     */
    @Headers("Content-type:application/json")
    @POST("mall/financial/queryFinancialListPage")
    Observable<BaseResponse<StorePageBean<StoreGoodsListBean>>> queryFinancialListPage(@Body RequestBody body, @QueryMap Map<String, Object> paramsQueryMap);

    /**
     * Parses into StoreFinanceUploadBean, the same type queryMyFinancialDetailById returns, though
     * the two use different paths.
     */
    @FormUrlEncoded
    @POST("mall/financial/queryFinancialById")
    Observable<BaseResponse<StoreFinanceUploadBean>> getFinancialEditById(@FieldMap Map<String, Object> paramsEdit);

    /**
     * Reads goods data into StorePublishUploadBean.
     */
    @FormUrlEncoded
    @POST("mall/goods/getGoodsEditById")
    Observable<BaseResponse<StorePublishUploadBean>> getGoodsEditById(@FieldMap Map<String, Object> paramsEdit);

    /**
     * Targets the usercent prefix rather than mall. It is still resolved against the same base
     * URL.
     */
    @FormUrlEncoded
    @POST("usercent/user/querySaasUserById")
    Observable<BaseResponse<StoreSettingInfoBean>> querySaasUserById(@FieldMap Map<String, Object> paramsEdit);

    /**
     * Returns a list parsed from a JSON array of StoreLightenListBean.
     */
    @FormUrlEncoded
    @POST("mall/order/queryGoodsLightProductList")
    Observable<BaseResponse<List<StoreLightenListBean>>> queryGoodsLightProductList(@FieldMap Map<String, Object> paramsPost);

    /**
     * Order reply arrives as a String-to-String map, the same shape as createPublishOrder.
     */
    @FormUrlEncoded
    @POST("mall/order/goodsLightCreateOrder")
    Observable<BaseResponse<Map<String, String>>> goodsLightCreateOrder(@FieldMap Map<String, Object> paramsPost);

    //查询商城商品轮播图
    @FormUrlEncoded
    @POST("usercent/appImg/queryMallBannal")
    Observable<BaseResponse<List<String>>> queryMallBanner(@FieldMap Map<String, Object> paramsPost);

    /**
     * Sends the body as JSON and the token as a query parameter, leaving the reply untyped.
     */
    @Headers("Content-type:application/json")
    @POST("usercent/user/updateUserInfo")
    Observable<BaseResponse> updateUserInfo(@Body RequestBody createRequestBody, @Query("accessToken") String accessToken);

}
