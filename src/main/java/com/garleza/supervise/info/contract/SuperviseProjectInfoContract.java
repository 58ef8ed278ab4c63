/*
 * Defines the project detail screen: the presenter queries the menu for a project and regulation,
 * and the view receives the member count plus list data.
 */
package com.garleza.supervise.info.contract;

import com.garleza.base.contract.ListDataView;

/**
 * 监管项目详情
 */

public interface SuperviseProjectInfoContract {

    interface Presenter {
        //查询跳转菜单
        void queryRegulateProjectMenuDetail(String projectId , String regulateId);
    }

    interface View extends ListDataView {
        //初始化项目人员数量
        void initProjectMemberNum(int projectUserNum, String projectId, String regulateId);
    }
}
