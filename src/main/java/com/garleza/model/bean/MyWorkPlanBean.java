/*
 * Serializable reminder record pairing a schedule id and content with a warnTime kept as a String,
 * so the format in the class comment is not checked here.
 */
package com.garleza.model.bean;

import java.io.Serializable;

/**
 * 工作计划提醒，warnTime 格式 yyyy-MM-dd HH:mm:ss
 */
public class MyWorkPlanBean implements Serializable {

    private Long _id;
    /**
     * scheduleId is a primitive long, defaulting to 0 when unset, while _id may be null.
     */
    private long scheduleId;
    private String scheduleContent;
    private String warnTime;

    public MyWorkPlanBean(Long _id, long scheduleId, String scheduleContent, String warnTime) {
        this._id = _id;
        this.scheduleId = scheduleId;
        this.scheduleContent = scheduleContent;
        this.warnTime = warnTime;
    }

    public MyWorkPlanBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public long getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getScheduleContent() {
        return scheduleContent;
    }

    public void setScheduleContent(String scheduleContent) {
        this.scheduleContent = scheduleContent;
    }

    public String getWarnTime() {
        return warnTime;
    }

    /**
     * Any string is accepted; parsing and format checks are left to the caller.
     */
    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }
}
