/*
 * A menu entry that Gson fills from JSON and that Android passes between components as a
 * Parcelable, with a tree of child entries of the same type. The parcel constructor must read
 * fields in exactly the order writeToParcel writes them: description, icon, id, name, children,
 * then the expanded flag as a byte. msgNumber is never written to the parcel, so a copy rebuilt
 * from a parcel holds 0.
 */
package com.garleza.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MenuListBean implements Parcelable {
    @SerializedName("menuDesc")
    public String menuDesc;
    @SerializedName("menuIcon")
    public String menuIcon;
    @SerializedName("menuId")
    public int menuId;
    @SerializedName("menuName")
    public String menuName;
    @Expose(serialize = false, deserialize = false)
    public int msgNumber = 0;

    public static final Creator<MenuListBean> CREATOR = new Creator<MenuListBean>() {
        @Override
        public MenuListBean createFromParcel(Parcel source) {
            return new MenuListBean(source);
        }

        @Override
        public MenuListBean[] newArray(int size) {
            return new MenuListBean[size];
        }
    };

    @SerializedName("children")
    public ArrayList<MenuListBean> children;

    @Expose(serialize = false, deserialize = false)
    public boolean isExpand;

    public MenuListBean() {
    }

    protected MenuListBean(Parcel in) {
        this.menuDesc = in.readString();
        this.menuIcon = in.readString();
        this.menuId = in.readInt();
        this.menuName = in.readString();
        // Rebuilds the child list recursively through CREATOR; pairs with writeTypedList in
        // writeToParcel.
        this.children = in.createTypedArrayList(MenuListBean.CREATOR);
        // The boolean is stored as one byte, and any nonzero value reads back as true.
        this.isExpand = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.menuDesc);
        dest.writeString(this.menuIcon);
        dest.writeInt(this.menuId);
        dest.writeString(this.menuName);
        dest.writeTypedList(this.children);
        dest.writeByte(this.isExpand ? (byte) 1 : (byte) 0);
    }
}
