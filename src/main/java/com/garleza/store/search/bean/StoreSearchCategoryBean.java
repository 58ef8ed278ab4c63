/*
 * Gson fills these public fields from the JSON keys named in each @SerializedName; data carries
 * the category entries, each with a name, a count and a typeCode, beside the top-level level,
 * skipType and count.
 */
package com.garleza.store.search.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 搜索结果：分类列表
 */
public class StoreSearchCategoryBean {

    /**
     * 下一级的等级
     */
    @SerializedName("level")
    public int level;
    @SerializedName("skipType")
    public String skipType;
    @SerializedName("count")
    public int count;
    @SerializedName("data")
    public List<DataBean> data;

    public static class DataBean {
        @SerializedName("name")
        public String name;
        @SerializedName("count")
        public int count;
        @SerializedName("typeCode")
        public String typeCode;
    }
}
