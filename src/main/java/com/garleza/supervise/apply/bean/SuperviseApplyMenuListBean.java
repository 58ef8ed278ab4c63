/*
 * Gson record for one menu entry: its check flag, held as an int here, its icon, its root menu and
 * the regulation it belongs to. All fields are public and are read and written directly.
 */
package com.garleza.supervise.apply.bean;

import com.google.gson.annotations.SerializedName;

public class SuperviseApplyMenuListBean {

    @SerializedName("isChecked")
    public int isChecked;
    @SerializedName("menuIcon")
    public String menuIcon;
    @SerializedName("menuId")
    public int menuId;
    @SerializedName("menuName")
    public String menuName;
    @SerializedName("regulateDesc")
    public String regulateDesc;
    @SerializedName("regulateId")
    public int regulateId;
    @SerializedName("rootMenu")
    public int rootMenu;
}
