/*
 * One node of the industry tree: an id, a name and child nodes of the same type; Serializable so
 * it can be passed in a Bundle.
 */
package com.garleza.store.auth.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 行业类目：一级行业带有子行业
 */
public class StoreQueryIndustryListBean implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("childrenList")
    public List<StoreQueryIndustryListBean> childrenList;
}
