/*
 * Maps a project's information menus from JSON: the project and regulation ids, a member count and
 * two MenuListBean lists. SuperviseProjectInfoMenuAdapter displays MenuListBean entries using
 * menuName, regulateDesc and menuIcon.
 */
package com.garleza.supervise.info.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuperviseProjectInfoMenuBean {

    @SerializedName("projectId")
    public String projectId;
    @SerializedName("regulateId")
    public String regulateId;
    @SerializedName("projectUserNum")
    public int projectUserNum;
    @SerializedName("mcApplyMenu")
    public List<MenuListBean> mcApplyMenu;
    @SerializedName("officeApplyMenu")
    public List<MenuListBean> officeApplyMenu;

    public static class MenuListBean {
        @SerializedName("menuId")
        public int menuId;
        @SerializedName("regulateDesc")
        public String regulateDesc;
        @SerializedName("menuIcon")
        public String menuIcon;
        @SerializedName("menuName")
        public String menuName;
        @SerializedName("regulateId")
        public String regulateId;
        @SerializedName("rootMenu")
        public int rootMenu;
        @SerializedName("isChecked")
        public int isChecked;
    }
}
