/*
 * Gson model of the authentication state reply, holding the company registration and the person
 * registration as separate nested objects. If a key is missing from the JSON, its object stays
 * null.
 */
package com.garleza.store.auth.bean;

import com.google.gson.annotations.SerializedName;

public class StoreAuthStateBean {

    @SerializedName("companyRegisterVo")
    public CompanyRegisterVoBean companyRegisterVo;
    @SerializedName("personRegisterVo")
    public PersonRegisterVoBean personRegisterVo;

    public static class CompanyRegisterVoBean {

        /**
         * The company state is a plain int, so it reads as 0 when the key is absent.
         */
        @SerializedName("state")
        public int state;
        @SerializedName("companyName")
        public String companyName;
        @SerializedName("authenId")
        public String authenId;
        @SerializedName("regNumber")
        public String regNumber;
    }

    public static class PersonRegisterVoBean {

        /**
         * The person record uses checkState, not state, as its status key.
         */
        @SerializedName("checkState")
        public int checkState;
        @SerializedName("userName")
        public String userName;
        @SerializedName("userId")
        public String userId;
        @SerializedName("idCard")
        public String idCard;
    }
}
