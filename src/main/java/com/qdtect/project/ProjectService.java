package com.qdtect.project;

import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * Retrofit interface for the project list: a form-encoded POST whose map entries become form
 * fields, returned as an RxJava Observable of the paged response.
 */
public interface ProjectService {

    /**
     * 分页查询项目
     */
    @FormUrlEncoded
    @POST("mc/coordinateManage/manageProject/queryMcProjectListPage")
    Observable<BaseResponse<BaseListResponse<ProjectListBean>>> queryMcProjectListPage(@FieldMap Map<String, Object> params);
}
