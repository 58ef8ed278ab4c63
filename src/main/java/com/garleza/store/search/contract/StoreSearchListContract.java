/*
 * Paged search list contract: the presenter searches by page, area, level, type and keywords; the
 * view gets the count.
 */
package com.garleza.store.search.contract;

import com.garleza.base.contract.ListDataView;

public interface StoreSearchListContract {
    interface View extends ListDataView {
        void initSearchCount(int count);
    }

    interface Presenter {
        void search(int page,String code,int level,String mTypeCode, String keywords);
    }
}
