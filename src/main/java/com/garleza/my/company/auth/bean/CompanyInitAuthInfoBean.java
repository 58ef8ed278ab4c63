/*
 * Holds three dictionary lists returned by the server: company nature, business, and company size.
 * Gson parses each list into AuthListBean entries under its @SerializedName key.
 */
package com.garleza.my.company.auth.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanyInitAuthInfoBean {

    @SerializedName("companyNature")
    public ArrayList<AuthListBean> companyNature;

    @SerializedName("businessList")
    public ArrayList<AuthListBean> businessList;

    @SerializedName("companySize")
    public ArrayList<AuthListBean> companySize;

    /**
     * One dictionary item. The sample below also lists updateTime and update-user keys; they have
     * no field here, so Gson skips them when parsing.
     */
    public static class AuthListBean {
        /**
         * createTime : 20180301161215
         * createUser : admin
         * createUserId : 1
         * dictItemCode : SZ
         * dictItemId : e42d0f4cae0d63bb0989059608c8d9b0
         * dictItemName : 大型企业
         * dictItemValue : 0
         * dictType : corporateScale
         * isfixed : 0
         * updateTime : null
         * updateUser : null
         * updateUserId : null
         * upDicItemId : 0c5e0d3d0d808b60bc0345d601b06dbe
         */
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("createUser")
        public String createUser;
        @SerializedName("createUserId")
        public String createUserId;
        @SerializedName("dictItemCode")
        public String dictItemCode;
        @SerializedName("dictItemId")
        public String dictItemId;
        @SerializedName("dictItemName")
        public String dictItemName;
        /**
         * dictItemValue is a String field, and Gson still reads it when the value arrives as a
         * JSON number, keeping the number as text.
         */
        @SerializedName("dictItemValue")
        public String dictItemValue;
        @SerializedName("dictType")
        public String dictType;
        /**
         * isfixed is an int, so a missing key leaves 0, while the String fields stay null.
         */
        @SerializedName("isfixed")
        public int isfixed;
        @SerializedName("upDicItemId")
        public String upDicItemId;
    }

}
