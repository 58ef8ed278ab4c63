/*
 * Declares the Retrofit endpoints reached through ApiServiceModule, each returning an RxJava
 * Observable of BaseResponse except the raw download Call. The defaultRequest overloads post form
 * fields or a JSON RequestBody to a caller-given URL and differ only in extra query parameters: a
 * map, an accessToken or, for defaultRequest2, an apiVersion. Uploads send multipart parts with a
 * group query, to a fixed path or a given URL. Download carries the downloadUrl header, which both
 * interceptors check so they leave such requests alone.
 */
package com.garleza.model.api;

import com.garleza.model.bean.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    /**
     * 默认的请求 Field 格式
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse> defaultRequest(@FieldMap Map<String, Object> params, @Url String url);

    /**
     * post json 请求
     *
     * 直接传RequestBody，手动指定Url
     */
    @Headers({"Content-type:application/json"})
    @POST
    Observable<BaseResponse> defaultRequest(@Body RequestBody jsonObject, @Url String url);

    /**
     * post json 请求
     *
     */
    @Headers({"Content-type:application/json"})
    @POST
    Observable<BaseResponse> defaultRequest(@Body RequestBody jsonObject, @Url String url, @QueryMap Map<String, Object> params);

    /**
     * post json 请求
     */
    @Headers({"Content-type:application/json"})
    @POST
    Observable<BaseResponse> defaultRequest(@Body RequestBody jsonObject, @Url String url, @Query("accessToken") String token);

    /**
     * post json 请求
     *
     * 通过 apiVersion 参数传递版本号
     */
    @Headers({"Content-type:application/json"})
    @POST
    Observable<BaseResponse> defaultRequest2(@Body RequestBody jsonObject, @Url String url, @Query("apiVersion") String apiVersion);

    /**
     * 文件上传
     */
    @Multipart
    @POST("common/uploadAttach/uploadMultipartFile")
    Observable<BaseResponse<List>> uploadPics(@Part List<MultipartBody.Part> file,@Query("group") String group);

    /**
     * 文件上传
     * 自定义
     */
    @Multipart
    @POST
    Observable<BaseResponse<List>> uploadPics(@Part List<MultipartBody.Part> file, @Url String url, @Query("group") String group);


    /**
     * 下载
     */
    @GET
    @Headers("downloadUrl:true")
    Call<ResponseBody> download(@Url String url);
}
