/*
 * Loads the project fee totals for one business date. The user and company ids from SpUtil plus
 * the date form the request. The reply carries a fee total and a list of rows: the total is set on
 * the view first, then the rows go to the shared list loader as a single page.
 */
package com.garleza.cost.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.CostApiService;
import com.garleza.cost.bean.ProgramTotalBean;
import com.garleza.cost.contract.ProgramChargeContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.Map;

/**
 * 工程费
 */
public class ProgramChargePresenter extends BasePresenter<ProgramChargeContract.View> implements ProgramChargeContract.Presenter {
    @Override
    public void queryProgramFeeTotal(String createTime) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("userId", SpUtil.getUserId());
        map.put("companyId", SpUtil.getCompanyId());
        // The parameter arrives as createTime but is sent under the key businessDate, with its
        // text passed through unchanged.
        map.put("businessDate", createTime);

        addObservable(getCacheApiService(CostApiService.class).queryProgramFeeTotal(map),
                new BaseSubsribe<BaseResponse<ProgramTotalBean>, ProgramChargeContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<ProgramTotalBean> response) {
                        ProgramTotalBean bean = response.data;
                        mView.setProgramTotal(response.data.feeTotal);
                        // Page 1 with the list's own size as the count reports the whole result as
                        // one page, so 7 rows become page 1 with a total of 7. The cast requires
                        // the view to also implement ListDataView.
                        UIUtil.setListLoad((ListDataView) mView, 1, bean.list.size(), bean.list);
                    }
                });
    }
}
