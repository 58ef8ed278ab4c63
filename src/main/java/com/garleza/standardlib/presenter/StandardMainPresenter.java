/*
 * Backs the main standard-library screen by chaining two requests. queryFirstFolderList loads the
 * top-level folders and, on success, immediately asks for page 1 of the newest-books list. That
 * second request, queryBookListPage, ignores every filter argument and builds its parameters with
 * HttpParamUtil.getQueryListParams. It then feeds the page into UIUtil.setListLoad through the
 * ListDataView cast. Later pages load only when queryBookListPage is called again with a higher
 * page number.
 */
package com.garleza.standardlib.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.standardlib.StandardService;
import com.garleza.standardlib.bean.BooksBean;
import com.garleza.standardlib.bean.RecentUpdateBean;
import com.garleza.standardlib.contract.StandardMainContract;

import java.util.List;
import java.util.Map;

public class StandardMainPresenter extends BasePresenter<StandardMainContract.View> implements StandardMainContract.Presenter {
    @Override
    public void queryFirstFolderList() {
        addObservable(getApiService(StandardService.class).queryFirstFolderList(HttpParamUtil.getParamDefultMap()),
                new BaseSubsribe<BaseResponse<List<BooksBean>>, StandardMainContract.View>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse<List<BooksBean>> baseResponse) {
                        mView.queryFirstFolderListSuccess(baseResponse.data);
                        // The newest list is requested only after the folders arrive, so if the
                        // folder request fails the list is never loaded. The empty filter strings
                        // passed here are ignored by queryBookListPage anyway.
                        queryBookListPage("", "", "", "", "", 1);
                    }
                });
    }

    /**
     * 查询最近更新
     *
     * @param folderId
     * @param bookName
     * @param largeArea
     * @param province
     * @param city
     * @param currentPage
     */
    @Override
    public void queryBookListPage(String folderId, String bookName, String largeArea, String province, String city, final int currentPage) {
        // Despite the signature, folderId, bookName and the region filters are not sent. Only the
        // two nulls and the page number go to getQueryListParams, and the request targets
        // queryNewestBookListPage rather than the filtered queryBookListPage endpoint.
        Map<String, Object> map = HttpParamUtil.getQueryListParams(null, null, currentPage);
        addObservable(getApiService(StandardService.class).queryNewestBookListPage(map),
                new BaseListSubsribe<BaseResponse<BaseListResponse<RecentUpdateBean>>, StandardMainContract.View>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<RecentUpdateBean>> baseResponse) {
                        UIUtil.setListLoad((ListDataView) mView, currentPage, baseResponse.data.totalCount, baseResponse.data.recordList);
                    }
                });
    }
}
