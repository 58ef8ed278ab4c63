/*
 * Holds one row of the supervision main list mapped from JSON; SuperviseMainAdapter shows
 * regulateCompanyName or applyUserName depending on query type and turns applyState 0, 1 and 2
 * into status text.
 */
package com.garleza.supervise.info.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @Description: 监管主页信息
 */
public class SuperviseRegulateListPageBean {

    @SerializedName("applyCompanyId")
    public String applyCompanyId;
    @SerializedName("applyState")
    public int applyState;
    @SerializedName("applyUserId")
    public String applyUserId;
    @SerializedName("applyUserName")
    public String applyUserName;
    @SerializedName("regulateCompanyId")
    public String regulateCompanyId;
    @SerializedName("regulateCompanyName")
    public String regulateCompanyName;
    @SerializedName("regulateId")
    public String regulateId;
    @SerializedName("regulateUserId")
    public String regulateUserId;
}
