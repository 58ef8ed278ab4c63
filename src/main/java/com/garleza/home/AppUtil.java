/*
 * Maps home-menu ids to router keys in two groups, office and control. Each method returns null
 * for any id it does not map, so callers can treat that menu as having no page.
 */
package com.garleza.home;

import com.garleza.base.util.RouterUtil;
import com.garleza.model.util.MenuId;

/**
 * 首页菜单id对应的路由，没有页面的菜单返回null
 */
public class AppUtil {

    /**
     * 办公菜单路由
     */
    public static String getOfficeMenuUrl(int menuId) {
        // Covers only office ids. A control id passed here falls through to null.
        switch (menuId) {
            case MenuId.OFFICE_CLOUD_DISK://云盘
                return RouterUtil.MODULE_OFFICE_CLOUD_MAIN;
            case MenuId.OFFICE_DEED_BOX://证件保险箱
                return RouterUtil.MODULE_OFFICE_DEED_BOX;
            case MenuId.CONTRACT_PAY://合同付款
            case MenuId.COMPACT_GATHERING://合同收款，列表按menuId区分
                return RouterUtil.FINANCE_ACT_CONTRACT_PAYMENT_LIST;
            case MenuId.COMPACT_SETTLE://合同结算
                return RouterUtil.COMPACT_ACT_CLEAR_MAIN;
            case MenuId.INVOICES_MANAGER://发票管理
                return RouterUtil.INVOICES_MAIN;
            default:
                return null;
        }
    }

    /**
     * 管控菜单路由
     */
    public static String getControlMenuUrl(int menuId) {
        // Cost management, the three supervision entries and the standard library each map to
        // their own route. Any other id, including office ids, yields null.
        switch (menuId) {
            case MenuId.COST://工程费用管理
                return RouterUtil.COST_ACT_BASE_COST;
            case MenuId.CONTROL_SUPERVISE://取样管理
                return RouterUtil.SUPERVISE_ACT_MAIN;
            case MenuId.CONTROL_SUPERVISE_APPLY://委托状态上报
                return RouterUtil.SUPERVISE_ACT_APPLY;
            case MenuId.CONTROL_SUPERVISE_REGULATE_NOTICE://监管状态发送
                return RouterUtil.SUPERVISE_ACT_REGULATE_NOTICE;
            case MenuId.CONTROL_STANDARD_LIB://标准化库
                return RouterUtil.CONTROL_ACT_STANDARD_LIB_MAIN;
            default:
                return null;
        }
    }
}
