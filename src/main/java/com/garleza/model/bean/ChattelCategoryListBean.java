/*
 * Serializable category record that Gson maps from JSON keys named like its fields, with a local
 * Long _id alongside the server fields. Either constructor can build it, and the getters and
 * setters are plain field accessors with no checks.
 */
package com.garleza.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChattelCategoryListBean implements Serializable {

    /**
     * Keep this value fixed, or instances serialized earlier fail to deserialize with an
     * InvalidClassException.
     */
    private static final long serialVersionUID = -5325914850621775926L;
    /**
     * Carries no SerializedName, so Gson matches it by the field name "_id"; it stays null until
     * assigned.
     */
    private Long _id;
    @SerializedName("chattelTypeId")
    private String chattelTypeId;
    @SerializedName("chattelTypeMold")
    private int chattelTypeMold;
    @SerializedName("chattelTypeName")
    private String chattelTypeName;
    @SerializedName("createUserId")
    private String createUserId;

    /**
     * Sets every field at once; the super() call is only the implicit Object constructor.
     */
    public ChattelCategoryListBean(Long _id, String chattelTypeId,
                                   int chattelTypeMold, String chattelTypeName,
                                   String createUserId) {
        super();
        this._id = _id;
        this.chattelTypeId = chattelTypeId;
        this.chattelTypeMold = chattelTypeMold;
        this.chattelTypeName = chattelTypeName;
        this.createUserId = createUserId;
    }

    /**
     * Leaves chattelTypeMold at 0 and every other field null until set.
     */
    public ChattelCategoryListBean() {
    }

    public Long get_id() {
        return _id;
    }

    public void set_id(Long _id) {
        this._id = _id;
    }

    public String getChattelTypeId() {
        return chattelTypeId;
    }

    public void setChattelTypeId(String chattelTypeId) {
        this.chattelTypeId = chattelTypeId;
    }

    public int getChattelTypeMold() {
        return chattelTypeMold;
    }

    public void setChattelTypeMold(int chattelTypeMold) {
        this.chattelTypeMold = chattelTypeMold;
    }

    public String getChattelTypeName() {
        return chattelTypeName;
    }

    public void setChattelTypeName(String chattelTypeName) {
        this.chattelTypeName = chattelTypeName;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }
}
