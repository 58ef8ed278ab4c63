/*
 * Defines loading a project's member list, by project ID, into a list view.
 */
package com.garleza.supervise.info.contract;

import com.garleza.base.contract.ListDataView;

/**
 * 监管项目详情的项目人员
 */
public interface SuperviseProjectMemberContract {

    interface Presenter {
        void queryRegulateProjectUserList(String projectId);
    }

    interface View extends ListDataView {
    }
}
