/*
 * Resolves the drawable ids the media picker uses for its checked, unchecked and camera icons from
 * the shared BoxingManager config. It falls back to bundled drawables when a configured id is
 * unset.
 */
package com.garleza.imagepickers.impl;

import android.support.annotation.DrawableRes;

import com.garleza.imagepickers.R;
import com.garleza.imagepickers.model.BoxingManager;

/**
 * 资源id配置类
 */

public class BoxingResHelper {

    @DrawableRes
    public static int getMediaCheckedRes() {
        int checkedRes = BoxingManager.getInstance().getBoxingConfig().getMediaCheckedRes();
        // Treats any id of 0 or below as unset; for example, a configured 0 yields
        // ic_boxing_checked.
        if (checkedRes <= 0) {
            checkedRes = R.drawable.ic_boxing_checked;
        }
        return checkedRes;
    }

    @DrawableRes
    public static int getMediaUncheckedRes() {
        int uncheckedRes = BoxingManager.getInstance().getBoxingConfig().getMediaUnCheckedRes();
        if (uncheckedRes <= 0) {
            uncheckedRes = R.drawable.shape_boxing_unchecked;
        }
        return uncheckedRes;
    }

    @DrawableRes
    public static int getCameraRes() {
        // Returns the configured id unchanged, with no fallback, so 0 passes through.
        return BoxingManager.getInstance().getBoxingConfig().getCameraRes();
    }
}
