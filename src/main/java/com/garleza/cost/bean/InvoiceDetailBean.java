/*
 * Carries a fee invoice's details, filled by Gson from JSON and passed between Android components
 * as a Parcelable. Nested payee and workflow node beans travel with it through their own
 * Parcelable code, along with two lists of image strings.
 */
package com.garleza.cost.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.garleza.payee.PayeeListBean;
import com.garleza.workflow.bean.FlowQueryNodeBean;

import java.util.List;

/**
 * 费用发票信息
 */
public class InvoiceDetailBean implements Parcelable {

    @SerializedName("billCount")
    public int billCount;   //单据数量
    /**
     * The initializer makes -1 the value when no fee total is known. Gson builds the object
     * through the no-argument constructor, so if the JSON has no feeTotal key the field stays -1
     * rather than 0, and a parcelled copy keeps that value.
     */
    @SerializedName("feeTotal")
    public double feeTotal = -1;    //费用总额
    @SerializedName("invoiceCode")
    public String invoiceCode;  //报销单编号
    @SerializedName("invoiceType")
    public int invoiceType;    //报销类型

    @SerializedName("cid")
    public String cid;
    @SerializedName("costMaterialAutoGraph")
    public String costMaterialAutoGraph;
    @SerializedName("payeeListBean")
    public PayeeListBean payeeListBean;

    @SerializedName("ruleId")
    public String ruleId;

    @SerializedName("remarks")
    public String remarks;

    @SerializedName("nodeList")
    public List<FlowQueryNodeBean> nodeList;
    @SerializedName("materialBillImg")
    public List<String> materialBillImg;
    @SerializedName("materialPracticalImg")
    public List<String> materialPracticalImg;

    @SerializedName("supplierId")
    public String supplierId;
    @SerializedName("supplierName")
    public String supplierName;

    public InvoiceDetailBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, which is not declaration order:
     * costMaterialAutoGraph comes after nodeList, and remarks comes after the two image lists. Any
     * new field must be written and read at the same position on both sides.
     */
    protected InvoiceDetailBean(Parcel in) {
        this.billCount = in.readInt();
        this.feeTotal = in.readDouble();
        this.invoiceCode = in.readString();
        this.invoiceType = in.readInt();
        this.cid = in.readString();
        // The payee bean is read with its own class's loader so the parcel can resolve that type.
        this.payeeListBean = in.readParcelable(PayeeListBean.class.getClassLoader());
        this.ruleId = in.readString();
        // createTypedArrayList and createStringArrayList return null when a null list was written,
        // so a null list stays null after the round trip.
        this.nodeList = in.createTypedArrayList(FlowQueryNodeBean.CREATOR);
        this.costMaterialAutoGraph = in.readString();
        this.materialBillImg = in.createStringArrayList();
        this.materialPracticalImg = in.createStringArrayList();
        this.remarks = in.readString();
        this.supplierId = in.readString();
        this.supplierName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.billCount);
        dest.writeDouble(this.feeTotal);
        dest.writeString(this.invoiceCode);
        dest.writeInt(this.invoiceType);
        dest.writeString(this.cid);
        dest.writeParcelable(this.payeeListBean, flags);
        dest.writeString(this.ruleId);
        dest.writeTypedList(this.nodeList);
        dest.writeString(this.costMaterialAutoGraph);
        dest.writeStringList(this.materialBillImg);
        dest.writeStringList(this.materialPracticalImg);
        dest.writeString(this.remarks);
        dest.writeString(this.supplierId);
        dest.writeString(this.supplierName);
    }

    public static final Parcelable.Creator<InvoiceDetailBean> CREATOR = new Parcelable.Creator<InvoiceDetailBean>() {
        @Override
        public InvoiceDetailBean createFromParcel(Parcel source) {
            return new InvoiceDetailBean(source);
        }

        @Override
        public InvoiceDetailBean[] newArray(int size) {
            return new InvoiceDetailBean[size];
        }
    };
}
