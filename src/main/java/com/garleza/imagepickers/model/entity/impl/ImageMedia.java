/*
 * Image variant of the media base class: the CREATOR rebuilds instances from a Parcel through the
 * protected constructor, and the Builder collects an id and a path and passes them to the public
 * constructor.
 */
package com.garleza.imagepickers.model.entity.impl;

import android.os.Parcel;

import com.garleza.imagepickers.model.entity.BaseMedia;

/**
 * 图片
 */
public class ImageMedia extends BaseMedia {

    public ImageMedia(String id, String imagePath) {
        super(id, imagePath);
    }

    protected ImageMedia(Parcel in) {
        super(in);
    }

    /**
     * Android finds this static field by name when unparcelling; newArray only allocates an array
     * of null slots of the requested size.
     */
    public static final Creator<ImageMedia> CREATOR = new Creator<ImageMedia>() {
        @Override
        public ImageMedia createFromParcel(Parcel source) {
            return new ImageMedia(source);
        }

        @Override
        public ImageMedia[] newArray(int size) {
            return new ImageMedia[size];
        }
    };

    public static class Builder {
        private String mId;
        private String mPath;

        public Builder(String id, String path) {
            mId = id;
            mPath = path;
        }

        public ImageMedia build() {
            return new ImageMedia(mId, mPath);
        }
    }
}
