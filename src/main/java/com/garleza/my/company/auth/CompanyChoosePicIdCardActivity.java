/*
 * Collects two ID card photos (the Z and F images) for a company's legal representative and
 * returns both paths to the caller. Each image view's tap handler records in mPicZF which one was
 * tapped and then opens the same picker dialog, so a tap must come before the matching result.
 * onActivityResult uses mPicZF to decide which path and view the album or camera result updates.
 * submitClick returns both paths only when both are set.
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

import java.util.ArrayList;

public class CompanyChoosePicIdCardActivity extends BaseActivity {
    @BindView(R.id.titleView)
    TitleView mTitleView;
    @BindView(R.id.iv_id_card_z)
    ImageView mIvZImg;
    @BindView(R.id.iv_id_card_f)
    ImageView mIvFImg;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Start from the "leadSFZZPicPath" and "leadSFZFPicPath" extras and are returned under the
     * same keys on submit.
     */
    private String mZPath, mFPath;
    /**
     * Which image the next picker result belongs to: 1 for Z, 2 for F, set by the tap handlers;
     * any other value, such as the default 0 before any tap, makes onActivityResult drop the
     * result.
     */
    private int mPicZF;

    private static final int MAX_IMAGE_COUNT = 1;
    private static final int ALBUM_REQUEST_CODE = 1;
    private static final int TAKE_PHOTOS_REQUEST_CODE = 2;
    private boolean isEdit;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_activity_choose_pic_id_card;
    }

    @Override
    protected void init() {
        // Defaults to true when the extra is absent; false hides the submit button, making the
        // screen view-only.
        isEdit = getIntent().getBooleanExtra("isEdit", true);
        if(!isEdit){
            tv_submit.setVisibility(View.GONE);
        }
        mZPath = getIntent().getStringExtra("leadSFZZPicPath");
        mFPath = getIntent().getStringExtra("leadSFZFPicPath");
        // Each image falls back to its own placeholder, e.g. an empty Z path with a set F path
        // shows the Z placeholder beside the real F photo.
        ImageLoadUtil.displayRoundImage(this, !TextUtils.isEmpty(mZPath) ? mZPath : R.mipmap.my_sfz_zm, mIvZImg);
        ImageLoadUtil.displayRoundImage(this, !TextUtils.isEmpty(mFPath) ? mFPath : R.mipmap.my_sfz_fm, mIvFImg);
        mTitleView.setMiddleText("上传法人身份证照片");
        mTvContent.setText("1.请确保法人照片清楚可见。\n2.请务必核对照片信息和和法人身份信息匹配。");
    }

    @OnClick(R.id.iv_id_card_z)
    void imgZClick() {
        // Must be set before the dialog opens, because the later result carries no hint of which
        // image was tapped.
        mPicZF = 1;
        showSelectDialog();
    }

    @OnClick(R.id.iv_id_card_f)
    void imgFClick() {
        mPicZF = 2;
        showSelectDialog();
    }


    private void showSelectDialog() {
        TakePhotoViewUtil.createSelectedImageDialog(this, null, MAX_IMAGE_COUNT, ALBUM_REQUEST_CODE, TAKE_PHOTOS_REQUEST_CODE).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave both paths and images as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case ALBUM_REQUEST_CODE:
                // The picker was limited to one image, so only the first entry is read below.
                ArrayList<TakePhotoImageBean> pickersPath = TakePhotoViewUtil.getImagePickersPath(data, true);
                // The two checks are separate ifs, but mPicZF holds a single value, so at most one
                // path is updated per result.
                if(mPicZF == 1){
                    mZPath = pickersPath.get(0).path;
                    // An empty path is still stored, keeping the old image on screen while
                    // submitClick will treat this side as missing.
                    if (!TextUtils.isEmpty(mZPath)) {
                        ImageLoadUtil.displayImage(this, mZPath, mIvZImg);
                    }
                }
                if(mPicZF == 2){
                    mFPath = pickersPath.get(0).path;
                    if (!TextUtils.isEmpty(mFPath)) {
                        ImageLoadUtil.displayImage(this, mFPath, mIvFImg);
                    }
                }

                break;
            case TAKE_PHOTOS_REQUEST_CODE:
                TakePhotoImageBean imageBean = TakePhotoViewUtil.getCameraResultPath(data, true);
                if(mPicZF == 1){
                    // Same branching as the album case, using the camera result path instead.
                    mZPath = imageBean.path;
                    if (!TextUtils.isEmpty(mZPath)) {
                        ImageLoadUtil.displayImage(this, mZPath, mIvZImg);
                    }
                }

                if(mPicZF == 2){
                    mFPath = imageBean.path;
                    if (!TextUtils.isEmpty(mFPath)) {
                        ImageLoadUtil.displayImage(this, mFPath, mIvFImg);
                    }
                }
                break;
        }
    }

    @OnClick(R.id.tv_submit)
    void submitClick() {
        // Both the mIvZImg and the mIvFImg paths are required.
        if (TextUtils.isEmpty(mZPath) || TextUtils.isEmpty(mFPath)) {
            // One shared message whichever of the two photos is missing.
            showErrorInfo("请上传证件照");
        } else {
            Intent intent = new Intent();
            // Keys match the extras read in init, so the returned result can be fed straight back
            // to reopen with both photos.
            intent.putExtra("leadSFZZPicPath", mZPath);
            intent.putExtra("leadSFZFPicPath", mFPath);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
