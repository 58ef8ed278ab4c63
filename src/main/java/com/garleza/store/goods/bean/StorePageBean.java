/*
 * Generic page of results: the total record count plus this page's records of type T.
 */
package com.garleza.store.goods.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StorePageBean<T> {
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("recordList")
    public List<T> recordList;
}
