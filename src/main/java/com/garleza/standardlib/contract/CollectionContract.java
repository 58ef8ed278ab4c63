/*
 * Pairs the collection view and presenter: clearing all collections and batch-cancelling by id
 * each report to a matching view callback, while the paged query declares none here.
 */
package com.garleza.standardlib.contract;

import com.garleza.base.contract.ListDataView;

import java.util.ArrayList;

/**
 * <p>
 * 我的收藏
 * </p>
 *
 */
public interface CollectionContract {
    interface View extends ListDataView {

        void clearAllCollectionSuccess();
        void batchCancelCollectionSuccess();
    }

    interface Presenter {

         void clearAllCollection();
         void batchCancelCollection(ArrayList<String> ids);
         void queryCollectionListPage(int page);

    }
}
