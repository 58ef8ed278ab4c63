/*
 * Project list MVP pair: a list view and a paged, keyword-filtered query.
 */
package com.garleza.base.contract;

public interface BaseProjectListContract {

    interface View extends ListDataView {
    }

    interface Presenter {
        void queryMcProjectListPage(int page, String key);

    }
}
