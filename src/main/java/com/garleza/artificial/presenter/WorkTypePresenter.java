/*
 * Loads the work-type list in a single request that carries only the default parameters. The whole
 * result is passed to UIUtil.setListLoad, which receives the view, the constant 1, the item count
 * and the list itself.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.WorkTypeListItemBean;
import com.garleza.artificial.contract.WorkTypeListContract;
import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.List;
import java.util.Map;

public class WorkTypePresenter extends BasePresenter<WorkTypeListContract.View> implements WorkTypeListContract.Presenter {

    @Override
    public void getTypeList() {
        Map<String, Object> defultParamMap = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(ArtificialService.class).queryWorkTypeList(defultParamMap), new BaseListSubsribe<BaseResponse<List<WorkTypeListItemBean>>, WorkTypeListContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<WorkTypeListItemBean>> listBaseResponse) {
                List<WorkTypeListItemBean> workTypeListItemBeans = listBaseResponse.data;
                // The cast throws ClassCastException unless the view also implements ListDataView.
                // For a response of 4 items the call becomes setListLoad(view, 1, 4, list).
                UIUtil.setListLoad((ListDataView) mView, 1, workTypeListItemBeans.size(), workTypeListItemBeans);
            }
        });
    }
}
