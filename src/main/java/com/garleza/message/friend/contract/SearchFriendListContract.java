/*
 * The presenter searches users by an account string; the view adds nothing to ListDataView.
 */
package com.garleza.message.friend.contract;

import com.garleza.base.contract.ListDataView;

public interface SearchFriendListContract {

    interface Present {

        void getUserByAccount(String hphm);
    }

    interface View extends ListDataView {

    }
}
