/*
 * One node of the industry tree. childrenList nests more nodes of this same type, and Serializable
 * lets a whole subtree be serialized together.
 */
package com.garleza.my.company.auth.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyQueryIndustryListBean implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("childrenList")
    public ArrayList<CompanyQueryIndustryListBean> childrenList;
}
