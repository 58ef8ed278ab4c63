/*
 * Gson model of a folder list plus a default folder id. FolderTextAdapter shows each
 * BookFolderListBean's folderName and matches it against the selected name.
 */
package com.garleza.standardlib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FolderBookBean {

    @SerializedName("defaultFolderId")
    public String defaultFolderId;
    @SerializedName("bookFolderList")
    public List<BookFolderListBean> bookFolderList;

    public static class BookFolderListBean {

        @SerializedName("folderId")
        public String folderId;
        @SerializedName("folderName")
        public String folderName;

    }

}
