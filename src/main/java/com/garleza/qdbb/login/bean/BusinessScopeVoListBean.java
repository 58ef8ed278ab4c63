/*
 * Serializable Gson model for one chosen business scope entry: a goods type, its parent and the
 * owning account.
 */
package com.garleza.qdbb.login.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 首次登陆主营业务上传的实体类
 */
public class BusinessScopeVoListBean implements Serializable {

    @SerializedName("goodsTypeId")
    public String goodsTypeId;
    @SerializedName("goodsTypeName")
    public String goodsTypeName;
    @SerializedName("parentId")
    public String parentId;
    @SerializedName("userAccount")
    public String userAccount;

    /**
     * This is the only constructor, so code that builds an entry must supply all four values at
     * once.
     */
    public BusinessScopeVoListBean(String goodsTypeId, String goodsTypeName, String parentId, String userAccount) {
        this.goodsTypeId = goodsTypeId;
        this.goodsTypeName = goodsTypeName;
        this.parentId = parentId;
        this.userAccount = userAccount;
    }
}
