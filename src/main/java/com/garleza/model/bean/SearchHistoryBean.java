/*
 * Records one search a user made: the user id, the search text and an int type telling which
 * search scene it came from, under a nullable row key.
 */
package com.garleza.model.bean;

/**
 * 搜索历史，type 区分搜索场景
 */
public class SearchHistoryBean {

    private Long _id;
    private String userId;
    private String searchStr;
    /**
     * Plain int, so it is 0 when the no-argument constructor is used and no setter is called.
     */
    private int type;

    public SearchHistoryBean(Long _id, String userId, String searchStr, int type) {
        this._id = _id;
        this.userId = userId;
        this.searchStr = searchStr;
        this.type = type;
    }

    public SearchHistoryBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
