/*
 * Builds a query map for a paged contract search and sends it to queryContractListPage. The
 * returned page is fed into the view through UIUtil.setListLoad.
 */
package com.garleza.invoices.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.invoices.InvoicesService;
import com.garleza.invoices.beans.InvoicesContractBean;
import com.garleza.invoices.contract.InvoicesContractListContract;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.List;
import java.util.Map;

public class InvoicesContractListPresenter extends BasePresenter<InvoicesContractListContract.View> implements InvoicesContractListContract.Presenter {
    @Override
    public void queryList(int requestType, String name, int page, String cid) {
        // The search text is stored under contractName next to the page values HttpParamUtil puts
        // in; the other filters are added to this same map afterwards.
        final Map<String, Object> map = HttpParamUtil.getQueryListParams("contractName", name, page);
        // type is always 2 here, while contractType comes from the caller's requestType and
        // projectId comes from cid.
        map.put("type", 2);
        map.put("contractType", requestType);
        map.put("projectId", cid);
        addObservable(getApiService(InvoicesService.class)
                        .queryContractListPage(map),
                new BaseListSubsribe<BaseResponse<BaseListResponse<InvoicesContractBean>>, InvoicesContractListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<InvoicesContractBean>> bean) {
                        // The page captured from the call is passed to setListLoad together with
                        // this response's total count and record list.
                        List<InvoicesContractBean> list = bean.data.recordList;
                        int totalCount = bean.data.totalCount;
                        UIUtil.setListLoad(mView, page, totalCount, list);
                    }
                });
    }
}
