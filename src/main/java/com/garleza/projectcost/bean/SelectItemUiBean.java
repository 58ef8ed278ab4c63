/*
 * UI model for one entry in a selection list: id, name, an optional user name and phone, a
 * selection flag and an int type. Each overloaded constructor sets only some fields; the rest stay
 * null, 0 or, for isSelect, false.
 */
package com.garleza.projectcost.bean;

public class SelectItemUiBean {
    public String id;
    public String name;
    public String userName;
    public String phone;
    public boolean isSelect = false;

    public int type;

    /**
     * The only constructor that sets type; every other constructor leaves it 0.
     */
    public SelectItemUiBean(String name, String id, int type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    public SelectItemUiBean(String name, String id, String userName, String phone, boolean isSelect) {
        this.name = name;
        this.id = id;
        this.userName = userName;
        this.phone = phone;
        this.isSelect = isSelect;
    }

    public SelectItemUiBean(String name, String id, String userName, String phone) {
        this.name = name;
        this.id = id;
        this.userName = userName;
        this.phone = phone;
    }

    public SelectItemUiBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public SelectItemUiBean(String name, String id, boolean isSelect) {
        this.name = name;
        this.id = id;
        this.isSelect = isSelect;
    }
}
