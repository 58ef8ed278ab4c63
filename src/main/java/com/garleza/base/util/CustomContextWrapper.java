/*
 * Wraps a context so its resources always report a font scale of 1, which keeps sp text from
 * following the system font-size setting.
 */
package com.garleza.base.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * 界面字体大小不随系统字体大小设置变化（fontScale 固定为 1）
 */
public class CustomContextWrapper extends ContextWrapper {

    private Resources mResources;

    public CustomContextWrapper(Context base) {
        super(base);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // When the scale is already 1, the base resources are returned unchanged.
        if (res.getConfiguration().fontScale == 1f) {
            return res;
        }
        // Built once from a copy of the current configuration and cached; later calls reuse it.
        if (mResources == null) {
            Configuration config = new Configuration(res.getConfiguration());
            config.fontScale = 1f;
            mResources = createConfigurationContext(config).getResources();
        }
        return mResources;
    }
}
