/*
 * Declares the history screen's view as both a loading-state view and a shared search-history
 * view.
 */
package com.garleza.store.search.contract;

import com.garleza.base.contract.BaseSearchContract;
import com.garleza.base.contract.ShowLoadView;

public interface StoreSearchHistoryContract {
    interface View extends ShowLoadView,BaseSearchContract.View{

    }
}
