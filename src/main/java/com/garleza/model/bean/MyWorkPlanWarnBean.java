/*
 * Holds one extra reminder for a work plan: a nullable row key, the id of the plan it belongs to,
 * and the reminder moment kept as text, all set by the constructor or setters.
 */
package com.garleza.model.bean;

/**
 * 工作计划的附加提醒时间，warnTime 格式 yyyy-MM-dd HH:mm:ss
 */
public class MyWorkPlanWarnBean {

    /**
     * Boxed Long, so unlike scheduleId it can hold null.
     */
    private Long _id;
    private long scheduleId;
    private String warnTime;

    public MyWorkPlanWarnBean(Long _id, long scheduleId, String warnTime) {
        this._id = _id;
        this.scheduleId = scheduleId;
        this.warnTime = warnTime;
    }

    public MyWorkPlanWarnBean() {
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

    public String getWarnTime() {
        return warnTime;
    }

    public void setWarnTime(String warnTime) {
        this.warnTime = warnTime;
    }
}
