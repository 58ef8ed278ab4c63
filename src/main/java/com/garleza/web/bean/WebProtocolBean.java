/*
 * Holds one protocol record read from JSON by Gson, with each public field filled from the JSON
 * key of the same name.
 */
package com.garleza.web.bean;

import com.google.gson.annotations.SerializedName;

public class WebProtocolBean {
    @SerializedName("protocolCode")
    public String protocolCode;
    @SerializedName("protocolId")
    public String protocolId;
    @SerializedName("protocolName")
    public String protocolName;
    @SerializedName("protocolUrl")
    public String protocolUrl;
    @SerializedName("protocolVersion")
    public String protocolVersion;
}
