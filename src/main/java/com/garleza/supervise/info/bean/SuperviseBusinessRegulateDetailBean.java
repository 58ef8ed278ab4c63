/*
 * Holds a regulation application's details mapped from JSON, including the projects and the two
 * menu groups it covers. Both nested item types turn their integer isChecked flag into the boolean
 * checked state and display value required by UIMultiChooseListPopupWindow items, so a
 * multi-choose popup can read and change selections directly on these objects. The outer class and
 * both nested classes implement Serializable so the nested objects can be serialized along with
 * it.
 */
package com.garleza.supervise.info.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.ui.views.ppw.UIMultiChooseListPopupWindow;

import java.io.Serializable;
import java.util.List;

public class SuperviseBusinessRegulateDetailBean implements Serializable {

    @SerializedName("applyCompanyId")
    public String applyCompanyId;
    @SerializedName("applyDesc")
    public String applyDesc;
    @SerializedName("applyState")
    public int applyState;
    @SerializedName("applyType")
    public int applyType;
    @SerializedName("applyUserId")
    public String applyUserId;
    @SerializedName("applyUserName")
    public String applyUserName;
    @SerializedName("regulateCompanyId")
    public String regulateCompanyId;
    @SerializedName("regulateId")
    public String regulateId;
    @SerializedName("regulateUserId")
    public String regulateUserId;
    @SerializedName("applyProject")
    public List<ApplyProjectBean> applyProject;
    @SerializedName("mcApplyMenu")
    public List<SuperviseApplyMenuBean> mcApplyMenu;
    @SerializedName("officeApplyMenu")
    public List<SuperviseApplyMenuBean> officeApplyMenu;

    /**
     * One project offered in the application; value() supplies its projectName as the popup's
     * display text.
     */
    public static class ApplyProjectBean implements UIMultiChooseListPopupWindow.ItemBean, Serializable {
        @SerializedName("isChecked")
        public int isChecked;
        @SerializedName("projectId")
        public String projectId;
        @SerializedName("projectName")
        public String projectName;
        @SerializedName("regulateId")
        public String regulateId;

        @Override
        public boolean isChecked() {
            return isChecked == 1;
        }

        @Override
        public void setChecked(boolean checked) {
            // Writes back only 1 or 0, so a flag parsed as 2 becomes 0 after setChecked(false) and
            // the stored form stays two-valued.
            isChecked = checked ? 1 : 0;
        }

        @Override
        public String value() {
            return projectName;
        }
    }

    /**
     * One menu entry from either mcApplyMenu or officeApplyMenu, shown by menuName; rootMenu is
     * kept as parsed and plays no part in the checked logic.
     */
    public static class SuperviseApplyMenuBean implements UIMultiChooseListPopupWindow.ItemBean, Serializable {
        @SerializedName("isChecked")
        public int isChecked;
        @SerializedName("menuId")
        public String menuId;
        @SerializedName("menuName")
        public String menuName;
        @SerializedName("regulateDesc")
        public String regulateDesc;
        @SerializedName("regulateId")
        public String regulateId;
        @SerializedName("rootMenu")
        public int rootMenu;

        @Override
        public boolean isChecked() {
            // Same rule as ApplyProjectBean: checked only when isChecked equals 1.
            return isChecked == 1;
        }

        @Override
        public void setChecked(boolean checked) {
            isChecked = checked ? 1 : 0;
        }

        @Override
        public String value() {
            return menuName;
        }
    }
}
