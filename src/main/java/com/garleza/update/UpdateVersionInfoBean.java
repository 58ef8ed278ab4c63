/*
 * Carries one app update record: Gson fills the public fields from JSON by their serialized names,
 * and the Parcelable methods let the record move between Android components. writeToParcel and the
 * Parcel constructor must handle the nine fields in the same order and with the same types,
 * because a Parcel stores values by position, not by name.
 */
package com.garleza.update;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UpdateVersionInfoBean implements Parcelable {
    // 是否强制更新(1 强制更新 0非强制)
    @SerializedName("forceFlag")
    public int forceFlag;
    //升级包下载路径
    @SerializedName("packageUrl")
    public String packageUrl;
    // APP的id(英文id)
    @SerializedName("appId")
    public String appId;
    //0:企业单位 1:施工单位 2:监理单位 3:检测单位 4:建设单位
    @SerializedName("proType")
    public int proType;
    //更新内容
    @SerializedName("updateDesc")
    public String updateDesc;
    // 应用包的32位md5校验值
    @SerializedName("versionMd5")
    public String versionMd5;
    //服务端信息actionid
    @SerializedName("policyCid")
    public String policyCid;

    //版本号
    @SerializedName("versionNo")
    public int versionNo;
    //版本状态 （0:开发版，1:验收版，2:公测版，3:发布版）

    @SerializedName("versionState")
    public int versionState;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four ints and five strings in a fixed order, so a new field must be added at the same
     * position here and in the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.forceFlag);
        dest.writeString(this.packageUrl);
        dest.writeString(this.appId);
        dest.writeInt(this.proType);
        dest.writeString(this.updateDesc);
        dest.writeString(this.versionMd5);
        dest.writeString(this.policyCid);
        dest.writeInt(this.versionNo);
        dest.writeInt(this.versionState);
    }

    public UpdateVersionInfoBean() {
    }

    /**
     * Reads the fields back in the exact order writeToParcel wrote them; swapping a pair such as
     * proType and updateDesc would mix up the int and string reads.
     */
    protected UpdateVersionInfoBean(Parcel in) {
        this.forceFlag = in.readInt();
        this.packageUrl = in.readString();
        this.appId = in.readString();
        this.proType = in.readInt();
        this.updateDesc = in.readString();
        this.versionMd5 = in.readString();
        this.policyCid = in.readString();
        this.versionNo = in.readInt();
        this.versionState = in.readInt();
    }

    public static final Parcelable.Creator<UpdateVersionInfoBean> CREATOR = new Parcelable.Creator<UpdateVersionInfoBean>() {
        @Override
        public UpdateVersionInfoBean createFromParcel(Parcel source) {
            return new UpdateVersionInfoBean(source);
        }

        @Override
        public UpdateVersionInfoBean[] newArray(int size) {
            return new UpdateVersionInfoBean[size];
        }
    };
}
