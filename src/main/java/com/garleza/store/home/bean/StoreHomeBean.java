/*
 * Gson-mapped model of the store home response: a list of modules, each holding type entries that
 * can nest further entries of the same class, plus a list of banner strings.
 */
package com.garleza.store.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreHomeBean {
    @SerializedName("moduleBoList")
    public List<ModuleBoListBean> moduleBoList;
    /**
     * Set by the fragment from the separate banner request, not filled together with the module
     * list.
     */
    @SerializedName("bannerList")
    public List<String> bannerList;

    public static class ModuleBoListBean {

        @SerializedName("moduleIcon")
        public String moduleIcon;
        @SerializedName("moduleId")
        public int moduleId;
        @SerializedName("moduleTitle")
        public String moduleTitle;
        @SerializedName("uiType")
        public int uiType;
        @SerializedName("moduleTypeBoList")
        public List<ModuleTypeBoListBean> moduleTypeBoList;

        /**
         * Self-referencing, so the nesting depth is set by the data. Its moduleId is a String
         * while the outer module's is an int.
         */
        public static class ModuleTypeBoListBean {
            @SerializedName("moduleId")
            public String moduleId;
            @SerializedName("typeId")
            public String typeId;
            @SerializedName("typeName")
            public String typeName;
            @SerializedName("typeSubName")
            public String typeSubName;
            @SerializedName("typeUrl")
            public String typeUrl;
            @SerializedName("moduleTypeBoList")
            public List<ModuleTypeBoListBean> moduleTypeBoList;
            @SerializedName("skipType")
            public int skipType;
        }
    }
}
