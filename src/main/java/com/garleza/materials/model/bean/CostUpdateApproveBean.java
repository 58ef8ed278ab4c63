/*
 * Holds a correction record returned by queryApproveById. It pairs the old and new values in the
 * same nested VoBean shape, so the two can be compared field by field.
 */
package com.garleza.materials.model.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.FiVoBean;

public class CostUpdateApproveBean {

    @SerializedName("correctId")
    public String correctId;
    @SerializedName("correctReason")
    public String correctReason;
    @SerializedName("createTime")
    public String createTime;
    @SerializedName("createUser")
    public String createUser;
    @SerializedName("createUserId")
    public String createUserId;


    @SerializedName("flowInstance")
    public FiVoBean flowInstance;

    @SerializedName("fromSource")
    public int fromSource;

    /**
     * newVo and oldVo share the VoBean type, and either stays null if its key is absent from the
     * response.
     */
    @SerializedName("newVo")
    public VoBean newVo;

    @SerializedName("oldVo")
    public VoBean oldVo;

    @SerializedName("state")
    public int state;


    /**
     * Each VoBean holds the fee as a String, so comparing old and new amounts means parsing both
     * values first.
     */
    public static class VoBean {

        @SerializedName("costPersonnelId")
        public String costPersonnelId;
        @SerializedName("fee")
        public String fee;
        @SerializedName("projectName")
        public String projectName;


    }
}
