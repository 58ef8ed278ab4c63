/*
 * Serializable Gson model of one business type node, used by both list screens. Lists of it are
 * passed between fragments in bundles and returned in result intents. leafFlag tells whether the
 * node is the last level. The fixed serialVersionUID keeps serialized forms readable across builds
 * while fields stay compatible.
 */
package com.garleza.qdbb.login.business.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BbBusinessBean implements Serializable {
    private static final long serialVersionUID = -8308148317277735627L;

    @SerializedName("goodsTypeId")
    public String goodsTypeId;
    @SerializedName("goodsTypeName")
    public String goodsTypeName;
    @SerializedName("parentId")
    public String parentId;
    @SerializedName("registerFlag")
    public int registerFlag;
    @SerializedName("skipType")
    public int skipType;
    @SerializedName("leafFlag")
    public int leafFlag;//0代表非叶子类目 1代表叶子类目
    @SerializedName("goodsTypeIconUrl")
    public String goodsTypeIconUrl;//业务类型图标链接

    /**
     * The all-field constructor lets BbBusinessFragment copy a bean field by field before wrapping
     * it in a section bean.
     */
    public BbBusinessBean(String goodsTypeId, String goodsTypeName, String parentId, int registerFlag, int skipType, int leafFlag, String goodsTypeIconUrl) {
        this.goodsTypeId = goodsTypeId;
        this.goodsTypeName = goodsTypeName;
        this.parentId = parentId;
        this.registerFlag = registerFlag;
        this.skipType = skipType;
        this.leafFlag = leafFlag;
        this.goodsTypeIconUrl = goodsTypeIconUrl;
    }
}
