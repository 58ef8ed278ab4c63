/*
 * Returns a MaterialCamera set up for a single still photo, with retry and confirm labels and a
 * 16:9 preferred aspect; the caller starts it.
 */
package com.garleza.takephotoview;

import android.app.Activity;

import com.afollestad.materialcamera.MaterialCamera;

public class MaterialCameraUtil {
    public static MaterialCamera getInstance(Activity context){
        MaterialCamera materialCamera = new MaterialCamera(context)
                .labelRetry(R.string.ui_cancel)
                .labelConfirm(R.string.ui_sure)
                .qualityProfile(0)
                .stillShot();
        materialCamera.videoPreferredAspect(16f / 9f);
        return materialCamera;
    }
}
