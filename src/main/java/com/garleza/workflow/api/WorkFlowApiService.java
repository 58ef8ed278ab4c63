/*
 * Retrofit declarations for the workflow and approver-lookup endpoints, each returning an RxJava
 * Observable of a BaseResponse. Most methods take the full target as an @Url argument, so callers
 * choose the endpoint at run time. The overloads of approve, getFlowQuery, uploadDefTable and
 * uploadTable differ only in body encoding: form fields, multipart parts or a JSON RequestBody.
 * The two user queries use fixed paths and return paged lists of ApproverChangeItemBean.
 */
package com.garleza.workflow.api;

import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.workflow.bean.ApproverChangeItemBean;
import com.garleza.workflow.bean.FlowBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

/**
 * 工作流
 */
public interface WorkFlowApiService {

    public static final String DEFAULT_APPROVE = "";

    @FormUrlEncoded
    @POST("oa/workflow/auditWokFlow")
    Observable<BaseResponse> approve(@FieldMap Map<String,Object> maps);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> approve(@FieldMap Map<String,Object> maps,@Url String url);

    /**
     * The multipart form lets callers send file parts together with the fields.
     */
    @Multipart
    @POST
    Observable<BaseResponse> approve(@Part List<MultipartBody.Part> param, @Url String url);

    @Headers({"Content-type:application/json"})
    @POST
    Observable<BaseResponse> approve(@Body RequestBody body, @Url String url);

    /**
     * The same as the JSON approve above, except that the token is added to the URL as an
     * accessToken query parameter.
     */
    @Deprecated
    @Headers({"Content-type:application/json"})
    @POST
    Observable<BaseResponse> approve(@Body RequestBody body, @Url String url, @Query("accessToken") String token);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse> onApproveBackOut(@FieldMap Map<String, Object> param, @Url String url);

    /**
     * 查询流程节点审批人信息
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<FlowBean>> getFlowQuery(@FieldMap Map<String, Object> params, @Url String url);

    /**
     * The params map is sent as the form body, while queryParams is appended to the URL query
     * string.
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse<FlowBean>> getFlowQuery(@FieldMap Map<String, Object> params, @Url String url,
                                                    @QueryMap Map<String, Object> queryParams);

    /**
     * 上传定义表
     */
    @Headers({"Content-type:application/json"})
    @POST
    Observable<BaseResponse<String>> uploadDefTable(@Body RequestBody body, @Url String url);

    /**
     * Unlike the variant above, this one declares a plain BaseResponse, so no typed data is parsed
     * from the reply.
     */
    @Deprecated
    @Headers({"Content-type:application/json"})
    @POST
    Observable<BaseResponse> uploadDefTable(@Body RequestBody body, @Url String url, @Query("accessToken") String token);


    @FormUrlEncoded
    @POST
    Observable<BaseResponse<String>> uploadTable(@FieldMap Map<String, Object> params, @Url String url);

    @Multipart
    @POST
    Observable<BaseResponse<String>> uploadTable(@Part List<MultipartBody.Part> param, @Url String url);

    /**
     * 根据id查询人员列表
     */
    @FormUrlEncoded
    @POST("usercent/role/queryRoleByRoleId")
    Observable<BaseResponse<BaseListResponse<ApproverChangeItemBean>>> queryRoleByRoleId(@FieldMap Map<String, Object> param);

    /**
     * 查询全部人员列表
     */
    @FormUrlEncoded
    @POST("usercent/company/org/queryAllUserList")
    Observable<BaseResponse<BaseListResponse<ApproverChangeItemBean>>> queryUserList(@FieldMap Map<String, Object> param);
}
