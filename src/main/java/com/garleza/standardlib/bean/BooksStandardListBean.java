/*
 * Holds a title, a number and a view-count string. Gson fills them from the keys title, num and
 * seecount, or the three-argument constructor sets them.
 */
package com.garleza.standardlib.bean;

import com.google.gson.annotations.SerializedName;

public class BooksStandardListBean {

    @SerializedName("num")
    public int num;
    @SerializedName("seecount")
    public String seecount;
    @SerializedName("title")
    public String title;

    public BooksStandardListBean(String title, int num, String seecount) {
        super();
        this.title = title;
        this.num = num;
        this.seecount = seecount;
    }
}
