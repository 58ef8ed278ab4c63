/*
 * Opens a UCrop screen with a fixed 1:1 aspect ratio and fixed toolbar colours, for an image given
 * as a local file path or as a Uri. On API 24 through 28, a path is turned into a MediaStore
 * content Uri by looking up the file, or inserting a row if none exists. On other versions, or if
 * that lookup fails, it is turned into a file Uri. UCrop writes the result to outUri and reports
 * back to the Activity's onActivityResult with the given request code.
 */
package com.garleza.ui.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.garleza.ui.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;

public class UCropUtil {

    public static void crop(Activity context, String localImgPath, Uri outUri, int REQUEST_UCROP) {
        //创建uri
        Uri uri = localFilePathToUri(context, localImgPath);
        //crop
        crop(context, uri, outUri, REQUEST_UCROP);
    }

    /**
     * 获取一个路径下文件的uri
     */
    private static Uri localFilePathToUri(Activity context, String filePath) {
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < 29) {
            try {
                // Finds the MediaStore image row whose DATA column equals the exact path.
                Cursor cursor = context.getContentResolver().query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media._ID},
                        MediaStore.Images.Media.DATA + "=?", new String[]{filePath}, null);
                if (cursor != null) {
                    try {
                        if (cursor.moveToFirst()) {
                            // Appends the row id in column 0 to the images collection Uri; for
                            // example, id 42 gives .../images/media/42.
                            uri = ContentUris.withAppendedId(
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0));
                        }
                    } finally {
                        cursor.close();
                    }
                }
                // No matching row, so one is inserted for the path to obtain a content Uri.
                if (uri == null) {
                    ContentValues contentValues = new ContentValues(1);
                    contentValues.put(MediaStore.Images.Media.DATA, filePath);
                    uri = context.getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                }
            } catch (Exception e) {
                // Any failure, such as a missing storage permission, falls back to a plain file
                // Uri.
                uri = Uri.fromFile(new File(filePath));
            }
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        return uri;
    }

    public static void crop(Activity context, Uri srcUri, Uri outUri, int REQUEST_UCROP) {
        UCrop uCrop = UCrop.of(srcUri, outUri);
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 1, 1);// 设置截图手势
        options.setHideBottomControls(true);// 隐藏底部控制栏
        options.setToolbarColor(context.getResources().getColor(R.color.ui_title_bg));
        options.setStatusBarColor(context.getResources().getColor(R.color.ui_title_bg));
        // Free-style cropping is turned off so the crop frame keeps the 1:1 ratio set below.
        options.setFreeStyleCropEnabled(false);//裁剪长宽，禁用
        uCrop.withOptions(options);
        //固定裁剪比例为1:1
        uCrop.withAspectRatio(1f, 1f);
        // The cropped image is written to outUri, and REQUEST_UCROP identifies the result in the
        // Activity's onActivityResult.
        uCrop.start(context, REQUEST_UCROP);
    }
}
