/*
 * Gson-mapped menu operation entry: its id, name, operate URL, sub-menu name and an int upMenuId.
 */
package com.garleza.home.bean;

import com.google.gson.annotations.SerializedName;

public class MenuOperationListBean {

    @SerializedName("menuId")
    public int menuId;
    @SerializedName("menuName")
    public String menuName;
    @SerializedName("operateUrl")
    public String operateUrl;
    @SerializedName("subMenuName")
    public String subMenuName;
    @SerializedName("upMenuId")
    public int upMenuId;
}
