/*
 * Declares an empty view and presenter; the view only combines ShowLoadView with
 * BaseRequestPermissionView.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.BaseRequestPermissionView;
import com.garleza.base.contract.ShowLoadView;

public interface PersonalInfoContract {

    interface View extends ShowLoadView, BaseRequestPermissionView {


    }

    interface Presenter {


    }
}
