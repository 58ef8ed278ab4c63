/*
 * Empty view and presenter contracts; the view carries only the loading behaviour of ShowLoadView.
 */
package com.garleza.my.companyapproval.contract;

import com.garleza.base.contract.ShowLoadView;

public interface MyInfoContract  {
    interface View extends ShowLoadView{}
    interface Presenter{}
}
