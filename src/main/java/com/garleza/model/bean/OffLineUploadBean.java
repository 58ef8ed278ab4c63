/*
 * Keeps an upload saved for later sending: the target address, the JSON body as text and the
 * moment it was saved, under a nullable row key.
 */
package com.garleza.model.bean;

import java.util.Date;

/**
 * 离线保存的上传数据：接口地址、json 和保存时间
 */
public class OffLineUploadBean {

    private Long _id;
    private String url;
    private String json;
    /**
     * Returned and stored as the same Date object, so a caller that changes the Date got from
     * getTime changes this bean too.
     */
    private Date time;

    public OffLineUploadBean(Long _id, String url, String json, Date time) {
        this._id = _id;
        this.url = url;
        this.json = json;
        this.time = time;
    }

    public OffLineUploadBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
