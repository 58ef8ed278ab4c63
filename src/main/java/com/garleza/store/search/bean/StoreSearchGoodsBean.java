/*
 * Gson maps a goods search response onto these public fields, each tied by @SerializedName to its
 * JSON key, with paging figures kept in the nested data object.
 */
package com.garleza.store.search.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreSearchGoodsBean {
    @SerializedName("keywords")
    public String keywords;
    @SerializedName("level")
    public int level;
    @SerializedName("skipType")
    public String skipType;
    @SerializedName("count")
    public int count;
    @SerializedName("data")
    public DataBean data;

    public static class DataBean {
        @SerializedName("recordList")
        public List recordList;
        @SerializedName("currentPage")
        public int currentPage;
        @SerializedName("numPerPage")
        public int numPerPage;
        @SerializedName("totalCount")
        public int totalCount;
        @SerializedName("pageCount")
        public int pageCount;
    }


}
