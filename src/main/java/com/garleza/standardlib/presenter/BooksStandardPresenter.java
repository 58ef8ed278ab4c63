/*
 * Fetches data for a book-standard screen from StandardService and hands the results back to the
 * attached view. Each public method builds a parameter map that starts from
 * HttpParamUtil.getParamDefultMap() and issues one service call through addObservable. The
 * anonymous subscriber's onSuccess then forwards the response data to the view. Large-area and
 * child-folder results go straight to view callbacks, while the paged book list is routed through
 * UIUtil.setListLoad. That route casts the view to ListDataView, so the view must implement it or
 * the cast throws. No state is kept between calls; the caller tracks paging through currentPage.
 */
package com.garleza.standardlib.presenter;

import android.text.TextUtils;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.standardlib.StandardService;
import com.garleza.standardlib.bean.FolderBookBean;
import com.garleza.standardlib.bean.LargeAreaBean;
import com.garleza.standardlib.bean.RecentUpdateBean;
import com.garleza.standardlib.contract.BooksStandardContract;

import java.util.List;
import java.util.Map;

/**
 * 描述 书籍标准
 */
public class BooksStandardPresenter extends BasePresenter<BooksStandardContract.View> implements BooksStandardContract.Presenter {
    @Override
    public void queryLargeAreaList() {
        // The area list takes no filters, so only the default parameters are sent, and the data
        // list is passed to the view unchanged.
        addObservable(getApiService(StandardService.class).queryLargeAreaList(HttpParamUtil.getParamDefultMap()),
                new BaseSubsribe<BaseResponse< List<LargeAreaBean> >, BooksStandardContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse< List<LargeAreaBean> > baseResponse) {
                        mView.queryLargeAreaListSuccess(baseResponse.data);
                    }
                });
    }

    @Override
    public void queryChildrenFolderList(String folderId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // folderId is added as given with no emptiness check, unlike the optional filters in
        // queryBookListPage.
        map.put("folderId", folderId);
        addObservable(getApiService(StandardService.class).queryChildrenFolderList(map),
                new BaseListSubsribe<BaseResponse<FolderBookBean>, BooksStandardContract.View>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse<FolderBookBean> baseResponse) {
                        mView.queryChildrenFolderListSuccess(baseResponse.data);
                    }
                });
    }

    @Override
    public void queryBookListPage(String folderId, String bookName, String largeArea, String province, String city, final int currentPage) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // Each optional filter is sent only when non-empty, so a blank name or an unselected
        // region leaves the key out instead of sending an empty value; TextUtils.isEmpty treats
        // null and "" alike.
        if (!TextUtils.isEmpty(bookName)) map.put("bookName", bookName);
        if (!TextUtils.isEmpty(largeArea)) map.put("largeArea", largeArea);
        if (!TextUtils.isEmpty(province)) map.put("province", province);
        if (!TextUtils.isEmpty(city)) map.put("city", city);
        // folderId, by contrast, is always added, even when empty.
        map.put("folderId", folderId);
        map.put("currentPage", currentPage);
        // Pages are fixed at 20 records: with totalCount 45, pages 1 and 2 hold 20 each and page 3
        // holds 5.
        map.put("pageSize", 20);
        addObservable(getApiService(StandardService.class).queryBookListPage(map),
                new BaseListSubsribe<BaseResponse<BaseListResponse<RecentUpdateBean>>, BooksStandardContract.View>(getView()) {

                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<RecentUpdateBean>> baseResponse) {
                        // currentPage is final so the anonymous callback can capture it and pass
                        // it to setListLoad together with totalCount and this page's records.
                        UIUtil.setListLoad((ListDataView) mView, currentPage, baseResponse.data.totalCount, baseResponse.data.recordList);
                    }
                });
    }
}
