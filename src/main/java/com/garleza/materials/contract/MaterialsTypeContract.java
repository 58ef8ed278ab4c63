/*
 * Declares a parameterless presenter query for the material item list, shown through a list view.
 */
package com.garleza.materials.contract;

import com.garleza.base.contract.ListDataView;

public interface MaterialsTypeContract {

    interface View extends ListDataView {

    }

    interface Presenter {
        void queryCostMaterialItemList();
    }
}
