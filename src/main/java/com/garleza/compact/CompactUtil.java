/*
 * Maps integer status codes for contract items, settlements and income or expense entries to color
 * resources, and maps settlement states to display names. Each method switches on the code and
 * falls back to a default for any unlisted value, so an unknown code is shown like the unsettled
 * or expense case.
 */
package com.garleza.compact;

import android.support.annotation.ColorRes;

public class CompactUtil {
    /**
     * 合同款项字典项状态 1未结算 2结算中 3结算成功 4结算失败
     */
    @ColorRes
    public static int getStateColor(int state) {
        // State 1 and any unknown value both take the default orange.
        switch (state) {
            case 2:// 结算中
                return R.color.ui_blue;
            case 3:// 结算成功
                return R.color.ui_color_finish;
            case 4:// 结算失败
                return R.color.ui_approval_refuse;
            default:// 未结算
                return R.color.compact_orange;
        }
    }

    /**
     * 收支 0支：支出。1收：收入
     */
    @ColorRes
    public static int getBalanceStateColor(int state) {
        // Only 1 counts as income; 0 and every other value get the expense color.
        switch (state) {
            case 1://收
                return R.color.ui_blue;
            default://支
                return R.color.ui_approval_refuse;
        }
    }

    /**
     * 结算状态： 1-结算中，3-结算成功，4-结算失败 ，0待结算
     */
    @ColorRes
    public static int getClearStateColor(int state) {
        // This switch uses the settlement-state numbering, where 1 is in progress. So
        // getClearStateColor(2) falls to the gray default, while getStateColor(2) returns ui_blue.
        switch (state) {
            case 1://结算中
                return R.color.ui_btn_color;
            case 3://结算成功
                return R.color.ui_blue;
            case 4://失败
                return R.color.ui_approval_refuse;
            default:// 未结算
                return R.color.ui_gray_9a;
        }
    }

    /**
     * 合同结算申请状态名称 1结算中 3结算成功 4结算失败 其他待结算
     */
    public static String getSettlementName(int state) {
        switch (state) {
            case 1:// 结算中
                return "结算中";
            case 3:// 结算成功
                return "结算成功";
            case 4:// 结算失败
                return "结算失败";
            default:// 未结算
                return "待结算";
        }
    }
}
