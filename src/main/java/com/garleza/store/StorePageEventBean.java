/*
 * Wraps one page index in an event object whose public field can be read or changed directly.
 */
package com.garleza.store;

public class StorePageEventBean {
    public int page;

    public StorePageEventBean(int page) {
        this.page = page;
    }
}
