/*
 * Holds only a nullable Long _id, with constructors and an accessor pair for it.
 */
package com.garleza.model.bean;

/**
 * 财务离线上传记录
 */
public class FinanceUploadBean {

    private Long _id;

    public FinanceUploadBean(Long _id) {
        this._id = _id;
    }

    public FinanceUploadBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }
}
