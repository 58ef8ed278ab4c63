/*
 * Groups a regulation id with lists of projects and menus, each mapped to JSON field names. Its
 * MenuListBean keeps only menuId, here a String, and rootMenu, a subset of the fields on the
 * detail bean's menu entry.
 */
package com.garleza.supervise.info.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SuperviseUpdateBean {

    @SerializedName("regulateId")
    public String regulateId;
    @SerializedName("projectList")
    public List<ProjectListBean> projectList;
    @SerializedName("menuList")
    public List<MenuListBean> menuList;

    public static class ProjectListBean {
        @SerializedName("projectId")
        public String projectId;
        @SerializedName("projectName")
        public String projectName;
        @SerializedName("regulateId")
        public String regulateId;
    }

    public static class MenuListBean {
        @SerializedName("menuId")
        public String menuId;
        @SerializedName("rootMenu")
        public int rootMenu;
    }
}
