/*
 * Shows one business license image, lets the user replace it with a photo from the album or
 * camera, and hands the chosen path back to the caller. init reads the "isEdit" and "picPath"
 * extras and shows either that path or a bundled sample image. Tapping the image opens a picker
 * dialog whose result returns through onActivityResult, which updates mPath and the view.
 * submitClick returns mPath under "picPath" with RESULT_OK and closes, or shows an error and stays
 * open while no path is held.
 */
package com.garleza.my.company.auth;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseActivity;
import com.garleza.qdbb.R;
import com.garleza.takephotoview.TakePhotoImageBean;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.TitleView;

import java.util.List;

/**
 * 选择企业营业执照
 */
public class CompanyChoosePicActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Current image path: starts as the "picPath" extra, is overwritten by each successful pick,
     * and is what submitClick returns.
     */
    private String mPath;
    /**
     * Only picks the error text in submitClick: 1 gives the ID-photo prompt, any other value the
     * license prompt.
     */
    private int mPicType;

    private static final int MAX_IMAGE_COUNT = 1;
    /**
     * Both request codes go to the picker dialog and come back in onActivityResult to tell album
     * results from camera results, so the two must differ.
     */
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int TAKE_PHOTOS_REQUEST_CODE = 2;
    private boolean isEdit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_activity_choose_pic;
    }

    @Override
    protected void init() {
        // Defaults to true, so a caller that passes no extra gets an editable screen; false hides
        // the submit button, leaving a view-only screen.
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        if(!isEdit){
            tv_submit.setVisibility(View.GONE);
        }
        mPath = getIntent().getStringExtra("picPath");
        mTitleView.setMiddleText("上传营业执照");
        // A null or empty path shows the sample image instead, so a first-time caller sees an
        // example license.
        ImageLoadUtil.displayImage(this, TextUtils.isEmpty(mPath) ? R.mipmap.my_ic_sample_company : mPath, mIvImg);
        mTvContent.setText("1.请确保执照照片清楚可见。\n2.请务必核对照片信息和前一页填写的执照信息匹配。");
    }

    @OnClick(R.id.iv_img)
    void imgClick() {
        showSelectDialog();
    }

    private void showSelectDialog() {
        // Passes the one-image limit and both request codes; the picked image arrives later in
        // onActivityResult.
        TakePhotoViewUtil.createSelectedImageDialog(this, null, MAX_IMAGE_COUNT, ALBUM_REQUEST_CODE, TAKE_PHOTOS_REQUEST_CODE).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns here and leaves mPath and the displayed image
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                List<TakePhotoImageBean> pickersPath = TakePhotoViewUtil.getImagePickersPath(data, true);
                // Only the first entry is read, matching the one-image limit given to the dialog.
                mPath = pickersPath.get(0).path;
                // An empty path is still stored in mPath while the view keeps the previous image,
                // so submitClick will then reject it.
                if (!TextUtils.isEmpty(mPath)) {
                    ImageLoadUtil.displayImage(this, mPath, mIvImg);
                }
                break;
            case TAKE_PHOTOS_REQUEST_CODE:
                TakePhotoImageBean imageBean = TakePhotoViewUtil.getCameraResultPath(data, true);
                mPath = imageBean.path;
                if (!TextUtils.isEmpty(mPath)) {
                    ImageLoadUtil.displayImage(this, mPath, mIvImg);
                }
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        // Covers both null and empty paths; the screen stays open so the user can pick again.
        if (TextUtils.isEmpty(mPath)) {
            showErrorInfo(mPicType == 1 ? "请上传证件照" : "请上传营业执照");
        } else {
            Intent intent = new Intent();
            // Same key as the extra read in init, so the result can be passed back in to reopen
            // the screen with this image.
            intent.putExtra("picPath", mPath);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
