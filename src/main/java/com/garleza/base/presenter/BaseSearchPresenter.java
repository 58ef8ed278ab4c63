/*
 * Keeps search history in the greenDAO SearchHistoryBean table, keyed by the user id from SpUtil
 * and an integer type. Reading returns the 20 rows with the highest _id, and adding a term removes
 * an existing matching row and inserts it again. Clearing deletes every row for that user and
 * type. Results reach the view only when it implements BaseSearchContract.View.
 */
package com.garleza.base.presenter;

import com.garleza.base.contract.BaseSearchContract;
import com.garleza.base.contract.IView;
import com.garleza.model.bean.SearchHistoryBean;
import com.garleza.model.db.OffLineDBManager;
import com.garleza.model.greendao.SearchHistoryBeanDao;
import com.garleza.model.util.SpUtil;

import java.util.List;

public class BaseSearchPresenter<V extends IView> extends BasePresenter<V> implements BaseSearchContract.Presenter {

    @Override
    public void querySearchHistory(int type) {
        String userId = SpUtil.getUserId();
        List<SearchHistoryBean> list = OffLineDBManager.getInstance().getDaoSession().getSearchHistoryBeanDao()
                .queryBuilder()
                .where(SearchHistoryBeanDao.Properties.UserId.eq(userId), SearchHistoryBeanDao.Properties.Type.eq(type))
                .orderDesc(SearchHistoryBeanDao.Properties._id).limit(20)
                .build().list();
        V v = getView();
        if (v != null && v instanceof BaseSearchContract.View) {
            ((BaseSearchContract.View) v).initSearchHistory(list);
        }
    }

    @Override
    public void clearSearchHistory(int type) {
        String userId = SpUtil.getUserId();
        List<SearchHistoryBean> list = OffLineDBManager.getInstance().getDaoSession().getSearchHistoryBeanDao()
                .queryBuilder()
                .where(SearchHistoryBeanDao.Properties.UserId.eq(userId), SearchHistoryBeanDao.Properties.Type.eq(type))
                .orderDesc(SearchHistoryBeanDao.Properties._id)
                .build().list();
        if (list != null && !list.isEmpty()) {
            SearchHistoryBeanDao beanDao = OffLineDBManager.getInstance().getDaoSession().getSearchHistoryBeanDao();
            // Rows are deleted one at a time; an empty list deletes nothing, and the view is not
            // notified either way.
            for (SearchHistoryBean bean : list) {
                beanDao.delete(bean);
            }
        }
    }

    @Override
    public void addSearchHistory(String searchStr, int type) {
        String userId = SpUtil.getUserId();
        SearchHistoryBeanDao searchHistoryBeanDao = OffLineDBManager.getInstance().getDaoSession().getSearchHistoryBeanDao();
        List<SearchHistoryBean> searchHistoryBeanList = searchHistoryBeanDao.queryBuilder()
                .where(SearchHistoryBeanDao.Properties.UserId.eq(userId), SearchHistoryBeanDao.Properties.SearchStr.eq(searchStr), SearchHistoryBeanDao.Properties.Type.eq(type))
                .list();
        if (!searchHistoryBeanList.isEmpty()) {
            // Only the first matching row is deleted, and the term is then inserted as a new row
            // rather than updated in place.
            searchHistoryBeanDao.delete(searchHistoryBeanList.get(0));
        }
        //重新插入数据
        SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
        searchHistoryBean.setSearchStr(searchStr);
        searchHistoryBean.setUserId(userId);
        searchHistoryBean.setType(type);
        searchHistoryBeanDao.insert(searchHistoryBean);
        V v = getView();
        if (v != null && v instanceof BaseSearchContract.View) {
            // A term seen for the first time is appended to the view directly. A repeated term was
            // removed and inserted again, so the whole list is queried again.
            if (searchHistoryBeanList.isEmpty()) {
                ((BaseSearchContract.View) v).addHistoryRecord(searchHistoryBean);
            } else {
                querySearchHistory(type);
            }
        }
    }
}
