/*
 * Dialog that shows one picture with a title picked by menu id. newInstance stores the menu id and
 * picture URL in the arguments, and init reads them back, sets the title and loads the image into
 * a zoomable PhotoView. The title bar's left button dismisses the dialog.
 */
package com.garleza.message.form.dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.garleza.base.dialog.BaseDialog;
import com.garleza.message.R;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.TitleView;

import uk.co.senab.photoview.PhotoView;

public class FormShowPicDialog extends BaseDialog {

    /**
     * The argument key for the picture URL, shared by newInstance and init so the two always
     * match.
     */
    private static String PIC_URL = "picUrl";

    @BindView(com.garleza.mq.R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.photo_view)
    PhotoView mPhotoView;

    private int mMenuId;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_dialog_show_pic;
    }

    @Override
    protected void init() {
        Bundle arguments = getArguments();
        // Without a menuId argument the id is 30001, which takes the default title.
        mMenuId = arguments.getInt("menuId", 30001);
        String title;
        // Only 30002 and 30003 have their own titles; 30001 and any other id fall to the default.
        switch (mMenuId) {
            case 30002:
                title = "机械单";
                break;
            case 30003:
                title = "材料预报销单";
                break;
            default:
                title = "用工单";
                break;
        }
        mTitleView.setMiddleText(title);
        ImageLoadUtil.displayImage(mActivity, arguments.getString(PIC_URL), mPhotoView);
        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss closes the dialog even after the host's state has been
                // saved, where a plain dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
    }

    public static FormShowPicDialog newInstance(int menuId, String picUrl) {
        FormShowPicDialog dialog = new FormShowPicDialog();
        Bundle args = new Bundle();
        args.putInt("menuId", menuId);
        args.putString(PIC_URL, picUrl);
        dialog.setArguments(args);
        return dialog;
    }
}
