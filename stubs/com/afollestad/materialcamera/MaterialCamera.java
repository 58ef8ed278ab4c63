// Stand-in for MaterialCamera (com.afollestad.materialcamera), the device camera. There is no
// camera here: start(int) opens CaptureActivity, which stands for the camera screen and returns
// a still shot the way the library does, as a file Uri in the result data. The labels, quality
// and aspect only style the real camera screen and are not used.
package com.afollestad.materialcamera;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;

public class MaterialCamera {
    public static final int QUALITY_LOW = 1;

    private final Activity mActivity;
    private Fragment mFragment;

    public MaterialCamera(Activity activity) {
        mActivity = activity;
    }

    /** Started from a fragment, the result comes back to the fragment's onActivityResult. */
    public MaterialCamera(Fragment fragment) {
        this(fragment.getActivity());
        mFragment = fragment;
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
        Intent intent = new Intent(mActivity, CaptureActivity.class);
        if (mFragment != null) mFragment.startActivityForResult(intent, requestCode);
        else mActivity.startActivityForResult(intent, requestCode);
    }
}
