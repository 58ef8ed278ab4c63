/*
 * Declares an empty view and presenter pair, where the view only inherits load-display callbacks.
 */
package com.garleza.cost.contract;

import com.garleza.base.contract.ShowLoadView;

public interface ContractorDetailContract {
  interface View extends ShowLoadView {

  }

  interface Presenter {

  }
}
