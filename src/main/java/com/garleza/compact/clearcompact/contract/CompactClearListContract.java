/*
 * Empty view and presenter pair; the view only inherits list-data callbacks.
 */
package com.garleza.compact.clearcompact.contract;

import com.garleza.base.contract.ListDataView;

/**
* @Description:    合同清场
*/
public interface CompactClearListContract {
    interface View extends ListDataView {

    }

    interface Presenter {

    }
}
