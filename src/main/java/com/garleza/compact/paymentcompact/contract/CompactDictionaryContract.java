/*
 * Pairs a list view with a presenter that loads dictionary items filtered by a numeric type.
 */
package com.garleza.compact.paymentcompact.contract;

import com.garleza.base.contract.ListDataView;

public interface CompactDictionaryContract {

    interface View extends ListDataView {

    }

    interface Presenter {

        void queryItemList(int i);
    }

}
