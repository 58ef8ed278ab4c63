/*
 * Describes one workflow node: approver count, default approver name and id, node id and linked
 * object ids, an int type with its name, and an icon, all mapped from JSON by Gson. The class is
 * Parcelable for passing through Intents and Bundles. It is also Serializable, which lets a
 * serialized FlowQueryRuleBean carry its node list. writeToParcel and the Parcel constructor must
 * handle the same ten fields in the same order, or every value after the first mismatch lands in
 * the wrong field.
 */
package com.garleza.workflow.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Description : 工作流节点
 */
public class FlowQueryNodeBean implements Parcelable, Serializable {
    /**
     * The count is kept as a string, so it crosses the parcel with writeString like the other text
     * fields.
     */
    @SerializedName("auditCount")
    private String auditCount;
    @SerializedName("defAuditUser")
    private String defAuditUser;
    @SerializedName("defAuditUserId")
    private String defAuditUserId;
    @SerializedName("nextObjectId")
    private String nextObjectId;
    @SerializedName("nodeId")
    private String nodeId;
    @SerializedName("nodeName")
    private String nodeName;
    @SerializedName("nodeObjectId")
    private String nodeObjectId;
    /**
     * nodeType is the only int field, and the parcel code writes and reads it with writeInt and
     * readInt between nodeObjectId and nodeTypeName.
     */
    @SerializedName("nodeType")
    private int nodeType;
    @SerializedName("nodeTypeName")
    private String nodeTypeName;

    /**
     * icon is the last value written and read, so it sits at the end of the parcel layout.
     */
    @SerializedName("icon")
    private String icon;

    public String getAuditCount() {
        return auditCount;
    }

    public void setAuditCount(String auditCount) {
        this.auditCount = auditCount;
    }

    public String getDefAuditUser() {
        return defAuditUser;
    }

    public void setDefAuditUser(String defAuditUser) {
        this.defAuditUser = defAuditUser;
    }

    public String getDefAuditUserId() {
        return defAuditUserId;
    }

    public void setDefAuditUserId(String defAuditUserId) {
        this.defAuditUserId = defAuditUserId;
    }

    public String getNextObjectId() {
        return nextObjectId;
    }

    public void setNextObjectId(String nextObjectId) {
        this.nextObjectId = nextObjectId;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeObjectId() {
        return nodeObjectId;
    }

    public void setNodeObjectId(String nodeObjectId) {
        this.nodeObjectId = nodeObjectId;
    }

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public String getNodeTypeName() {
        return nodeTypeName;
    }

    public void setNodeTypeName(String nodeTypeName) {
        this.nodeTypeName = nodeTypeName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes seven strings, one int, then two strings. Reordering here without the same change
        // in the constructor shifts later values. For example, swapping nodeId and nodeName would
        // make the rebuilt node report its name as its id.
        dest.writeString(this.auditCount);
        dest.writeString(this.defAuditUser);
        dest.writeString(this.defAuditUserId);
        dest.writeString(this.nextObjectId);
        dest.writeString(this.nodeId);
        dest.writeString(this.nodeName);
        dest.writeString(this.nodeObjectId);
        dest.writeInt(this.nodeType);
        dest.writeString(this.nodeTypeName);
        dest.writeString(this.icon);
    }

    /**
     * The public no-argument constructor serves plain creation, and Gson can use it to instantiate
     * nodes.
     */
    public FlowQueryNodeBean() {
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Reading an int where a string was written
     * would desynchronize every following read.
     */
    protected FlowQueryNodeBean(Parcel in) {
        this.auditCount = in.readString();
        this.defAuditUser = in.readString();
        this.defAuditUserId = in.readString();
        this.nextObjectId = in.readString();
        this.nodeId = in.readString();
        this.nodeName = in.readString();
        this.nodeObjectId = in.readString();
        this.nodeType = in.readInt();
        this.nodeTypeName = in.readString();
        this.icon = in.readString();
    }

    /**
     * Parcelable requires this public static field. createFromParcel delegates to the protected
     * constructor, and newArray only allocates a null-filled array.
     */
    public static final Parcelable.Creator<FlowQueryNodeBean> CREATOR = new Parcelable.Creator<FlowQueryNodeBean>() {
        @Override
        public FlowQueryNodeBean createFromParcel(Parcel source) {
            return new FlowQueryNodeBean(source);
        }

        @Override
        public FlowQueryNodeBean[] newArray(int size) {
            return new FlowQueryNodeBean[size];
        }
    };
}
