/*
 * Loads city and province lists for a picker view and passes each list to the view's refresh. Each
 * request picks its endpoint from whether an access token is stored: an empty token selects the
 * usercent registration endpoints, otherwise the common area endpoints. On success a synthetic
 * first entry can be put ahead of the returned items. When the matching flag is set, position 0 of
 * the list the view receives is always that entry.
 */
package com.garleza.city.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.city.CityApiService;
import com.garleza.city.bean.CityBean;
import com.garleza.city.bean.CityProvinceBean;
import com.garleza.city.contract.CityContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CityPresenter extends BasePresenter<CityContract.View> implements CityContract.Presenter {

    @Override
    public void getCity(final String provinceId, boolean isCityAndArea, final boolean isShowProvince) {
        String path;
        String accessToken = SpUtil.getAccessToken();
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("provinceId", provinceId);

        // Without a token the isCityAndArea flag is ignored. Only a logged-in call chooses between
        // the two city endpoints.
        if (TextUtils.isEmpty(accessToken)) {
            //未登录
            path = "usercent/user/queRegisterCityListByProvinceId";
        } else {
            if (isCityAndArea)
                path = "common/area/queryCityListByProvinceId";
            else
                path = "common/area/reQueryCityListByProvinceId";
        }

        addObservable(getCacheApiService(CityApiService.class).queryCityList(map, path), new BaseListSubsribe<BaseResponse<List<CityBean>>, CityContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<CityBean>> result) {
                List<CityBean> data = result.data;
                if (isShowProvince) {
                    // A null response list is replaced so the synthetic entry can still be shown
                    // on its own. When isShowProvince is false, a null list reaches the view
                    // unchanged.
                    if (data == null) data = new ArrayList<>(1);
                    // The 全省 entry carries only a name and the requested province id, so the view
                    // can tell which province it stands for.
                    CityBean cityBean = new CityBean();
                    cityBean.cityName = "全省";
                    cityBean.provinceId = provinceId;
                    data.add(0, cityBean);
                }
                mView.refresh(data, false);
            }
        }, true);
    }

    @Override
    public void getProvince(final boolean isShowNation) {
        String accessToken = SpUtil.getAccessToken();
        String path;
        if (TextUtils.isEmpty(accessToken)) {
            path = "usercent/user/queryRegisterProvinceList";
        } else {
            path = "common/area/queryAllProvinceList";
        }

        addObservable(getCacheApiService(CityApiService.class).queryAllProvinceList(HttpParamUtil.getParamDefultMap(), path), new BaseListSubsribe<BaseResponse<List<CityProvinceBean>>, CityContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<CityProvinceBean>> result) {
                List<CityProvinceBean> data = result.data;
                if (isShowNation) {
                    if (data == null) data = new ArrayList<>(1);
                    // Unlike the city entry, the 全国 entry gets no id at all. It is inserted ahead
                    // of every returned province.
                    CityProvinceBean cityProvinceBean = new CityProvinceBean();
                    cityProvinceBean.provinceName = "全国";
                    data.add(0, cityProvinceBean);
                }
                mView.refresh(data, false);
            }
        }, true);
    }
}
