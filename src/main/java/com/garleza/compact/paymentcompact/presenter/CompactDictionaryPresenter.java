/*
 * Loads dictionary items of one type for a list view. The type number goes into the default
 * parameter map, the non-cached API returns a plain list, and that list is passed to
 * UIUtil.setListLoad as page 1.
 */
package com.garleza.compact.paymentcompact.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.compact.CompactService;
import com.garleza.compact.paymentcompact.bean.CompactDictionaryBean;
import com.garleza.compact.paymentcompact.contract.CompactDictionaryContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.List;
import java.util.Map;

public class CompactDictionaryPresenter extends BasePresenter<CompactDictionaryContract.View> implements CompactDictionaryContract.Presenter {

    @Override
    public void queryItemList(int orderType) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // orderType is sent unchanged under the key type, with no range check here.
        map.put("type", orderType);
        addObservable(getApiService(CompactService.class).queryItemList(map)
                , new BaseListSubsribe<BaseResponse<List<CompactDictionaryBean>>, CompactDictionaryContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<CompactDictionaryBean>> data) {
                        // This setListLoad form takes no total count, since the response is an
                        // unpaged list.
                        UIUtil.setListLoad(mView, 1, data.data);
                    }
                });
    }
}
