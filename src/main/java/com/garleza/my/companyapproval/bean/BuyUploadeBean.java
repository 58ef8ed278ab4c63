/*
 * Purchase request body that Gson writes with client count, order name, total, type, start and end
 * dates and a list of item entries.
 */
package com.garleza.my.companyapproval.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 *    购买上传bean
 */

public class BuyUploadeBean {

    /**
     * clientNum : 0
     * orderName : xx
     * orderTotal : 0
     * orderType : 0
     */

    @SerializedName("clientNum")
    public int clientNum;
    @SerializedName("orderName")
    public String orderName;
    /**
     * Text rather than a number, so it is written as a JSON string.
     */
    @SerializedName("orderTotal")
    public String orderTotal;
    @SerializedName("orderType")
    public int orderType;
    @SerializedName("proEndDate")
    public String proEndDate;
    @SerializedName("proStartDate")
    public String proStartDate;
    /**
     * The JSON key must stay spelled payOrderItemsMdel even if the field is renamed.
     */
    @SerializedName("payOrderItemsMdel")
    public List<PayOrderItemsMdelBean> payOrderItemsMdel;

}
