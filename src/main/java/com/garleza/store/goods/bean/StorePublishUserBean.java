/*
 * Publisher of a goods item, found in StoreGoodsDetailBean under publishUserVo; its int flags stay
 * 0 when missing from the JSON.
 */
package com.garleza.store.goods.bean;

import com.google.gson.annotations.SerializedName;

public class StorePublishUserBean {
    @SerializedName("userId")
    public String userId;
    @SerializedName("realName")
    public String realName;
    @SerializedName("headIcon")
    public String headIcon;
    @SerializedName("userAccount")
    public String userAccount;
    @SerializedName("companyAuthenFlag")
    public int companyAuthenFlag; // 公司认证标识
    @SerializedName("myAuthenFlag")
    public int myAuthenFlag; // 个人认证标识
    @SerializedName("publishRec")
    public int publishRec; // 推荐权限
}
