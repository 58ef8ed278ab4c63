/*
 * Declares the Retrofit endpoints for the cloud disk. Each endpoint returns an RxJava Observable
 * of a BaseResponse, except the two download calls. Those return a raw Call so the caller can read
 * the ResponseBody itself.
 */
package com.garleza.clouddisk;

import com.garleza.clouddisk.bean.CloudResponseBean;
import com.garleza.model.bean.BaseResponse;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface CloudService {
    /**
     * The JSON-body endpoints send the access token as a query parameter beside the body. The
     * form-encoded endpoints below take every field from the passed map instead.
     */
    @Headers("Content-type:application/json")
    @POST("officeWork/cloudDisk/queryCloudDiskListPage")
    Observable<BaseResponse<CloudResponseBean>> queryCloudDiskListPage(@Body RequestBody body, @Query("accessToken") String accessToken,
                                                                       @Query("pageSize") int pageSize, @Query("currentPage") int currentPage);

    @Headers("Content-type:application/json")
    @POST("officeWork/cloudDisk/addCloudDiskFiles")
    Observable<BaseResponse> addCloudDiskFiles(@Body RequestBody body, @Query("accessToken") String accessToken);

    @Headers("Content-type:application/json")
    @POST("officeWork/cloudDisk/addCloudDiskFile")
    Observable<BaseResponse> addCloudDiskFile(@Body RequestBody body, @Query("accessToken") String accessToken);

    @FormUrlEncoded
    @POST("officeWork/cloudDisk/deleteCloudDiskFile")
    Observable<BaseResponse> deleteCloudDiskFile(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("officeWork/cloudDisk/updateFileName")
    Observable<BaseResponse> updateFileName(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("officeWork/cloudDisk/checkUploadState")
    Observable<BaseResponse> checkUploadState(@FieldMap Map<String, Object> map);

    //文件下载
    @GET("common/down/currencyDown")
    Call<ResponseBody> currencyDown(@Query("fileUrl") String fileUrl, @Query("fileName") String fileName);

    @GET
    Call<ResponseBody> download(@Url String url);
}
