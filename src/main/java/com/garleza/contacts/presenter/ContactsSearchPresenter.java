/*
 * Runs paged server searches over company users and keeps this user's contact search history in
 * the local database. Server pages reach the view through UIUtil.setListLoad, which takes the page
 * number and total count, so the view has to implement ListDataView for the cast to succeed.
 * History rows are scoped to the current user id from SpUtil, and reading and clearing also
 * restrict them to type 2.
 */
package com.garleza.contacts.presenter;

import android.text.TextUtils;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.contacts.contract.ContactsSearchContract;
import com.garleza.contacts.model.api.ContactsApiService;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.ContactsPersonBean;
import com.garleza.model.bean.SearchHistoryBean;
import com.garleza.model.db.OffLineDBManager;
import com.garleza.model.greendao.SearchHistoryBeanDao;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.List;
import java.util.Map;

/**
 * 功能：通讯录搜索
 */

public class ContactsSearchPresenter extends BasePresenter<ContactsSearchContract.View> implements ContactsSearchContract.Presenter {
    @Override
    public void queryAllUserList(final int page, String name, String userId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        // A null or empty name leaves userName out, so the server returns an unfiltered page.
        if (!TextUtils.isEmpty(name)) {
            map.put("userName", name);
        }
        // Page size is fixed at 20, and the caller's page number is sent unchanged as currentPage,
        // so the caller tracks paging.
        map.put("pageSize", 20);
        map.put("currentPage", page);
        // filterFlag carries the user id to exclude; the boolean overload passes the current
        // user's id, or an empty string for no filtering.
        map.put("filterFlag", userId);
        // If the view does not implement ListDataView this cast throws ClassCastException.
        addObservable(getApiService(ContactsApiService.class).queryAllUserList(map), new BaseListSubsribe<BaseResponse<BaseListResponse<ContactsPersonBean>>, ListDataView>((ListDataView) getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseListResponse<ContactsPersonBean>> result) {
                BaseListResponse<ContactsPersonBean> data = result.data;
                UIUtil.setListLoad(mView, page, data.totalCount, data.recordList);
            }
        });
    }

    @Override
    public void queryAllUserList(int page, String name, boolean hide) {
        // true              filterFlag 过滤自己 false              不过滤
        queryAllUserList(page, name, hide ? SpUtil.getUserId() : "");
    }

    @Override
    public void querySearchHistory() {
        String userId = SpUtil.getUserId();
        // Ordering by _id descending lists the most recently inserted entries first.
        List<SearchHistoryBean> list = OffLineDBManager.getInstance().getDaoSession().getSearchHistoryBeanDao().queryBuilder().where(SearchHistoryBeanDao.Properties.UserId.eq(userId), SearchHistoryBeanDao.Properties.Type.eq(2)).orderDesc(SearchHistoryBeanDao.Properties._id).build().list();
        ContactsSearchContract.View view = getView();
        // When getView returns null the history is read but not delivered.
        if (view != null) {
            view.setSearchHistory(list);
        }
    }

    @Override
    public void clearSearchHistory() {
        String userId = SpUtil.getUserId();
        // Rows are deleted one at a time; other types and other users' rows stay. The view is not
        // notified, so the caller must refresh it itself, for example with querySearchHistory.
        List<SearchHistoryBean> list = OffLineDBManager.getInstance().getDaoSession().getSearchHistoryBeanDao().queryBuilder().where(SearchHistoryBeanDao.Properties.UserId.eq(userId), SearchHistoryBeanDao.Properties.Type.eq(2)).orderDesc(SearchHistoryBeanDao.Properties._id).build().list();
        if (list != null && !list.isEmpty()) {
            for (SearchHistoryBean bean : list) {
                OffLineDBManager.getInstance().getDaoSession().getSearchHistoryBeanDao().delete(bean);
            }
        }
    }

    @Override
    public void addSearchHistory(SearchHistoryBean searchHistoryBean) {
        String userId = SpUtil.getUserId();
        SearchHistoryBeanDao searchHistoryBeanDao = OffLineDBManager.getInstance().getDaoSession().getSearchHistoryBeanDao();
        // Duplicates are checked by user, search string and the bean's own type rather than the
        // fixed type 2, and a new row is inserted only when none match. A repeated term keeps its
        // old _id and so keeps its old place in the newest-first order.
        List<SearchHistoryBean> searchHistoryBeanList = searchHistoryBeanDao.queryBuilder().where(SearchHistoryBeanDao.Properties.UserId.eq(userId), SearchHistoryBeanDao.Properties.SearchStr.eq(searchHistoryBean.getSearchStr()), SearchHistoryBeanDao.Properties.Type.eq(searchHistoryBean.getType())).list();
        if (searchHistoryBeanList == null || searchHistoryBeanList.size() == 0) {
            searchHistoryBeanDao.insert(searchHistoryBean);
        }
    }
}
