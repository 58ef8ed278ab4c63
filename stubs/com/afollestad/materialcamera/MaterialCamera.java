// Stand-in for MaterialCamera (com.afollestad.materialcamera), the device camera. There is no
// camera here: start(int) opens CaptureActivity, which stands for the camera screen and returns
// a still shot the way the library does, as a file Uri in the result data. The labels, quality
// and aspect only style the real camera screen and are not used.
package com.afollestad.materialcamera;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.StringRes;

public class MaterialCamera {
    private final Activity mActivity;

    public MaterialCamera(Activity activity) {
        mActivity = activity;
    }

    public MaterialCamera labelRetry(@StringRes int label) {
        return this;
    }

    public MaterialCamera labelConfirm(@StringRes int label) {
        return this;
    }

    public MaterialCamera qualityProfile(int profile) {
        return this;
    }

    public MaterialCamera stillShot() {
        return this;
    }

    public MaterialCamera videoPreferredAspect(float aspect) {
        return this;
    }

    public void start(int requestCode) {
        mActivity.startActivityForResult(new Intent(mActivity, CaptureActivity.class), requestCode);
    }
}
