package com.garleza.workflow.util;

import android.os.Bundle;

/**
 * 根据菜单 id 找到审批详情的路由
 */
public class ApproveUtil {

    /**
     * @param menuId 菜单 id
     * @param bundle 详情参数（ID、menuId），个别详情在此补充参数
     * @return 审批详情的路由，未知菜单返回 null
     */
    public static String getApprovePath(int menuId, Bundle bundle) {
        switch (menuId) {
            case 2040701://新增发票
                return "InvoicesAddApproveActivity";
            case 2040702://作废发票
                return "InvoicesDelApproveActivity";
            case 2040200://合同付款
                return "contractPaymentDetail";
            case 2070200://合同收款
                return "compactReceiptDetail";
            case 2070100://合同结算
                return "compactClearDetail";
            case 3020101://人工
            case 3020102://机械
                return "costShareForm";
            case 3020103://材料一次性报销
            case 3020104://费用
            case 3020111://人工一次性报销
            case 3020112://机械一次性报销
                return "costOneForecastDetail";
            case 3020105:
            case 3020106:
            case 3020107:
            case 3020108:
            case 3020109:
            case 3020110://录入修正
                return "CostUpdateApproveActivity";
            default:
                return null;
        }
    }
}
