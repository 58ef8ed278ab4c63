/*
 * Base for picker media items that carry an id and a path, and can be written to and rebuilt from
 * a Parcel.
 */
package com.garleza.imagepickers.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 媒体文件基类，按路径区分
 */
public abstract class BaseMedia implements Parcelable {
    protected String mId;
    protected String mPath;

    public BaseMedia(String id, String path) {
        mId = id;
        mPath = path;
    }

    protected BaseMedia(Parcel in) {
        mId = in.readString();
        mPath = in.readString();
    }

    public String getId() {
        return mId;
    }

    public String getPath() {
        return mPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in the order the Parcel constructor reads, id then path; swapping them would
        // exchange the two fields on restore.
        dest.writeString(mId);
        dest.writeString(mPath);
    }
}
