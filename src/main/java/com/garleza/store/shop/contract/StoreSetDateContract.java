/*
 * View and presenter pair for changing a listing's work state: the presenter sends a
 * StoreChangeStateUploadBean and the view hears of success.
 */
package com.garleza.store.shop.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.store.shop.bean.StoreChangeStateUploadBean;

public interface StoreSetDateContract {

    interface View extends ShowLoadView {

        void changeSuccess();
    }

    interface Presenter {

        void updateWorkState(StoreChangeStateUploadBean bean);

    }
}
