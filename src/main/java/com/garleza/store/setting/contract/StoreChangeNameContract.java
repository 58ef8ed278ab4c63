/*
 * Contract for the nickname screen: the presenter sends the update, and the view receives the new
 * name on success.
 */
package com.garleza.store.setting.contract;

import com.garleza.base.contract.ShowLoadView;

public interface StoreChangeNameContract {
    interface View extends ShowLoadView {

        void updateSuccess(String name);

    }

    interface Presenter {

        public void updateUserInfo(Integer sex, String birthDay, String name);
    }
}
