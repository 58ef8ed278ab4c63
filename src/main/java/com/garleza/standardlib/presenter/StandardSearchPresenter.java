/*
 * Runs a book search by name one page at a time and pushes each page into the search view's list
 * through UIUtil.setListLoad. Only bookName and currentPage of the six parameters are used. The
 * folder and region arguments are accepted because the overridden signature requires them, but
 * they are dropped.
 */
package com.garleza.standardlib.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.standardlib.StandardService;
import com.garleza.standardlib.bean.RecentUpdateBean;
import com.garleza.standardlib.contract.StandardSearchContract;

import java.util.Map;

public class StandardSearchPresenter extends BasePresenter<StandardSearchContract.View> implements StandardSearchContract.Presenter {

    @Override
    public void queryBookListPage(String folderId, String bookName, String largeArea, String province, String city, final int currentPage) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // Unlike BooksStandardPresenter, bookName is added even when empty, so an empty query is
        // sent as an empty value rather than left out.
        map.put("bookName", bookName);
        map.put("currentPage", currentPage);
        map.put("pageSize", 20);
        addObservable(getApiService(StandardService.class).queryBookListPage(map),
                new BaseListSubsribe<BaseResponse<BaseListResponse<RecentUpdateBean>>, StandardSearchContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<RecentUpdateBean>> baseResponse) {
                        // currentPage is final so the anonymous callback can report which page
                        // these records belong to, along with totalCount.
                        UIUtil.setListLoad((ListDataView) mView, currentPage, baseResponse.data.totalCount, baseResponse.data.recordList);
                    }
                });
    }
}
