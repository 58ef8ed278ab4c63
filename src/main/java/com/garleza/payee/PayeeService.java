/*
 * Declares the payee endpoints: two paths used with generic request calls elsewhere, and one
 * form-encoded POST that pages the user's accounts.
 */
package com.garleza.payee;

import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface PayeeService
{
    String ADD_ACCOUNT    = "finance/oaReceiveAccount/addAccount";
    String DELETE_ACCOUNT = "finance/oaReceiveAccount/deleteOaReceiveAccount";

    /**
     * Each map entry is sent as a form field.
     */
    @FormUrlEncoded
    @POST("finance/oaReceiveAccount/queryMyAccountListPage")
    Observable<BaseResponse<BaseListResponse<PayeeListBean>>> queryMyAccountListPage(@FieldMap Map<String,
            Object> map);
}
