/*
 * Retrofit endpoint declarations for user center and mall calls, each returning an RxJava
 * Observable of BaseResponse. Three request styles appear: form fields from a map via
 * FormUrlEncoded and FieldMap, a caller-built JSON RequestBody with a Content-type header, and
 * query parameters. A call does not run until its Observable is subscribed. Relative paths resolve
 * against the base URL of the Retrofit instance that creates the interface.
 */
package com.garleza.qdbb;

import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.qdbb.login.bean.CaptchaValidationBean;
import com.garleza.qdbb.login.business.bean.BbBusinessBean;
import com.garleza.qdbb.my.bean.BbPersonalInfoBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * FieldMap sends each value's toString as a form field, and Retrofit rejects null keys or values.
 * A null imgCodeKey is left out of the query. updateUserInfo uses a raw BaseResponse, so its data
 * gets no typed conversion, and it puts accessToken on the URL beside the JSON body.
 * verifiedPerson returns Integer data, which is null if absent, so unboxing it unchecked can
 * throw.
 */
public interface BbApiService {

    /**
     * 校验token是否有效，data 为 "1002" 时需重新登录
     */
    @FormUrlEncoded
    @POST("usercent/user/validateToken")
    Observable<BaseResponse<String>> validateToken(@FieldMap Map<String, Object> params);

    /**
     * 获取图形验证码，imgCodeKey 可为 null
     */
    @POST("usercent/captcha/getCaptchaImage")
    Observable<BaseResponse<CaptchaValidationBean>> getCaptchaImage(@Query("imgCodeKey") String imgCodeKey);

    /**
     * 忘记密码 发送短信验证码
     */
    @FormUrlEncoded
    @POST("usercent/sms/verifyCodeModifyPwd")
    Observable<BaseResponse<String>> verifyCodeModifyPwd(@FieldMap Map<String, Object> params);

    /**
     * 忘记密码 提交新密码
     */
    @FormUrlEncoded
    @POST("usercent/user/referModifyPwd")
    Observable<BaseResponse<String>> referModifyPwd(@FieldMap Map<String, Object> params);

    /**
     * 注册 发送短信验证码
     */
    @FormUrlEncoded
    @POST("usercent/sms/verifyCodeRegister")
    Observable<BaseResponse<String>> verifyCodeRegister(@FieldMap Map<String, Object> params);

    /**
     * 注册 校验短信验证码
     */
    @FormUrlEncoded
    @POST("usercent/sms/referRegister")
    Observable<BaseResponse<String>> referRegister(@FieldMap Map<String, Object> params);

    /**
     * 获取商城配置信息
     */
    @GET("mall/config")
    Observable<BaseResponse<BaseProjectMarketBean>> getMarketInfo(@QueryMap Map<String, Object> params);

    /**
     * 注册
     */
    @Headers({"Content-type:application/json"})
    @POST("usercent/user/bbRegister")
    Observable<BaseResponse<String>> bbRegister(@Body RequestBody body);

    /**
     * 首次登录 发布业务信息
     */
    @Headers({"Content-type:application/json"})
    @POST("mall/goods/publishGoods")
    Observable<BaseResponse<String>> publishGoods(@Body RequestBody body);

    /**
     * 业务范围 goodTypeId 下一级列表
     */
    @FormUrlEncoded
    @POST("mall/goodsType/queryBusinessItemList")
    Observable<BaseResponse<List<BbBusinessBean>>> queryBusinessItemList(@FieldMap Map<String, Object> params);

    /**
     * 修改用户信息
     */
    @Headers({"Content-type:application/json"})
    @POST("usercent/user/updateUserInfo")
    Observable<BaseResponse> updateUserInfo(@Body RequestBody body, @Query("accessToken") String accessToken);

    /**
     * 个人信息
     */
    @FormUrlEncoded
    @POST("usercent/user/querySaasUserById")
    Observable<BaseResponse<BbPersonalInfoBean>> querySaasUserById(@FieldMap Map<String, Object> params);

    /**
     * 是否实名认证，1 已认证
     */
    @FormUrlEncoded
    @POST("usercent/user/verifiedPerson")
    Observable<BaseResponse<Integer>> verifiedPerson(@FieldMap Map<String, Object> params);
}
