/*
 * Loads the scheduling-type list for a work mode and hands it to the list view. The request goes
 * to one of two endpoint paths chosen by the machine flag, and the reply list is passed whole to
 * UIUtil.setListLoad with a page value of 1 and its own size as the count, so every load replaces
 * the list in one step.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.ArrangeTypeListItemBean;
import com.garleza.artificial.contract.ArrangeSelectContract;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.List;
import java.util.Map;

public class ArrangePresenter extends BasePresenter<ArrangeSelectContract.View> implements ArrangeSelectContract.Presenter {

    @Override
    public void querySchedulingTypeList(int workMode, boolean isMachine) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("workMode", workMode);

        // A true isMachine selects the machine-cost path and false the personnel-cost path; both
        // send the same workMode parameter and return the same item type.
        String url = isMachine ? "mc/constructManage/fourCost/mcCostMachine/querySchedulingTypeList" : "mc/fourCost/personnel/personnelCost/querySchedulingTypeList";
        addObservable(getApiService(ArtificialService.class).querySchedulingTypeList(params, url),
                new BaseListSubsribe<BaseResponse<List<ArrangeTypeListItemBean>>,
                ArrangeSelectContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<ArrangeTypeListItemBean>> response) {
                List<ArrangeTypeListItemBean> dataList = response.data;
                UIUtil.setListLoad(mView, 1, dataList.size(), dataList);
            }
        });
    }
}
