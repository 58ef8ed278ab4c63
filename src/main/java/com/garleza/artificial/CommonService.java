/*
 * Single form-encoded permission check that posts the caller's field map to the same path as
 * ArtificialService.isHavePermission and returns a string payload.
 */
package com.garleza.artificial;

import com.garleza.model.bean.BaseResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface CommonService {
    @FormUrlEncoded
    @POST("mc/constructManage/documentHandle/isHavePermission")
    Observable<BaseResponse<String>> isHavePermission(@FieldMap Map<String, Object> map);
}
