/*
 * Gson-mapped cost breakdown for one project. Material, person, fee and machine costs each arrive
 * as a paged list wrapper of their own row bean, while the four-cost fee summary arrives as a
 * single FeeCostVoBean object.
 */
package com.garleza.projectcost.bean;

import com.google.gson.annotations.SerializedName;
import com.garleza.model.bean.BaseListResponse;

public class PcCostBean {
    @SerializedName("matrialCostVo")
    public BaseListResponse<PcMaterialListBean> matrialCostVo;
    @SerializedName("fourCostFeeVo")
    public FeeCostVoBean fourCostFeeVo;
    @SerializedName("personCostVo")
    public BaseListResponse<PcPersonListBean> personCostVo;
    @SerializedName("feeCostVo")
    public BaseListResponse<PcFeeListBean> feeCostVo;
    @SerializedName("machineCostVo")
    public BaseListResponse<PcMachineListBean> machineCostVo;

    /**
     * Summary object rather than a list. Its Double fields stay null when the JSON omits them,
     * whereas the primitive int type falls back to 0.
     */
    public static class FeeCostVoBean {

        @SerializedName("costAmount")
        public Double costAmount;
        @SerializedName("feeTypeName")
        public String feeTypeName;
        @SerializedName("generalNumbber")
        public Double generalNumbber;
        @SerializedName("projectFeeId")
        public String projectFeeId;
        @SerializedName("createUser")
        public String createUser;
        @SerializedName("type")
        public int type;
        @SerializedName("createTime")
        public String createTime;
        @SerializedName("mechanicNumber")
        public Double mechanicNumber;
        @SerializedName("otherFee")
        public Double otherFee;
        @SerializedName("projectName")
        public String projectName;
    }
}
