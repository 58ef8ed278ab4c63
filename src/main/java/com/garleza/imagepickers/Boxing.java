/*
 * Starts the image picker in steps. of() stores the config in the BoxingManager singleton,
 * withIntent() builds the launch intent with optional preselected media, and start() launches it
 * for a result. getResult() later reads the chosen media back from the returned intent. The config
 * is shared, so a later of() replaces it for the next picker.
 */
package com.garleza.imagepickers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.garleza.imagepickers.model.BoxingManager;
import com.garleza.imagepickers.model.config.BoxingConfig;
import com.garleza.imagepickers.model.entity.BaseMedia;

import java.util.ArrayList;

/**
 * 图片选择器入口：of(config).withIntent(...).start(...)，结果由 getResult 取出
 */
public class Boxing {
    /**
     * 已选中的图片（传入时为预选，返回时为结果）
     */
    public static final String EXTRA_SELECTED_MEDIA = "com.garleza.imagepickers.Boxing.selected_media";

    private Intent mIntent;

    private Boxing(BoxingConfig config) {
        BoxingManager.getInstance().setBoxingConfig(config);
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    /**
     * @param selectedMedias 预选的图片，可为 null
     */
    public Boxing withIntent(Context context, Class<?> cls, ArrayList<? extends BaseMedia> selectedMedias) {
        // withIntent must be called before start; otherwise start passes a null intent.
        mIntent = new Intent(context, cls);
        // An empty list is treated like null, so the extra is left out and the picker starts with
        // nothing selected.
        if (selectedMedias != null && !selectedMedias.isEmpty()) {
            mIntent.putParcelableArrayListExtra(EXTRA_SELECTED_MEDIA, selectedMedias);
        }
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(mIntent, requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(mIntent, requestCode);
    }

    @Nullable
    public static ArrayList<BaseMedia> getResult(Intent data) {
        // A null intent, as when the user backs out, yields null, and so does an intent without
        // the extra.
        return data == null ? null : data.<BaseMedia>getParcelableArrayListExtra(EXTRA_SELECTED_MEDIA);
    }
}
