/*
 * Describes one uploaded file read from JSON; being Serializable, it can also travel through Java
 * serialization.
 */
package com.garleza.artificial.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PicsResponseItemBean implements Serializable {

    /**
     * fileName : 1515742789592.jpg
     * fileSize : 117288
     * fileType : .jpg
     */

    @SerializedName("fileName")
    public String fileName;
    /**
     * A primitive long, so a missing key leaves it 0.
     */
    @SerializedName("fileSize")
    public long fileSize;
    @SerializedName("fileType")
    public String fileType;
    @SerializedName("fileUrl")
    public String fileUrl;
}
