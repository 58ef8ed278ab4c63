/*
 * Lets the user pick one image, either an ID photo or a business license depending on the picType
 * extra, and hands its path back to the caller. init shows a passed-in path or a bundled sample
 * image. Tapping the image opens the album/camera dialog, and onActivityResult stores and displays
 * the chosen path. Submit returns that path as the picPath result extra.
 */
package com.garleza.store.auth.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseActivity;
import com.garleza.store.R;
import com.garleza.takephotoview.TakePhotoImageBean;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.views.TitleView;

import java.util.List;

/**
 * <pre>
 *  描述：上传照片
 * </pre>
 */

public class StoreChoosePicActivity extends BaseActivity {

    /**
     * Caps the picker dialog at a single image; the two request codes tell onActivityResult which
     * source returned.
     */
    private static final int MAX_IMAGE_COUNT = 1;
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int TAKE_PHOTOS_REQUEST_CODE = 2;
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(com.garleza.qdbb.R.id.tv_content)
    TextView mTvContent;
    private String mPath;
    private int mPicType;

    @Override
    protected void init() {
        // A missing extra defaults to 1, the ID photo mode; any other value selects the business
        // license texts and sample.
        mPicType = getIntent().getIntExtra("picType", 1);
        mPath = getIntent().getStringExtra("picPath");
        if (mPicType == 1) {
            mTitleView.setMiddleText("上传证件照");
            // An empty path shows the sample, but mPath stays empty, so submit still fails until a
            // real image is picked.
            ImageLoadUtil.displayImage(this, TextUtils.isEmpty(mPath) ? R.mipmap.store_ic_sample_personal : mPath, mIvImg);
            mTvContent.setText("1.请务必按示例展示您本人的身份证人像页。\n2.请确保您本人和身份证信息清楚可见。");
        } else {
            mTitleView.setMiddleText("上传营业执照");
            ImageLoadUtil.displayImage(this, TextUtils.isEmpty(mPath) ? R.mipmap.store_ic_sample_company : mPath, mIvImg);
            mTvContent.setText("1.请确保执照照片清楚可见。\n2.请务必核对照片信息和前一页填写的执照信息匹配。");
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_activity_choose_pic;
    }

    @OnClick(R.id.iv_img)
    void imgClick() {
        showSelectDialog();
    }

    /**
     * 展示图片选择对话框
     */
    private void showSelectDialog() {
        TakePhotoViewUtil.createSelectedImageDialog(
                this, null, MAX_IMAGE_COUNT, ALBUM_REQUEST_CODE, TAKE_PHOTOS_REQUEST_CODE).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled picks leave mPath and the image as they were.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case ALBUM_REQUEST_CODE://相册选择的图片
                    List<TakePhotoImageBean> list = TakePhotoViewUtil.getImagePickersPath(data, true);
                    // Only the first entry is taken, matching the one-image limit. mPath is set
                    // before the empty check, so an empty result replaces an earlier choice and
                    // submit then asks for the photo again.
                    mPath = list.get(0).path;
                    if (!TextUtils.isEmpty(mPath)) {
                        ImageLoadUtil.displayImage(this, mPath, mIvImg);
                    }
                    break;
                case TAKE_PHOTOS_REQUEST_CODE://拍照图片返回
                    TakePhotoImageBean takePhotoImageBean = TakePhotoViewUtil.getCameraResultPath(data, true);
                    mPath = takePhotoImageBean.path;
                    if (!TextUtils.isEmpty(mPath)) {
                        ImageLoadUtil.displayImage(this, mPath, mIvImg);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        if (TextUtils.isEmpty(mPath)) {
            showErrorInfo(mPicType == 1 ? "请上传证件照" : "请上传营业执照");
        } else {
            Intent intent = new Intent();
            // The caller reads this same picPath key in its own onActivityResult.
            intent.putExtra("picPath", mPath);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
