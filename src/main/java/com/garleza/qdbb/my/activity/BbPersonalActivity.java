/*
 * Shows the signed-in user's header image, real name and phone from stored preferences, and lets
 * the user replace the header image and, once unlocked, the name. Tapping the header opens a
 * picker dialog. Album or camera use is gated on runtime permissions, with an explanation card
 * shown while a request is pending. The picked or captured image returns through onActivityResult,
 * goes to a crop screen writing to a fresh file Uri kept in mOutputUri, and the cropped path is
 * passed to the presenter. The presenter answers through the contract methods initSettingDate,
 * verifiedRealName and updateSuccess.
 */
package com.garleza.qdbb.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.PermissionPageUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.CurrentUser;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.my.bean.BbPersonalInfoBean;
import com.garleza.qdbb.my.contract.BbPersonalContract;
import com.garleza.qdbb.my.dialog.BbChangeUserInfoDialog;
import com.garleza.qdbb.my.presenter.BbPersonalPresenter;
import com.garleza.takephotoview.TakePhotoImageBean;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.UCropUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 描    述：个人信息页
 */
public class BbPersonalActivity extends BaseLoadActivity<BbPersonalPresenter> implements BbPersonalContract.View {
    
    /**
     * These view fields are assigned by BbPersonalActivity_ViewBinding, so each id must exist in
     * the bb_fragment_personal layout or binding throws.
     */
    @BindView(R.id.iv_header)//头像 view
            ImageView mIvHeader;
    @BindView(R.id.tv_name)//姓名 view
            TextView mTvName;
    @BindView(R.id.tv_phone)//电话 view
            TextView mTvPhone;
    @BindView(R.id.tv_name_title)//姓名  title
            TextView mTvNameTitle;
    
    // 定义4个变量，权限管理
    @BindView(R.id.public_card_view)
    CardView public_card_view;
    
    /**
     * ic_notice, noticeTitle and noticeContent fill public_card_view, the explanation card that is
     * visible only while a permission request is pending.
     */
    @BindView(R.id.ic_notice)
    ImageView ic_notice;
    
    @BindView(R.id.noticeTitle)
    TextView noticeTitle;
    
    @BindView(R.id.noticeContent)
    TextView noticeContent;
    
    
    /**
     * 选择图片
     */
    private static final int        ALBUM_REQUEST_CODE        = 0 + 1;
    /**
     * 拍照
     */
    private static final int        TAKE_PHOTOS_REQUEST_CODE  = 1 + 1;
    /**
     * UCrop 图片裁剪
     */
    private static final int        START_CROP_IMAGE_REQUEST  = 2 + 1;
    /**
     * 最大选择图片张数
     */
    private static final int        MAX_IMAGE_COUNT           = 0 + 1;
    /**
     * Set by startImageCrop and kept across activity recreation through the saved instance state.
     * The crop-result branch reads its path directly.
     */
    private              Uri        mOutputUri;
    
    @Override
    protected void init() {
        
        // Takes the header image URL and name from SpUtil rather than the server, so the screen
        // shows cached values until the presenter reports back.
        ImageLoadUtil.displayHeaderCircleOrNameImage(this, SpUtil.getHeadIcon(), SpUtil.getRealName(), mIvHeader);
        mTvName.setText(SpUtil.getRealName());
        mTvPhone.setText(SpUtil.getUserMobile());
        // The name row has no click listener until verifiedRealName runs, because that is the only
        // place in this class where one is set.
        mPresenter.verifiedPerson();
    }
    
