/*
 * MVP contract for the login step after a business is picked: the presenter publishes a
 * first-login upload bean, and the view is told when login succeeds.
 */
package com.garleza.qdbb.login.business.contract;

import com.garleza.base.contract.BaseRequestPermissionView;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.qdbb.login.bean.BbFirstLoginUploadBean;

public interface BbImmediatelyLoginContract {

    interface Presenter {
        void publishGoods(BbFirstLoginUploadBean bean);
    }

    interface View extends ShowLoadView,BaseRequestPermissionView {
        void loginSuccess();
    }
}
