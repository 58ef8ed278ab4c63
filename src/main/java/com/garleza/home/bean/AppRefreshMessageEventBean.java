/*
 * Event object with a single int type field and no behaviour.
 */
package com.garleza.home.bean;

public class AppRefreshMessageEventBean {

    public int type;
}
