/*
 * The presenter fetches the collection count and hands it to the view as a string.
 */
package com.garleza.standardlib.contract;

import com.garleza.base.contract.ShowLoadView;

public interface LibCenterContract {
    interface View extends ShowLoadView {

        void getCollectCountSuccess(String count);

    }

    interface Presenter {
        void getCollectCount();
    }
}
