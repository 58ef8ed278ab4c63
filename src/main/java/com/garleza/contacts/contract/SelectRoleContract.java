/*
 * Declares the view and presenter for picking a role: the presenter queries roles and submits the
 * choice, and the view hears submitFinish when done.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.contract.ShowLoadView;

public interface SelectRoleContract {

    interface View extends ShowLoadView, ListDataView {

        /**
         * 提交完成
         */
        void submitFinish();
    }

    interface Presenter {

        /**
         * 查询角色数据
         */
        void queryRoleList();

        void submitRole();

    }
}
