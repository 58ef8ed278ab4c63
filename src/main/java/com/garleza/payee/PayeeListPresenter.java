/*
 * Fetches the current user's payees page by page and deletes them by id, reporting back to
 * PayeeListActivity. Both requests are registered through addObservable with a subscriber bound to
 * the view. Query results go to UIUtil.setListLoad with the page number, and a delete reports back
 * the id it was given.
 */
package com.garleza.payee;

import com.garleza.base.BaseApiService;
import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.Map;

class PayeeListPresenter extends BasePresenter<PayeeListContract.View> implements PayeeListContract.Presenter
{
    @Override
    public void queryPayeeByUserId(final int page)
    {
        final Map<String, Object> params = HttpParamUtil.getQueryListParams(null, null, page);
        // Adds the stored user id to the shared paging params built for page.
        params.put("userId", SpUtil.getUserId());
        addObservable(getApiService(PayeeService.class).queryMyAccountListPage(params), new
                BaseListSubsribe<BaseResponse<BaseListResponse<PayeeListBean>>, PayeeListContract.View>(getView
                        ())
                {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<PayeeListBean>> result)
                    {
                        final BaseListResponse<PayeeListBean> data = result.data;
                        // The view is cast to ListDataView, which PayeeListContract.View extends,
                        // so the cast holds.
                        UIUtil.setListLoad((ListDataView) mView, page, data.totalCount, data.recordList);
                    }
                });
    }

    @Override
    public void deletePayeeAccount(final String accountId)
    {
        final Map<String, Object> paramDefultMap = HttpParamUtil.getParamDefultMap();
        // The id goes under the accountId key; the activity passes the bean's receiveId here.
        paramDefultMap.put("accountId",accountId);
        addObservable(getApiService(BaseApiService.class).defaultRequest(paramDefultMap, PayeeService.DELETE_ACCOUNT),
                      new BaseSubsribe<BaseResponse,PayeeListContract.View>(getView())
                {
                    @Override
                    public void onSuccess(BaseResponse result)
                    {
                        // Echoes the requested id so the view can tell whether its held payee was
                        // removed.
                        mView.onDeleteSuccess(accountId);
                    }
                },true);
    }
}
