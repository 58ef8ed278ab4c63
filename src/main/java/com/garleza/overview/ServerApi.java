/*
 * Retrofit declarations for the cost overview screen. Each method posts its params map as form
 * fields and returns an RxJava Observable of a BaseResponse that wraps a paged list: one gives the
 * summary rows, the other gives the project choices.
 */
package com.garleza.overview;

import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.overview.bean.CostOverviewListBean;
import com.qdtect.project.ProjectListBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ServerApi {

    // 查询四算汇总列表
    @FormUrlEncoded
    @POST("/mc/constructManage/fourCost/mcCostMachine/queryFourCostListPage")
    Observable<BaseResponse<BaseListResponse<CostOverviewListBean>>> queryFourCostListPage(@FieldMap Map<String, Object> params);

    // 成本概览 -- 分页查询工程项目
    @FormUrlEncoded
    @POST("/mc/coordinateManage/manageProject/queryMcProjectListPage")
    Observable<BaseResponse<BaseListResponse<ProjectListBean>>> queryCompanyProject(@FieldMap Map<String, Object> params);
}
