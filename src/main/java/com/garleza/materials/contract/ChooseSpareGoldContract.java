/*
 * Declares a paged list lookup: the presenter queries one page by project id and keyword, and the
 * results go to a list view.
 */
package com.garleza.materials.contract;

import com.garleza.base.contract.ListDataView;

public interface ChooseSpareGoldContract {

    interface View extends ListDataView {

    }

    interface Presenter {

        void queryFourCostListPage(String projectId, int page, String keyword);
    }
}
