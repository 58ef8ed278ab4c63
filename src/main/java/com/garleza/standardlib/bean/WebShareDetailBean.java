/*
 * Gson model of a book's detail: its id, a collection flag, a PDF url and a flat list of catalog
 * entries.
 */
package com.garleza.standardlib.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebShareDetailBean {

    @SerializedName("bookId")
    public String bookId;
    @SerializedName("collectionFlag")
    public int collectionFlag;
    @SerializedName("catalogSet")
    public List<CatalogSetBean> catalogSet;
    @SerializedName("pdfUrl")
    public String pdfUrl;

    /**
     * One catalog entry. StandardCatalogAdapter shows catalogName and compares it with the
     * selected name. Each entry also keeps its own bookId, a contentUrl, and parentId,
     * catalogOrder and catalogLevel values as received. catalogOrder is a string and catalogLevel
     * an int.
     */
    public static class CatalogSetBean {

        @SerializedName("catalogId")
        public String catalogId;
        @SerializedName("catalogName")
        public String catalogName;
        @SerializedName("catalogOrder")
        public String catalogOrder;
        @SerializedName("parentId")
        public String parentId;
        @SerializedName("bookId")
        public String bookId;
        @SerializedName("contentUrl")
        public String contentUrl;
        @SerializedName("catalogLevel")
        public int catalogLevel;
    }
}
