/*
 * Search history MVP pair: the presenter queries, clears and adds history entries per integer
 * type, and the view receives the whole loaded list or one newly added entry.
 */
package com.garleza.base.contract;

import com.garleza.model.bean.SearchHistoryBean;

import java.util.List;

public interface BaseSearchContract {

    interface View {

        void addHistoryRecord(SearchHistoryBean bean);

        void initSearchHistory(List<SearchHistoryBean> list);
    }

    interface Presenter {


        void querySearchHistory(int type);

        /**
         * 清除历史记录
         */
        void clearSearchHistory(final int type);

        void addSearchHistory(String searchString,int type);

    }
}
