/*
 * Retrofit declaration of the cost module's form-encoded POST endpoints, each returning an RxJava
 * Observable of a wrapped response. Two report queries return the summary bean. Four paged queries
 * return fee, personnel, machine and material cost lists as the cost bean. The last two return
 * lists of company users and suppliers. Every method takes one field map, and each entry is sent
 * as a form field.
 */
package com.garleza.projectcost;

import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.projectcost.bean.PcCostBean;
import com.garleza.projectcost.bean.PcMainBean;
import com.garleza.projectcost.bean.PcSupplierBean;
import com.garleza.projectcost.bean.PcUserInfo;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The first two paths have no leading slash, so Retrofit resolves them against the base URL's
 * path. The paths that start with "/" resolve from the host root.
 */
public interface PcApiService {

    //查询年月统计部分项收支
    @FormUrlEncoded
    @POST("bi/projectReport/reportProjectCost")
    Observable<BaseResponse<PcMainBean>> queryProjectCost(@FieldMap Map<String, Object> map);


    //所有项目年月查询部分收支
    @FormUrlEncoded
    @POST("bi/projectReport/reportAllProjectCost")
    Observable<BaseResponse<PcMainBean>> queryAllProjectCost(@FieldMap Map<String, Object> map);


    //项目费用
    @FormUrlEncoded
    @POST("/bi/projectReport/queryRevisionProjectFeeCostListPage")
    Observable<BaseResponse<PcCostBean>> queryProjectFeeCostListPage(@FieldMap Map<String, Object> map);


    //人工费
    @FormUrlEncoded
    @POST("/bi/projectReport/queryRevisionProjectPersonnelCostListPage")
    Observable<BaseResponse<PcCostBean>> queryProjectPersonCostListPage(@FieldMap Map<String, Object> map);

    //机械费
    @FormUrlEncoded
    @POST("/bi/projectReport/queryRevisionProjectMachineCostListPage")
    Observable<BaseResponse<PcCostBean>> queryProjectMachineCostListPage(@FieldMap Map<String, Object> map);

    //材料费
    @FormUrlEncoded
    @POST("/bi/projectReport/queryRevisionProjectMaterialCostListPage")
    Observable<BaseResponse<PcCostBean>> queryProjectmaterialCostListPage(@FieldMap Map<String, Object> map);

    //查询公司人员
    @FormUrlEncoded
    @POST("/usercent/company/org/queryUserAdressList")
    Observable<BaseResponse<BaseListResponse<PcUserInfo>>> queryUserAdressList(@FieldMap Map<String, Object> map);

    //查询供应商
    @FormUrlEncoded
    @POST("/mc/supplyChainManage/supplierManage/queryMcSupplierListPage")
    Observable<BaseResponse<BaseListResponse<PcSupplierBean>>> queryMcSupplierListPage(@FieldMap Map<String, Object> map);


}
