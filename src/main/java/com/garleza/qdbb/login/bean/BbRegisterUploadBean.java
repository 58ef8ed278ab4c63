/*
 * Gson model for a registration upload: account name and password at the top level, with the
 * business and region details nested under businessTypeVo. The nested type carries the same JSON
 * keys as BbFirstLoginUploadBean.
 */
package com.garleza.qdbb.login.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BbRegisterUploadBean implements Serializable {

    /**
     * The business details travel as one nested JSON object under this key, not as top-level
     * fields.
     */
    @SerializedName("businessTypeVo")
    public BusinessTypeVoBean businessTypeVo;

    @SerializedName("userAccount")
    public String userAccount;
    @SerializedName("userName")
    public String userName;
    @SerializedName("userPassword")
    public String userPassword;

    /**
     * Must be Serializable too, because Java serialization of the outer bean also writes this
     * field. Its list entries, BusinessScopeVoListBean, are Serializable for the same reason.
     */
    public static class BusinessTypeVoBean implements Serializable {

        @SerializedName("businessScopeVoList")
        public List<BusinessScopeVoListBean> businessScopeVoList;
        @SerializedName("cityId")
        public String cityId;
        @SerializedName("cityName")
        public String cityName;
        @SerializedName("districtId")
        public String districtId;
        @SerializedName("districtName")
        public String districtName;
        @SerializedName("goodsDesc")
        public String goodsDesc;
        @SerializedName("goodsTitle")
        public String goodsTitle;
        @SerializedName("goodsTypeFullName")
        public String goodsTypeFullName;
        @SerializedName("goodsTypeIndex")
        public String goodsTypeIndex;
        @SerializedName("provinceId")
        public String provinceId;
        @SerializedName("provinceName")
        public String provinceName;
        @SerializedName("registerFlag")
        public int registerFlag;
        @SerializedName("rootGoodsTypeId")
        public String rootGoodsTypeId;
        @SerializedName("skipType")
        public int skipType;
    }
}
