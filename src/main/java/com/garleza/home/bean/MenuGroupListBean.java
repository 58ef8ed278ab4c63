/*
 * Gson-mapped menu group holding its fixed MenuListBean entries, id, name, int type, icon, image
 * list and sort number.
 */
package com.garleza.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MenuGroupListBean {

    @SerializedName("fixMenuList")
    public ArrayList<MenuListBean> fixMenuList;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("groupName")
    public String groupName;
    @SerializedName("groupType")
    public int groupType;
    @SerializedName("icon")
    public String icon;
    @SerializedName("images")
    public List<String> images;
    @SerializedName("sortNum")
    public int sortNum;

    public boolean isExpand;
}
