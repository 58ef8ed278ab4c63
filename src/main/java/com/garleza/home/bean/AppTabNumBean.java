/*
 * Pairs an int tab with its count, both zero unless set.
 */
package com.garleza.home.bean;

public class AppTabNumBean {

    public int tab = 0;
    public int num = 0;//数量

    public AppTabNumBean(int tab, int num) {
        this.tab = tab;
        this.num = num;
    }

    public AppTabNumBean() {
    }
}
