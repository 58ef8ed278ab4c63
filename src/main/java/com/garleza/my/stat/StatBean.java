package com.garleza.my.stat;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StatBean {

    @SerializedName("menuGrouVoList")
    public List<MenuGrouVoListBean> menuGrouVoList;

    public static class MenuGrouVoListBean {

        @SerializedName("groupId")
        public String groupId;
        @SerializedName("groupName")
        public String groupName;
        @SerializedName("groupType")
        public int groupType;
        @SerializedName("icon")
        public String icon;
        @SerializedName("sortNum")
        public int sortNum;
        /**
         * An entry's children become the group's grid cells. If this list is null or empty, the
         * group is skipped.
         */
        @SerializedName("fixMenuList")
        public List<StatMenuListBean> fixMenuList;

    }
}
