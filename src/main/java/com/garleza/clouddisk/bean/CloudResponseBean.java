/*
 * Result of a cloud-disk list query, passed to CloudMyCloudContract.View.onQuerySuccessful. It
 * holds total and used capacity as the strings sent, plus one page of CloudLocalFileBean items.
 */
package com.garleza.clouddisk.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.BaseListResponse;

public class CloudResponseBean {
    /**
     *云盘系统容量
     * */
    @SerializedName("cloudDiskSysCapacity")
    public String cloudDiskSysCapacity;

    /**
     * 已使用容量
     * */
    @SerializedName("alreadyUseCapacity")
    public String alreadyUseCapacity;
    @SerializedName("pageBeanVo")
    public BaseListResponse<CloudLocalFileBean> pageBeanVo;
}
