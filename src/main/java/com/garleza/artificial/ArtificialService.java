/*
 * Declares Retrofit endpoints for personnel and machine cost records, each returning an RxJava
 * Observable of BaseResponse whose type argument is the payload to parse. Two request styles are
 * used: form-encoded calls send every entry of the caller's map as a form field, while JSON calls
 * take a body the caller has already serialised and pass the access token separately as a query
 * parameter. Paths are relative and resolve against the base URL of the Retrofit instance that
 * builds the implementation.
 */
package com.garleza.artificial;

import com.garleza.artificial.bean.ArrangeTypeListItemBean;
import com.garleza.artificial.bean.ArtificialByTimeBean;
import com.garleza.artificial.bean.ArtificialSummaryBean;
import com.garleza.artificial.bean.MachineAddDetailResponseBean;
import com.garleza.artificial.bean.MachineSummaryBean;
import com.garleza.artificial.bean.WorkTypeListItemBean;
import com.garleza.cost.bean.ArtificialForecastDetailBean;
import com.garleza.model.bean.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ArtificialService {
    String IP = "";
    //查询工作类别
    @FormUrlEncoded
    @POST("mc/fourCost/personnel/personnelCost/queryWorkTypeList")
    Observable<BaseResponse<List<WorkTypeListItemBean>>> queryWorkTypeList(@FieldMap Map<String, Object> map);

    /**
     * Paths meant for the url argument of querySchedulingTypeList: the first selects personnel
     * scheduling types, the second machine ones.
     */
    String QUERY_SCHEDULING_TYPE_LIST = "mc/fourCost/personnel/personnelCost/querySchedulingTypeList";
    String MACHINE_QUERY_SCHEDULING_TYPE_LIST = "mc/constructManage/fourCost/mcCostMachine/querySchedulingTypeList";

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<ArrangeTypeListItemBean>>> querySchedulingTypeList(@FieldMap Map<String, Object> map, @Url String url);

    @FormUrlEncoded
    @POST("mc/fourCost/personnel/personnelCost/querySummarySheet")
    Observable<BaseResponse<ArtificialSummaryBean>> querySummarySheet(@FieldMap Map<String, Object> map);

    /**
     * JSON calls set the content type by header and carry the token in the query string, separate
     * from the serialised record in the body.
     */
    @Headers("Content-type:application/json")
    @POST("mc/fourCost/personnel/personnelCost/addPersonnelCost")
    Observable<BaseResponse> addPersonnelCost(@Body RequestBody requestBody, @Query("accessToken") String accessToken);

    @Headers("Content-type:application/json")
    @POST("mc/fourCost/personnel/personnelCost/addPersonnelCostDetail")
    Observable<BaseResponse> addPersonnelCostDetail(@Body RequestBody requestBody, @Query("accessToken") String accessToken);

    /**
     * Correction endpoint for an existing personnel record, under a different path prefix from the
     * personnel add calls.
     */
    @Headers("Content-type:application/json")
    @POST("mc/constructManage/fourcost/costCorrect/updatePersonnel")
    Observable<BaseResponse> updatePersonnel(@Body RequestBody requestBody, @Query("accessToken") String accessToken);

    /**
     * Unlike the add calls, its response carries a string payload.
     */
    @Headers("Content-type:application/json")
    @POST("mc/fourCost/personnel/personnelCost/createWorkSheet")
    Observable<BaseResponse<String>> createWorkSheet(@Body RequestBody requestBody, @Query("accessToken") String accessToken);

    @FormUrlEncoded
    @POST("mc/fourCost/personnel/personnelCost/queryCostPersonnelDetail")
    Observable<BaseResponse<ArtificialForecastDetailBean>> queryCostPersonnelDetail(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mc/constructManage/documentHandle/isHavePermission")
    Observable<BaseResponse<String>> isHavePermission(@FieldMap Map<String, Object> map);

    /**
     * Despite its name, this reads a personnel cost record by id and parses it as
     * ArtificialByTimeBean.
     */
    @FormUrlEncoded
    @POST("mc/fourCost/personnel/personnelCost/queryCostPersonnelById")
    Observable<BaseResponse<ArtificialByTimeBean>> modifyArtByTime(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mc/constructManage/fourCost/mcCostMachine/queryCostMachineById")
    Observable<BaseResponse<MachineAddDetailResponseBean>> queryCostMachineById(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("mc/constructManage/fourCost/mcCostMachine/queryMachineSheetList")
    Observable<BaseResponse<MachineSummaryBean>> queryMachineSheetList(@FieldMap Map<String, Object> map);

    @Headers("Content-type:application/json")
    @POST("mc/constructManage/fourCost/mcCostMachine/addCostMachineDetail")
    Observable<BaseResponse> addCostMachineDetail(@Body RequestBody requestBody, @Query("accessToken") String accessToken);

    @Headers("Content-type:application/json")
    @POST("mc/constructManage/fourCost/mcCostMachine/addMcCostMachine")
    Observable<BaseResponse> addMcCostMachine(@Body RequestBody requestBody, @Query("accessToken") String accessToken);

    @Headers("Content-type:application/json")
    @POST("mc/constructManage/fourCost/mcCostMachine/addMachineEmployment")
    Observable<BaseResponse<String>> addMachineEmployment(@Body RequestBody requestBody, @Query("accessToken") String accessToken);

    @Headers("Content-type:application/json")
    @POST("mc/constructManage/fourcost/costCorrect/updateMachine")
    Observable<BaseResponse> updateMachine(@Body RequestBody requestBody, @Query("accessToken") String accessToken);
}
