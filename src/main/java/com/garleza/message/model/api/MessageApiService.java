package com.garleza.message.model.api;

import com.garleza.message.form.bean.GeneralApproveDetailBean;
import com.garleza.message.form.bean.PrintingApproveDetailBean;
import com.garleza.message.form.bean.RequestApproveDetailBean;
import com.garleza.message.friend.bean.GetUserByAccountBean;
import com.garleza.message.friend.bean.MessageFriendDetailBean;
import com.garleza.message.friend.bean.MessageGetApplyByIdBean;
import com.garleza.message.setting.ChatPersonBean;
import com.garleza.model.bean.BaseResponse;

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
import retrofit2.http.Url;

import rx.Observable;

/**
 * 消息模块接口
 */
public interface MessageApiService {

    /**
     * 群成员头像昵称
     */
    @FormUrlEncoded
    @POST("common/easemob/queryGroupUserList")
    Observable<BaseResponse<List<ChatPersonBean>>> getEaseGroupMembersIcon(@FieldMap Map<String, Object> params);

    /**
     * 拉人进群
     */
    @FormUrlEncoded
    @POST("common/easemob/addImtoGroups")
    Observable<BaseResponse> addImtoGroups(@FieldMap Map<String, Object> params);

    /**
     * 付款申请单详情
     */
    @FormUrlEncoded
    @POST("common/outreach/operator/getOperatorAuditPaymentFormById")
    Observable<BaseResponse<RequestApproveDetailBean>> getOperatorAuditPaymentFormById(@FieldMap Map<String, Object> params);

    /**
     * 用印申请单详情
     */
    @FormUrlEncoded
    @POST("common/outreach/operator/getOperatorSignetById")
    Observable<BaseResponse<PrintingApproveDetailBean>> getOperatorSignetById(@FieldMap Map<String, Object> params);

    /**
     * 通用审批单详情
     */
    @FormUrlEncoded
    @POST("common/outreach/operator/getOperatorAuditFormById")
    Observable<BaseResponse<GeneralApproveDetailBean>> getOperatorAuditFormById(@FieldMap Map<String, Object> params);

    /**
     * 处理好友申请
     */
    @FormUrlEncoded
    @POST("usercent/friend/handleApplication")
    Observable<BaseResponse<String>> handleApplication(@FieldMap Map<String, Object> params);

    /**
     * 修改好友备注
     */
    @FormUrlEncoded
    @POST("usercent/friend/updateFriendDesc")
    Observable<BaseResponse<String>> updateFriendDesc(@FieldMap Map<String, Object> params);

    /**
     * 删除好友
     */
    @FormUrlEncoded
    @POST("usercent/friend/deleteFriendById")
    Observable<BaseResponse<String>> deleteFriendById(@FieldMap Map<String, Object> params);

    /**
     * 好友申请详情
     */
    @FormUrlEncoded
    @POST("usercent/friend/getApplyById")
    Observable<BaseResponse<MessageGetApplyByIdBean>> getApplyById(@FieldMap Map<String, Object> params);

    /**
     * 好友详情
     */
    @FormUrlEncoded
    @POST("usercent/friend/getUserById")
    Observable<BaseResponse<MessageFriendDetailBean>> getUserById(@FieldMap Map<String, Object> params);

    /**
     * 发送好友申请
     */
    @Headers({"Content-type:application/json"})
    @POST("usercent/friend/sendApplication")
    Observable<BaseResponse<String>> sendApplication(@Body RequestBody body, @Query("accessToken") String accessToken);

    /**
     * 按账号查找用户
     */
    @FormUrlEncoded
    @POST("usercent/user/queryUserListByAccount")
    Observable<BaseResponse<List<GetUserByAccountBean>>> getUserByAccount(@FieldMap Map<String, Object> params);

    /**
     * 扫码登录电脑版，url 已带全部参数
     */
    @GET
    Observable<BaseResponse> scans(@Url String url);
}
