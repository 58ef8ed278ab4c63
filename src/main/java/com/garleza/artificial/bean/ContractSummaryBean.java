/*
 * Holds one row of a contract fee summary that can be mapped by Gson or passed between Android
 * components as a Parcelable. Six of the fields have getters and setters; estimateMoney is a
 * public field with no accessors. The Parcel constructor, writeToParcel and CREATOR work as a set:
 * CREATOR rebuilds each object through the Parcel constructor, which reads fields in the same
 * sequence writeToParcel writes them.
 */
package com.garleza.artificial.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 承包费汇总
 */

public class ContractSummaryBean implements Parcelable {

    /**
     * date : 11.18
     * WorkerTypeName : 承包
     * workTime : 3
     * totalDay : 10
     * firstTypeDay : 6
     * secondTypeDay : 4
     */
    @SerializedName("date")
    String date;                                                           // 日期
    /**
     * The JSON key starts with an upper-case W, and Gson matches keys by exact case, so a
     * lower-case workerTypeName key in the JSON would leave this null.
     */
    @SerializedName("WorkerTypeName")
    String WorkerTypeName;                                                // 承包名称
    @SerializedName("workTime")
    String workTime;                                                      // 工时
    @SerializedName("totalDay")
    String totalDay;                                                     // 总天数
    @SerializedName("firstTypeDay")
    String firstTypeDay;                                                 // 第一类天数
    @SerializedName("secondTypeDay")
    String secondTypeDay;                                               //   第二类天数
    /**
     * The Java name and the JSON key differ: Gson reads and writes this value under
     * sumEstimateMoney, never under estimateMoney.
     */
    @SerializedName("sumEstimateMoney")
    public String estimateMoney;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWorkerTypeName() {
        return WorkerTypeName;
    }

    public void setWorkerTypeName(String workerTypeName) {
        WorkerTypeName = workerTypeName;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(String totalDay) {
        this.totalDay = totalDay;
    }

    public String getFirstTypeDay() {
        return firstTypeDay;
    }

    public void setFirstTypeDay(String firstTypeDay) {
        this.firstTypeDay = firstTypeDay;
    }

    public String getSecondTypeDay() {
        return secondTypeDay;
    }

    public void setSecondTypeDay(String secondTypeDay) {
        this.secondTypeDay = secondTypeDay;
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the class; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<ContractSummaryBean> CREATOR = new Creator<ContractSummaryBean>() {
        @Override
        public ContractSummaryBean createFromParcel(Parcel source) {
            return new ContractSummaryBean(source);
        }

        @Override
        public ContractSummaryBean[] newArray(int size) {
            return new ContractSummaryBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes seven strings in a fixed order, and the Parcel constructor reads them back in that same
     * order. Any field added or moved must change both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeString(this.WorkerTypeName);
        dest.writeString(this.workTime);
        dest.writeString(this.totalDay);
        dest.writeString(this.firstTypeDay);
        dest.writeString(this.secondTypeDay);
        dest.writeString(this.estimateMoney);
    }

    /**
     * Public no-argument constructor for ordinary creation, which Gson also uses; it leaves every
     * field null.
     */
    public ContractSummaryBean() {
    }

    /**
     * Protected, so outside this package and its subclasses objects are rebuilt from a Parcel only
     * through CREATOR.
     */
    protected ContractSummaryBean(Parcel in) {
        this.date = in.readString();
        this.WorkerTypeName = in.readString();
        this.workTime = in.readString();
        this.totalDay = in.readString();
        this.firstTypeDay = in.readString();
        this.secondTypeDay = in.readString();
        this.estimateMoney = in.readString();
    }
}
