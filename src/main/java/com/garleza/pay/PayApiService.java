package com.garleza.pay;

import com.garleza.model.bean.BaseResponse;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface PayApiService {
    //预支付
    String PRE_PAY = "pay/order/prepay";
    //支付宝支付结果签名校验
    String ALIPAY_VALIDATE_PAY_SIGN = "pay/order/aliPayValidatePaySign";

    /**
     * 通用
     * {@link  #ALIPAY_VALIDATE_PAY_SIGN}
     *
     * @param map 请求参数
     * @param url 请求地址
     * @return Observable<BaseResponse < String>>
     * @see #PRE_PAY
     */
    @POST
    @FormUrlEncoded
    Observable<BaseResponse<String>> defaultRequest(
            @FieldMap Map<String, Object> map, @Url String url);
}
