/*
 * Mutable record of one cost transfer holding a nullable Long _id beside a String id, plus menuId
 * and type as plain ints.
 */
package com.garleza.model.bean;

/**
 * 费用移交记录
 */
public class CostTransferRecordBean {

    /**
     * _id and id are separate: _id is a boxed key that may be null, id a String.
     */
    private Long _id;
    private String id;
    private String userId;
    private int menuId;
    private int type;

    /**
     * Parameters follow field order; _id may be null.
     */
    public CostTransferRecordBean(Long _id, String id, String userId, int menuId, int type) {
        this._id = _id;
        this.id = id;
        this.userId = userId;
        this.menuId = menuId;
        this.type = type;
    }

    /**
     * Leaves both ids null and the int fields at 0.
     */
    public CostTransferRecordBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