    @Override
    protected BbPersonalPresenter createPresenter() {
        return new BbPersonalPresenter();
    }
    
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_fragment_personal;
    }
    
    /**
     * Wired by the binding class through a debouncing listener, so rapid double taps open only one
     * dialog.
     */
    @OnClick(R.id.fl_header)
    void headClick() {
        showSelectDialog();
    }
    
    /**
     * 图片选择dialog
     */
    private void showSelectDialog() {
        // Passes no preselected images, a limit of 1 and request codes 1 (album) and 2 (camera).
        // Position 0 means album, position 1 means camera, and any other position does nothing.
        TakePhotoViewUtil.createSelectedImageDialog(this, null, MAX_IMAGE_COUNT,
                ALBUM_REQUEST_CODE, TAKE_PHOTOS_REQUEST_CODE, new TakePhotoViewUtil.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, String item) {
                        //相册选择的权限
                        RxPermissions rxPermissions = new RxPermissions(BbPersonalActivity.this);
                        if (position == 0) {
                            // Both read and write access must already be granted to skip the
                            // request; if either is missing, both are requested together.
                            boolean isAuth = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            
                            if (!isAuth) {
                                // The card is shown before the system prompt and hidden in the
                                // callback whatever the outcome, so it stays visible only during
                                // the request.
                                public_card_view.setVisibility(View.VISIBLE);
                                noticeTitle.setText("读写相册权限使用说明");
                                Glide.with(BbPersonalActivity.this)
                                        .load(R.drawable.base_ic_cd_camera)
                                        .into(ic_notice);
                                noticeContent.setText("用于企点通办公，打卡，请假，发布商品,更换头像等功能");
                                
                                // RxPermissions emits a single Boolean here, which is true only if
                                // every requested permission was granted.
                                rxPermissions
                                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .subscribe(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean success) {
                                                public_card_view.setVisibility(View.GONE);
                                                if (!success) {
                                                    ToastUtil.showToast("请打开读写相册权限，否是无法使用该功能");
                                                } else {
                                                    // The empty list means nothing is preselected, and
                                                    // MAX_IMAGE_COUNT of 1 lets the picker return one
                                                    // image.
                                                    List<TakePhotoImageBean> tmpList = new ArrayList<>();
                                                    TakePhotoViewUtil.startImagePickersActivity(BbPersonalActivity.this, tmpList, MAX_IMAGE_COUNT, ALBUM_REQUEST_CODE);
                                                }
                                            }
                                        });
                            } else {
                                List<TakePhotoImageBean> tmpList = new ArrayList<>();
                                TakePhotoViewUtil.startImagePickersActivity(BbPersonalActivity.this, tmpList, MAX_IMAGE_COUNT, ALBUM_REQUEST_CODE);
                            }
                            
                        } else if (position == 1) {  //拍照的权限
                            boolean isAuth = rxPermissions.isGranted(Manifest.permission.CAMERA);
                            // Camera follows the same show-card, request, hide-card pattern as the
                            // album branch.
                            if (!isAuth) {
                                public_card_view.setVisibility(View.VISIBLE);
                                noticeTitle.setText("相机权限使用说明");
                                Glide.with(BbPersonalActivity.this)
                                        .load(R.drawable.base_ic_cd_camera)
                                        .into(ic_notice);
                                noticeContent.setText("用于企点通办公，打卡，请假，发布商品,更换头像等功能");
                                
                                rxPermissions
                                        .request(PermissionPageUtil.CAMERA)
                                        .subscribe(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean success) {
                                                public_card_view.setVisibility(View.GONE);
                                                if (!success) {
                                                    ToastUtil.showToast("请打开相机权限，否则无法使用该功能");
                                                } else {
                                                    TakePhotoViewUtil.startCamera(BbPersonalActivity.this, TAKE_PHOTOS_REQUEST_CODE);
                                                }
                                            }
                                        });
                            } else {
                                TakePhotoViewUtil.startCamera(BbPersonalActivity.this, TAKE_PHOTOS_REQUEST_CODE);
                            }
                        }
                    }
                }).show();
    }
    
    /**
     * Reached only through the name row listener set in verifiedRealName. The entered name goes to
     * the presenter, whose success is reported through updateSuccess.
     */
    private void showChangeDialog() {
        BbChangeUserInfoDialog.newInstance()
                .setOnConfirmClickListener(new BbChangeUserInfoDialog.OnConfirmClickListener() {
                    @Override
                    public void confirm(String name) {
                        mPresenter.updateUserInfo(name);
                    }
                })
                .show(this);
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not OK, such as backing out of the picker, camera or crop screen, is
        // dropped without a message.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // The cropped image is written to mOutputUri, which startImageCrop set before
                // launching the crop, so the path comes from that field and not from data.
                case START_CROP_IMAGE_REQUEST:
                    //裁剪图片之后的路径
                    String path = mOutputUri.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        mPresenter.changeHeader(path);
                    }
                    break;
                // Only the first picked image is used, which matches the one-image limit given to
                // the picker.
                case ALBUM_REQUEST_CODE:
                    //从相册选择的图片路径
                    ArrayList<TakePhotoImageBean> pickersPath = TakePhotoViewUtil.getImagePickersPath(data, true);
                    if (!pickersPath.isEmpty()) {
                        startImageCrop(pickersPath.get(0).path);
                    }
                    break;
                // A camera result goes through the same crop step as an album pick, so both
                // sources reach changeHeader only after cropping.
                case TAKE_PHOTOS_REQUEST_CODE:
                    //拍照之后的路径
                    TakePhotoImageBean resultPath = TakePhotoViewUtil.getCameraResultPath(data, true);
                    if (!TextUtils.isEmpty(resultPath.path)) {
                        startImageCrop(resultPath.path);
                    }
                    break;
            }
        }
    }
    
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under "output_uri", the key read back in onRestoreInstanceState, so the crop
        // target survives if the activity is recreated while the crop screen is in front.
        outState.putParcelable("output_uri", mOutputUri);
    }
    
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mOutputUri = savedInstanceState.getParcelable("output_uri");
    }
    
    /**
     * Each crop gets a new file in the image temp directory named by the current milliseconds, for
     * example <tempPath>/<millis>.jpg. Because mOutputUri is overwritten, only the most recent
     * crop target is tracked.
     */
    private void startImageCrop(String path) {
        LogUtil.d("path:" + path);
        mOutputUri = Uri.fromFile(new File(CacheUtil.getImageTempPath() + File.separator + System.currentTimeMillis() + ".jpg"));
        UCropUtil.crop(this, path, mOutputUri, START_CROP_IMAGE_REQUEST);
    }
    
    /**
     * Saves the name as the real name, which getRealName reads, and redraws the header, whose
     * fallback image uses the name. It then notifies listeners through EventBus and marks the
     * result OK for the caller.
     */
    @Override
    public void updateSuccess(String nickName) {
        UserInfo userInfo = CurrentUser.getInstance().getUserInfo();
        userInfo.setRealName(nickName);
        CurrentUser.getInstance().setUserInfo(userInfo);
        mTvName.setText(nickName);
        ImageLoadUtil.displayHeaderCircleOrNameImage(this, SpUtil.getHeadIcon(), nickName, mIvHeader);
        // Posts a new, empty UserInfo rather than the updated one, so subscribers can use it only
        // as a signal that user info changed.
        EventBusUtil.post(new UserInfo());
        setResult(Activity.RESULT_OK);
    }
    
    @Override
    public void initSettingDate(BbPersonalInfoBean infoBean) {
        // Stores the returned header URL so that init shows it the next time this screen opens.
        SpUtil.setHeaderUrl(infoBean.headIcon);
        ImageLoadUtil.displayHeaderCircleOrNameImage(this, infoBean.headIcon, infoBean.realName, mIvHeader);
        // The result is marked OK for the caller.
        setResult(Activity.RESULT_OK);
        // Deletes the last cropped temp file once the presenter has returned the header info.
        // mOutputUri is null when no crop was started in this instance.
        if (mOutputUri != null) {
            File oldFile = new File(mOutputUri.getPath());
            oldFile.delete();
        }
    }
    
    @Override
    public void verifiedRealName() {
        // The right arrow and the darker text colour mark the name row as editable once
        // verification allows it.
        mTvNameTitle.setCompoundDrawables(null, null, UIUtil.getDrawable(R.mipmap.ui_ic_black_right_arrow), null);
        // fl_name is looked up directly instead of being bound, so this call depends on the
        // content view already being set.
        findViewById(R.id.fl_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeDialog();
            }
        });
        mTvName.setTextColor(UIUtil.getColor(R.color.ui_black_3f));
    }
}
