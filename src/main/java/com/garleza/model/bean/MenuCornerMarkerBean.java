/*
 * Gson-mapped count per menuId, with nested entries of the same shape one level deep.
 */
package com.garleza.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MenuCornerMarkerBean {

    @SerializedName("count")
    public int count;
    @SerializedName("menuId")
    public int menuId;
    @SerializedName("subMenuMarkList")
    public List<SubMenuMarkListBean> subMenuMarkList;

    public static class SubMenuMarkListBean {

        @SerializedName("count")
        public int count;
        @SerializedName("menuId")
        public int menuId;
        /**
         * Declared List<?>, so Gson fills it with generic maps or primitives, not
         * SubMenuMarkListBean objects.
         */
        @SerializedName("subMenuMarkList")
        public List<?> subMenuMarkList;
    }
}
