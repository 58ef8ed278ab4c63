/*
 * Pages through cost change (变更) records. Each call asks the service for one page of 20, and the
 * reply's totalCount and recordList go to the shared list loader under the same page number.
 */
package com.garleza.cost.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.CostApiService;
import com.garleza.cost.bean.UpdateNoSendBean;
import com.garleza.cost.contract.UpdateNoSendContract;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;

/**
 * 变更
 */
public class UpdateNoSendPresenter extends BasePresenter<UpdateNoSendContract.View> implements UpdateNoSendContract.Presenter {
    @Override
    public void queryCostListPage(final int page) {
        // The page size is fixed at 20, so a totalCount of 45 needs pages 1 to 3, with the last
        // page holding 5 records.
        addObservable(getApiService(CostApiService.class).queryCostListPage(page, 20),
                new BaseSubsribe<BaseResponse<BaseListResponse<UpdateNoSendBean>>, UpdateNoSendContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<UpdateNoSendBean>> response) {
                        UIUtil.setListLoad((ListDataView) mView, page, response.data.totalCount, response.data.recordList);
                    }
                });

    }
}
