/*
 * Holds a display path and a source path for one image. The one-argument constructor uses the same
 * value for both, and the two-argument constructor also logs both values at error level.
 */
package com.garleza.takephotoview;

import android.util.Log;

public class TakePhotoImageBean {
    public TakePhotoImageBean(String sourcePath, String path) {
        this.sourcePath = sourcePath;
        this.path = path;
        Log.e("TakePhotoImageBean", "sourcePath=" + sourcePath + "  path=" + path);
    }

    public TakePhotoImageBean(String path) {
        this.path = path;
        this.sourcePath = path;

    }

    public String sourcePath;
    public String path;
}
