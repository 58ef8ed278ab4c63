/*
 * Declares the Retrofit call that posts form-encoded fields to the protocol detail endpoint and
 * emits the parsed BaseResponse through an RxJava Observable.
 */
package com.garleza.web;

import com.garleza.model.bean.BaseResponse;
import com.garleza.web.bean.WebProtocolBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface WebApiService {

    /**
     * 协议详情
     */
    @FormUrlEncoded
    @POST("common/sysProtocol/getProtocolDetail")
    Observable<BaseResponse<WebProtocolBean>> getProtocolDetail(@FieldMap Map<String, Object> encryptMap);
}
