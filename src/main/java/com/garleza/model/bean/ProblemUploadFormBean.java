/*
 * Holds only a nullable row key for a saved problem report; no other fields are kept.
 */
package com.garleza.model.bean;

/**
 * 问题上报离线记录
 */
public class ProblemUploadFormBean {

    private Long _id;

    public ProblemUploadFormBean(Long _id) {
        this._id = _id;
    }

    public ProblemUploadFormBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
