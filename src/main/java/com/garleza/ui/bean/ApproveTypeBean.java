/*
 * Holds an approval flow name and menu id, exposed only through getters; nothing here assigns
 * them.
 */
package com.garleza.ui.bean;

/**
 * 审批类型（由接口数据解析）
 */
public class ApproveTypeBean {

    /**
     * 审批流程名称
     */
    private String flowName;
    /**
     * 菜单id
     */
    private int menuId;

    public String getFlowName() {
        return flowName;
    }

    public int getMenuId() {
        return menuId;
    }
}
