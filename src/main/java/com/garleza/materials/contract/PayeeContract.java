/*
 * Declares a parameterless presenter query for personal accounts, with results delivered to a list
 * view.
 */
package com.garleza.materials.contract;

import com.garleza.base.contract.ListDataView;

public interface PayeeContract {

    interface View extends ListDataView {

    }

    interface Presenter {

        void queryPersonalAccount();
    }
}
