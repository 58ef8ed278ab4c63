/*
 * Pairs a numeric sex code with its display text; the constructor sets both fields, which Gson
 * maps to the keys sex and sexString.
 */
package com.garleza.store.setting.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 性别
 */
public class StoreSexBean {

    public StoreSexBean(int sex, String sexString) {
        this.sex = sex;
        this.sexString = sexString;
    }

    /**
     * 性别
     */
    @SerializedName("sex")
    public int sex;
    /**
     * 性别字符串
     */
    @SerializedName("sexString")
    public String sexString;
}
