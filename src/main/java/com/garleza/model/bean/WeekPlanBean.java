/*
 * Holds only a nullable row key for a saved week plan and nothing else.
 */
package com.garleza.model.bean;

/**
 * 周计划离线记录
 */
public class WeekPlanBean {

    private Long _id;

    public WeekPlanBean(Long _id) {
        this._id = _id;
    }

    public WeekPlanBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
