/*
 * The search-result view adds nothing to the list view it extends, and the presenter's only query
 * is a paged book search with the same parameters as the other catalogue contracts.
 */
package com.garleza.standardlib.contract;

import com.garleza.base.contract.ListDataView;

/**
 * <p>
 * 搜索结果
 * </p>
 *
 */
public interface StandardSearchContract {
    interface View extends ListDataView {

    }

    interface Presenter {

        void queryBookListPage(String keyword, String firstFolderId, String secondFolderId, String thirdFolderId, String largeAreaIds, int page);
    }
}
