/*
 * Contract for a pluggable crop step: one call starts cropping a source file under a request code,
 * and the other turns the result into the cropped image's Uri.
 */
package com.garleza.imagepickers.loader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.garleza.imagepickers.model.config.BoxingCropOption;

/**
 * 图片裁切接口
 */

public interface IBoxingCrop {

    void onStartCrop(Context context, Fragment fragment, @NonNull BoxingCropOption cropOption, @NonNull String originFilePath, int requestCode);

    Uri onCropFinish(int requestCode, Intent data);
}
