/*
 * Gson model of a collected book. CollectItemAdapter shows bookName and bookVersion.
 */
package com.garleza.standardlib.bean;

import com.google.gson.annotations.SerializedName;

public class CollectListBean {

    @SerializedName("bookId")
    public String bookId;
    @SerializedName("bookName")
    public String bookName;
    @SerializedName("bookVersion")
    public String bookVersion;
    /**
     * Local selection state bound to the row checkbox. It starts unchecked and has no serialized
     * name of its own.
     */
    public boolean isChecked = false;
    @SerializedName("collectionId")
    public String collectionId;
}
