/*
 * Event object; ControlMenuListFragment reacts to its arrival without reading the int type.
 */
package com.garleza.home.bean;

public class AppRefreshEventBean {

    public int type;
}
