/*
 * Gson model of the option lists used to fill the company authentication form: business
 * categories, company natures and company sizes, each a list of dictionary entries.
 */
package com.garleza.store.auth.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class StoreInitAuthInfoBean {

    @SerializedName("businessList")
    public ArrayList<AuthListBean> businessList;
    @SerializedName("companyNature")
    public ArrayList<AuthListBean> companyNature;
    @SerializedName("companySize")
    public ArrayList<AuthListBean> companySize;

    /**
     * One dictionary entry, with its id, code, value, display name, type and creation details.
     */
    public static class AuthListBean {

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
        @SerializedName("dictItemValue")
        public String dictItemValue;
        @SerializedName("dictType")
        public String dictType;
        /**
         * isfixed is an int flag, so it reads as 0 when the key is missing.
         */
        @SerializedName("isfixed")
        public int isfixed;
        @SerializedName("upDicItemId")
        public String upDicItemId;
    }
}
