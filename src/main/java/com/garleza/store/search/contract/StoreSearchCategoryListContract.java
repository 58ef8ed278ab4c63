/*
 * Pairs the category search view with its presenter: the presenter runs the search and supplies
 * the list adapter, and the view receives either a category list or a goods count.
 */
package com.garleza.store.search.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.store.search.bean.StoreSearchCategoryBean;
import com.garleza.ui.adapter.BaseLoadAdapter;

public interface StoreSearchCategoryListContract {
    interface View extends ListDataView {
        void initCategoryList(StoreSearchCategoryBean data,boolean isNext);

        void initGoodsCount(int count,int skipType);
    }

    interface Presenter {
        void search(int page, String areaCode, int level, String typeCode, String keywords, boolean isSearch);

        /**
         * The fragment passes true for a paged goods list and false for a clickable category list.
         */
        BaseLoadAdapter getAdapter(int skipType,boolean isGoronext);
    }
}
