/*
 * Builds a bottom list sheet for the given activity with three items (rename, delete, cancel) and
 * a click listener whose body is empty.
 */
package com.garleza.takephotoview;

import android.app.Activity;
import android.view.View;

import com.garleza.ui.dialog.UIBottomSheetDialog;

public class ImagePickerHelper {
    public ImagePickerHelper(Activity activity){
        new UIBottomSheetDialog.BottomListSheetBuilder(activity)
                .addItem("重新命名")
                .addItem("删除")
                .addItem("取消")
                .setOnSheetItemClickListener(new UIBottomSheetDialog.BottomListSheetBuilder.OnSheetItemClickListener() {
                    @Override
                    public void onClick(UIBottomSheetDialog dialog, View itemView, int position, String tag) {
                    }
                })
                .build();
    }
}
