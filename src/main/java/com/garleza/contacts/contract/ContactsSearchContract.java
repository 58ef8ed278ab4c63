/*
 * Declares the view and presenter for contact search with history: the presenter has two
 * queryAllUserList overloads, one by page, keyword and org id, one by page, limit and transfer
 * flag, plus history query, add and clear.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.model.bean.SearchHistoryBean;

import java.util.List;

public interface ContactsSearchContract {

    interface View extends ListDataView {

        void setSearchHistory(List<SearchHistoryBean> data);

    }

    interface Presenter {

        void queryAllUserList(int currpage, String keyWord, String orgId);

        void queryAllUserList(int currPage, String limit, boolean isTransferPower);

        void querySearchHistory();

        void addSearchHistory(SearchHistoryBean entity);

        void clearSearchHistory();
    }
}
