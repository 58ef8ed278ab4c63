package com.garleza.base;

import com.garleza.base.bean.BaseProjectListBean;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;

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
 * 网络请求的接口类
 * api统一管理,这里主要处理声明定义,需要实现的类自行去实现.
 */
@Deprecated
public interface BaseApiService {
    /**
     * 分页查询项目列表
     *
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mc/coordinateManage/manageProject/queryMcProjectListPage")
    Observable<BaseResponse<BaseListResponse<BaseProjectListBean>>> queryMcProjectListPage(@FieldMap Map<String, Object> params);

    /**
     * 通用的表单请求
     *
     * @param params  请求参数
     * @param baseUrl 请求的地址
     * @return Baseresponse
     */
    @FormUrlEncoded
    @POST
    Observable<BaseResponse> defaultRequest(@FieldMap Map<String, Object> params, @Url String baseUrl);

    /**
     * 上传多张图片
     *
     * @param parts files  文件数组
     * @return
     */
    @Multipart
    @POST("common/uploadAttach/uploadMultipartFile")
    Observable<BaseResponse<List>> uploadPics(@Part List<MultipartBody.Part> parts, @Query("group") String group);

    /**
     * 上传多张图片到指定地址
     *
     * @param parts   文件数组
     * @param baseUrl 请求的地址
     * @return
     */
    @Multipart
    @POST
    Observable<BaseResponse<List>> uploadPics(@Part List<MultipartBody.Part> parts, @Url String baseUrl, @Query("group") String group);

    /**
     * 默认的json形式
     *
     * @param params
     * @return
     */
    @Headers("Content-type:application/json")
    @POST
    Observable<BaseResponse> defaultRequest(@Body RequestBody params, @Url String baseUrl);
    /**
     * 默认的json 形式
     * @param params
     * @return
     */
    @Headers("Content-type:application/json")
    @POST
    Observable<BaseResponse> defaultRequest(@Body RequestBody params, @Url String baseUrl, @Query("accessToken") String accessToken);
    /**
     * 默认的json 形式
     * @param params
     * @return
     */
    @Headers("Content-type:application/json")
    @POST
    Observable<BaseResponse> defaultRequest(@Body RequestBody params, @Url String baseUrl, @QueryMap Map<String, Object> map);

}
