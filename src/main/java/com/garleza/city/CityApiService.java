/*
 * Declares the Retrofit endpoints for province and city lookups. Each method posts the given map
 * as form-encoded fields to the relative path passed as its url argument, so callers pick one of
 * the path constants below. The reply arrives as an RxJava Observable of a BaseResponse list.
 */
package com.garleza.city;

import com.garleza.city.bean.CityBean;
import com.garleza.city.bean.CityProvinceBean;
import com.garleza.model.bean.BaseResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface CityApiService {
    /**
     * 获取全国各省信息
     */
    String QUERY_ALL_PROVINCE_LIST = "common/area/queryAllProvinceList";
    /**
     * 获取所有城市信息
     */
    String CITY_LIST = "common/area/reQueryCityListByProvinceId";

    /**
     * 获取所有区县信息
     */
    String CITY_AREA_LIST = "common/area/queryCityListByProvinceId";

    /**
     * 查询注册的省份信息
     */
    String QUERY_REGISTERP_ROVINCE_LIST="usercent/user/queryRegisterProvinceList";

    /**
     * 根据省编号获取省下面所有城市
     */
    String REGISTER_CITY_LIST = "usercent/user/queRegisterCityListByProvinceId";

    @FormUrlEncoded
    @POST
     Observable<BaseResponse<List<CityProvinceBean>>> queryAllProvinceList(@FieldMap Map<String, Object> map, @Url String startUrl);

    @FormUrlEncoded
    @POST
    Observable<BaseResponse<List<CityBean>>> queryCityList(@FieldMap Map<String, Object> map, @Url String url);
}
