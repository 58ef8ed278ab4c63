/*
 * Menu entry shown in UIMultiChooseListPopupWindow. The popup shows value() as the label and
 * changes the check flag. SuperviseApplyAuthFragment later reads that flag to build the upload
 * menu list.
 */
package com.garleza.supervise.apply.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.ui.views.ppw.UIMultiChooseListPopupWindow;

public class SuperviseMenuListBean implements UIMultiChooseListPopupWindow.ItemBean {

    @SerializedName("menuId")
    public int menuId;
    @SerializedName("menuName")
    public String menuName;
    @SerializedName("regulateDesc")
    public String regulateDesc;

    /**
     * Selection state is kept on the bean itself, so it lasts as long as the same list object is
     * reused.
     */
    private boolean isChecked;

    public SuperviseMenuListBean(int menuId, String menuName, String regulateDesc,
                                 boolean isChecked) {
        this.menuId = menuId;
        this.menuName = menuName;
        this.regulateDesc = regulateDesc;
        this.isChecked = isChecked;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.isChecked = checked;
    }

    @Override
    public String value() {
        return menuName;
    }
}
