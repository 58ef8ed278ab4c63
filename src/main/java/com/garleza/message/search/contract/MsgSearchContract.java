/*
 * Defines the message search screen's view, a plain list view, and its presenter's single keyword
 * search call.
 */
package com.garleza.message.search.contract;

import com.garleza.base.contract.ListDataView;

public interface MsgSearchContract {
    interface View extends ListDataView {
    }

    interface Presenter {
        void search(String keywords);
    }
}
