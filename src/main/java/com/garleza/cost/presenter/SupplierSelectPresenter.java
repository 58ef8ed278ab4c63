/*
 * Searches suppliers by name for a picker, one page at a time. HttpParamUtil.getQueryListParams
 * builds the paged query from the name and page number, and then the company id and supplier type
 * are added. The reply is a paged envelope whose totalCount and recordList go to the shared list
 * loader together with the requested page.
 */
package com.garleza.cost.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.CostApiService;
import com.garleza.cost.bean.SupplierBean;
import com.garleza.cost.contract.SupplierSelectContract;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.Map;

/**
 * 供应商
 */
public class SupplierSelectPresenter extends BasePresenter<SupplierSelectContract.View> implements SupplierSelectContract.Presenter {
    @Override
    public void queryMaterialsSupplier(final String supplierName, final int type, final int page) {
        // page is final because the anonymous subscriber reads it when the reply arrives, to tell
        // the loader which page these records fill.
        Map<String, Object> params = HttpParamUtil.getQueryListParams("supplierName", supplierName, page);
        params.put("companyId", SpUtil.getCompanyId());
        params.put("supplierType", type);
        addObservable(getApiService(CostApiService.class).queryListByName(params),
                new BaseListSubsribe<BaseResponse<BaseListResponse<SupplierBean>>, SupplierSelectContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<SupplierBean>> response) {
                        BaseListResponse<SupplierBean> supplierBean = response.data;
                        // The cast requires the view to also implement ListDataView.
                        UIUtil.setListLoad((ListDataView) mView, page, supplierBean.totalCount, supplierBean.recordList);
                    }
                });
    }
}
