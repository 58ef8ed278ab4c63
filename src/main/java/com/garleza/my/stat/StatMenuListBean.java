/*
 * Gson model of one menu node; nodes nest through children, and the screen shows second-level
 * nodes as tappable cells.
 */
package com.garleza.my.stat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatMenuListBean {

    @SerializedName("menuId")
    public int menuId;

    @SerializedName("menuName")
    public String menuName;

    @SerializedName("menuIcon")
    public String menuIcon;

    @SerializedName("children")
    public List<StatMenuListBean> children;

}
