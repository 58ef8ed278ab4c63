/*
 * Loads the company-wide paged list of project costs for one year. The first page also fills the
 * header, through initHeader, from the same response. Every page's projectList records go to the
 * list view, and the progress flag is true only for page 1.
 */
package com.garleza.projectcost.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.projectcost.PcApiService;
import com.garleza.projectcost.bean.PcMainBean;
import com.garleza.projectcost.contract.PcMainContract;

import java.util.Map;

import rx.Observable;

public class PcMainPresenter extends BasePresenter<PcMainContract.View> implements PcMainContract.Presenter {
    @Override
    public void queryAllProjectCost(String yearStr, final int page) {
        Map<String, Object> map = HttpParamUtil.getListParams(page);
        // The company id comes from the value stored in SpUtil, not from the caller.
        map.put("companyId", SpUtil.getCompanyId());
        map.put("yearStr", yearStr);
        PcApiService pcMainService = getApiService(PcApiService.class);
        Observable<BaseResponse<PcMainBean>> observable = pcMainService.queryAllProjectCost(map);
        boolean isProgressShow = false;
        if (page == 1) {
            isProgressShow = true;
        }
        addObservable(observable, new BaseListSubsribe<BaseResponse<PcMainBean>, PcMainContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<PcMainBean> result) {
                PcMainBean pcMainBean = result.data;
                // The header is set only on page 1, so loading more pages does not draw it again.
                if (page == 1) {
                    mView.initHeader(pcMainBean);
                }
                UIUtil.setListLoad((ListDataView) mView, page, pcMainBean.projectList.totalCount, pcMainBean.projectList.recordList);
            }
        }, isProgressShow);
    }
}
