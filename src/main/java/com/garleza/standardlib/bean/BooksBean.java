/*
 * Gson model of a book folder. BooksAdapter shows folderName and folderIcon, and passes
 * folderName, folderId and folderQueryFlag to BooksStandardActivity.
 */
package com.garleza.standardlib.bean;

import com.google.gson.annotations.SerializedName;

public class BooksBean {

    @SerializedName("folderId")
    public String folderId;
    @SerializedName("folderQueryFlag")
    public int folderQueryFlag;
    @SerializedName("folderName")
    public String folderName;
    @SerializedName("folderIcon")
    public String folderIcon;
}
