// Stand-in for uCrop (com.yalantis.ucrop): start() opens UCropActivity, which crops the source image
// centred to the aspect ratio, writes it as JPEG to the destination Uri and answers RESULT_OK.
// The options only style the real crop screen, so they are accepted and ignored.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class UCrop {

    static final String EXTRA_INPUT = "com.yalantis.ucrop.InputUri";
    static final String EXTRA_OUTPUT = "com.yalantis.ucrop.OutputUri";
    static final String EXTRA_RATIO_X = "com.yalantis.ucrop.AspectRatioX";
    static final String EXTRA_RATIO_Y = "com.yalantis.ucrop.AspectRatioY";

    private final Intent mIntent = new Intent();

    private UCrop(Uri source, Uri destination) {
        mIntent.putExtra(EXTRA_INPUT, source);
        mIntent.putExtra(EXTRA_OUTPUT, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        return this;
    }

    public UCrop withAspectRatio(float x, float y) {
        mIntent.putExtra(EXTRA_RATIO_X, x);
        mIntent.putExtra(EXTRA_RATIO_Y, y);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        mIntent.setClass(activity, UCropActivity.class);
        activity.startActivityForResult(mIntent, requestCode);
    }

    public static class Options {
        public void setAllowedGestures(int scale, int rotate, int all) {
        }

        public void setHideBottomControls(boolean hide) {
        }

        public void setToolbarColor(int color) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }
    }
}
