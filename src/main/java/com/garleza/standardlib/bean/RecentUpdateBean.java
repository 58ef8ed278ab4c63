/*
 * Gson model of a book, listed by three adapters. scanSum arrives as a string and is printed as-is
 * as the view count.
 */
package com.garleza.standardlib.bean;

import com.google.gson.annotations.SerializedName;

public class RecentUpdateBean {

    @SerializedName("bookVersion")
    public String bookVersion;
    @SerializedName("bookId")
    public String bookId;
    @SerializedName("bookName")
    public String bookName;
    @SerializedName("folderPath")
    public String folderPath;
    @SerializedName("scanSum")
    public String scanSum;
}
