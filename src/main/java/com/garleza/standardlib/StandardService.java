/*
 * Declares the Retrofit endpoints for the standards library, each returning an RxJava Observable
 * of a BaseResponse wrapper. All but batchCancelCollection send their arguments as a form-encoded
 * field map, so callers build a Map of parameters for each request, while batchCancelCollection
 * sends multipart parts. Area lookups cover provinces, cities and large areas. The bookhouse calls
 * list folders, catalogs, and newest and paged books, and add, cancel, count and clear
 * collections.
 */
package com.garleza.standardlib;

import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.standardlib.bean.BooksBean;
import com.garleza.standardlib.bean.CollectListBean;
import com.garleza.standardlib.bean.FolderBookBean;
import com.garleza.standardlib.bean.LargeAreaBean;
import com.garleza.standardlib.bean.RecentUpdateBean;
import com.garleza.standardlib.bean.StandardCityBean;
import com.garleza.standardlib.bean.StandardProvinceBean;
import com.garleza.standardlib.bean.WebShareDetailBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * 定额库接口
 *
 */
public interface StandardService {

    String IP = "";

    /**
     * Form-encoded POST: each map entry becomes one field of the request body, and the reply
     * carries a list of provinces.
     */
    @FormUrlEncoded
    @POST("common/area/queryAllProvinceList")
    Observable<BaseResponse<List<StandardProvinceBean>>> queryAllProvinceList(
            @FieldMap Map<String, Object> map);

    /**
     * The interface names no fields, so the caller puts the province id into the map.
     */
    @FormUrlEncoded
    @POST("common/area/reQueryCityListByProvinceId")
    Observable<BaseResponse<List<StandardCityBean>>> queryCityList(
            @FieldMap Map<String, Object> map);


    /**
     * 查询文件夹下子文件或子文件夹列表
     */
    @FormUrlEncoded
    @POST("common/bookhouse/queryChildrenFolderList")
    Observable<BaseResponse<FolderBookBean>> queryChildrenFolderList(@FieldMap Map<String, Object> fieldMap);

    /**
     * 查询所有定额列表
     */
    @FormUrlEncoded
    @POST("common/bookhouse/queryFirstFolderList")
    Observable<BaseResponse<List<BooksBean>>> queryFirstFolderList(@FieldMap Map<String, Object> fieldMap);

    /**
     * 取消所有收藏
     */
    @FormUrlEncoded
    @POST("common/bookhouse/clearAllCollection")
    Observable<BaseResponse> clearAllCollection(@FieldMap Map<String, Object> fieldMap);

    /**
     * 查询章节目录列表
     */
    @FormUrlEncoded
    @POST("common/bookhouse/queryBookCatalogList")
    Observable<BaseResponse<WebShareDetailBean>> queryBookCatalogList(@FieldMap Map<String, Object> fieldMap);

    /**
     * The reply nests a BaseListResponse holding one page of CollectListBean, and any paging
     * parameters travel in the map.
     */
    @FormUrlEncoded
    @POST("common/bookhouse/queryMyCollectionListPage")
    Observable<BaseResponse<BaseListResponse<CollectListBean>>> queryCollectionListPage(@FieldMap Map<String, Object> map);

    /**
     * Multipart POST: the list is sent as the body parts in order, in place of a field map.
     */
    @Multipart
    @POST("common/bookhouse/batchCancelCollection")
    Observable<BaseResponse<String>> batchCancelCollection (@Part List<MultipartBody.Part> queryParts);

    /**
     * Add and cancel bind no payload type to BaseResponse, so the caller gets only the raw
     * wrapper.
     */
    @FormUrlEncoded
    @POST("common/bookhouse/addCollection")
    Observable<BaseResponse> addCollection (@FieldMap Map<String, Object> fieldMap);

    @FormUrlEncoded
    @POST("common/bookhouse/cancelCollection")
    Observable<BaseResponse> cancelCollection (@FieldMap Map<String, Object> fieldMap);

    /*查看我的收藏的数量*/
    @FormUrlEncoded
    @POST("common/bookhouse/queryMyCollectionCount")
    Observable<BaseResponse<String>> queryMyCollectionCount(@FieldMap Map<String, Object> fieldMap);

    /**
     * 查询所有的州/大区
     */
    @FormUrlEncoded
    @POST("common/bookhouse/queryLargeAreaList")
    Observable<BaseResponse<List<LargeAreaBean>>> queryLargeAreaList (@FieldMap Map<String, Object> fieldMap);

    /**
     * 查询定额近期更新列表
     */
    @FormUrlEncoded
    @POST("common/bookhouse/queryNewestBookListPage")
    Observable<BaseResponse<BaseListResponse<RecentUpdateBean>>> queryNewestBookListPage(@FieldMap Map<String, Object> fieldMap);

    /**
     * 查询定额列表
     */
    @FormUrlEncoded
    @POST("common/bookhouse/queryBookListPage")
    Observable<BaseResponse<BaseListResponse<RecentUpdateBean>>> queryBookListPage(@FieldMap Map<String, Object> fieldMap);

}
