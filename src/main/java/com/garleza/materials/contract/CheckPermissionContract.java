/*
 * Declares a view and presenter pair that only checks a permission code and passes that code back
 * to the view on success.
 */
package com.garleza.materials.contract;

import com.garleza.base.contract.ShowLoadView;

public interface CheckPermissionContract {

    interface View extends ShowLoadView {


        void checkAddPermissionSuccess(String permissionCode);
    }

    interface Presenter {

        void isHavePermission(String permissionCode);

    }
}
