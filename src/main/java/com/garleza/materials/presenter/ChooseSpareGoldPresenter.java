/*
 * Loads one page of cost records filtered by cash title and marks the record the user already
 * chose, so the chooser list can show it checked. The page and its total count reach the view
 * through UIUtil.setListLoad.
 */
package com.garleza.materials.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.CostApiService;
import com.garleza.materials.contract.ChooseSpareGoldContract;
import com.garleza.materials.model.bean.ChooseSpareGoldBean;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

public class ChooseSpareGoldPresenter extends BasePresenter<ChooseSpareGoldContract.View> implements ChooseSpareGoldContract.Presenter {

    @Override
    public void queryFourCostListPage(String cashTitle, final int page, final String cashApplyId) {
        // getQueryListParams combines the filter key, its value and the page number into one
        // parameter map.
        Map<String, Object> map = HttpParamUtil.getQueryListParams("cashTitle", cashTitle, page);
        addObservable(getApiService(CostApiService.class).queryFourCostListPage(map), new BaseListSubsribe<BaseResponse<BaseListResponse<ChooseSpareGoldBean>>, ChooseSpareGoldContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseListResponse<ChooseSpareGoldBean>> response) {
                BaseListResponse<ChooseSpareGoldBean> data = response.data;
                // An empty cashApplyId skips marking entirely. Only the first matching record is
                // flagged because the loop breaks there. Matching covers just the current page, so
                // a chosen record on page 2 stays unchecked while page 1 is shown.
                if (!TextUtils.isEmpty(cashApplyId)) {
                    for (ChooseSpareGoldBean record : data.recordList) {
                        if (TextUtils.equals(cashApplyId, record.cashApplyId)) {
                            record.isCheck = true;
                            break;
                        }
                    }
                }
                UIUtil.setListLoad(mView, page, data.totalCount, data.recordList);
            }
        }, page == 1);
    }
}
