/*
 * The presenter renames a group by id, and the view is told only whether the rename succeeded.
 */
package com.garleza.message.contract;

import com.garleza.base.contract.ShowLoadView;

/**
 * 修改群聊名称
 */
public interface ChangeGroupNameContract {

    interface View extends ShowLoadView {
        void onChangeGroupName(boolean isSuccess);
    }

    interface Presenter {
        void changeGroupName(String name, String groupId);
    }
}
