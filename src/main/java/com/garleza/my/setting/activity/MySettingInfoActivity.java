/*
 * Shows the signed-in user's profile and lets them change the avatar, name, work phone, gender and
 * birthday. initSettingData fills the fields from SpUtil, and it runs again after every successful
 * update and whenever a UserInfo event arrives on the bus registered in init. Each edit calls the
 * presenter's updateUserInfo with only the changed argument non-null. The avatar goes through a
 * permission check, then the album or the camera, then a crop into a temporary file, then
 * changeHeader. mOutputUri carries the crop target between these steps and survives state restore.
 */
package com.garleza.my.setting.activity;

import android.Manifest;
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
import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.PermissionPageUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.home.R;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.my.setting.contract.MySettingInfoContract;
import com.garleza.my.setting.dialog.MyChangeUserInfoDialog;
import com.garleza.my.setting.presenter.MySettingInfoPresenter;
import com.garleza.takephotoview.TakePhotoImageBean;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.util.UCropUtil;
import com.garleza.ui.views.pickerview.OptionsPickerView;
import com.garleza.ui.views.pickerview.TimePickerView;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 个人设置
 */
@Router("mineSettingInfo")
public class MySettingInfoActivity extends BaseLoadActivity<MySettingInfoPresenter> implements MySettingInfoContract.View {

    @BindView(com.garleza.cost.R.id.iv_header)
    ImageView mIvHeader;
    @BindView(com.garleza.qdbb.R.id.tv_name)
    TextView mTvName;
    @BindView(com.garleza.qdbb.R.id.tv_phone)
    TextView mTvPhone;
    @BindView(com.garleza.qdbb.R.id.tv_gender)
    TextView mTvGender;
    @BindView(com.garleza.qdbb.R.id.tv_job)
    TextView mTvJob;
    @BindView(com.garleza.qdbb.R.id.tv_org)
    TextView mTvOrg;//组织机构
    @BindView(com.garleza.qdbb.R.id.tv_birthday)
    TextView mTvBirthday;
    /**
     * Used both as the selection limits of the chooser dialog and as the picker's maximum, so only
     * one image is ever returned.
     */
    private final static int MAX_IMAGE_COUNT = 1;
    /**
     * Each request code picks one branch in onActivityResult: album pick, camera shot, or finished
     * crop.
     */
    private final static int ALBUM_REQUEST_CODE = 0X01;
    private final static int TAKE_PHOTOS_REQUEST_CODE = 0X02;
    private final static int START_CROP_IMAGE_REQUEST = 0X03;
    private OptionsPickerView<String> mOptionsPickerView;
    TimePickerView mBirthTime;
    /**
     * The crop destination: set by startImageCrop, read when the crop result returns, and deleted
     * in updateSuccess.
     */
    private Uri mOutputUri;

    /**
     * noticeTitle, noticeContent, ic_notice and the card explain a permission while its system
     * request is pending.
     */
    @BindView(com.garleza.qdbb.R.id.noticeContent)
    TextView noticeContent;

    @BindView(com.garleza.qdbb.R.id.noticeTitle)
    TextView noticeTitle;

    @BindView(com.garleza.qdbb.R.id.public_card_view)
    CardView public_card_view;

    @BindView(R.id.ic_notice)
    ImageView ic_notice;

    @Override
    protected MySettingInfoPresenter createPresenter() {
        return new MySettingInfoPresenter();
    }

    @Override
    protected void init() {
        EventBusUtil.register(this);
        initSettingData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.my.R.layout.my_activity_setting_info;
    }

    /**
     * 设置头像
     */
    @OnClick(R.id.fl_header)
    void setChooseHeader() {
        showSelectDialog();
    }

    /**
     * 弹出相册或拍照选择对话框，缺少权限时先展示权限说明再申请
     */
    private void showSelectDialog() {
        // In the listener, position 0 is the album and position 1 is the camera; any other
        // position does nothing.
        TakePhotoViewUtil.createSelectedImageDialog(this, null, MAX_IMAGE_COUNT, MAX_IMAGE_COUNT,
                2, new TakePhotoViewUtil.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, String value) {
                        RxPermissions mRxPermissions = new RxPermissions(MySettingInfoActivity.this);
                        if (position == 0) {
                            // The album needs both storage permissions. If either is missing, the
                            // card is shown, both are requested, and the card is hidden again
                            // whatever the answer is.
                            boolean res = mRxPermissions.isGranted(
                                    Manifest.permission.READ_EXTERNAL_STORAGE) && mRxPermissions.isGranted(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (!res) {
                                public_card_view.setVisibility(View.VISIBLE);
                                noticeTitle.setText("读写相册权限使用说明");
                                Glide.with(MySettingInfoActivity.this).load(com.garleza.my.R.drawable.base_ic_cd_camera).into(ic_notice);
                                noticeContent.setText("用于企点通办公，打卡，请假，发布商品,更换头像等功能");
                                mRxPermissions.request(
                                        Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                                ).subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        public_card_view.setVisibility(View.GONE);
                                        // A denial only shows a toast. A grant opens the picker
                                        // with an empty preselection list, just as the
                                        // already-granted branch does.
                                        if (!aBoolean) {
                                            ToastUtil.showToast("请打开读写相册权限，否是无法使用该功能");
                                        } else {
                                            ArrayList<TakePhotoImageBean> tmpList = new ArrayList<>();
                                            TakePhotoViewUtil.startImagePickersActivity(
                                                    MySettingInfoActivity.this, tmpList
                                                    , MAX_IMAGE_COUNT, ALBUM_REQUEST_CODE);
                                        }
                                    }
                                });
                            } else {
                                ArrayList<TakePhotoImageBean> tmpList = new ArrayList<>();
                                TakePhotoViewUtil.startImagePickersActivity(
                                        MySettingInfoActivity.this, tmpList
                                        , MAX_IMAGE_COUNT
                                        , ALBUM_REQUEST_CODE);
                            }
                        } else if (position == 1) {
                            // Mirrors the album branch with the single camera permission, and
                            // launches the camera under TAKE_PHOTOS_REQUEST_CODE.
                            boolean isGranted = mRxPermissions.isGranted(Manifest.permission.CAMERA);
                            if (!isGranted) {
                                public_card_view.setVisibility(View.VISIBLE);
                                noticeTitle.setText("相机权限使用说明");
                                Glide.with(MySettingInfoActivity.this).load(com.garleza.my.R.drawable.base_ic_cd_camera).into(ic_notice);
                                noticeContent.setText("用于企点通办公，打卡，请假，发布商品,更换头像等功能");
                                mRxPermissions.request(PermissionPageUtil.CAMERA)
                                        .subscribe(new Action1<Boolean>() {
                                            @Override
                                            public void call(Boolean aBoolean) {
                                                public_card_view.setVisibility(View.GONE);
                                                if (!aBoolean) {
                                                    ToastUtil.showToast("请打开相机权限，否则无法使用该功能");
                                                } else {
                                                    TakePhotoViewUtil.startCamera(MySettingInfoActivity.this,
                                                            TAKE_PHOTOS_REQUEST_CODE);
                                                }
                                            }
                                        });
                            } else {
                                TakePhotoViewUtil.startCamera(MySettingInfoActivity.this, TAKE_PHOTOS_REQUEST_CODE);
                            }
                        }
                    }
                }).show();
    }

    /**
     * 设置名称
     */
    @OnClick(R.id.fl_name)
    void setNameClick() {
        showChangeDialog(0);
    }

    /**
     * 设置手机号
     */
    @OnClick(R.id.fl_work_tel)
    void werkTelClick() {
        showChangeDialog(1);
    }

    /**
     * 创建修改名称或手机号码对话框
     */
    private void showChangeDialog(int type) {
        // The type is 0 for the name and 1 for the work phone; the dialog passes it back as
        // changeType.
        MyChangeUserInfoDialog.newInstance(type)
                .setOnConfirmClickListener(new MyChangeUserInfoDialog.OnConfirmClickListener() {
                    @Override
                    public void confirm(String name, int changeType) {
                        // For example, changeType 0 with "x" calls updateUserInfo(null, null, "x",
                        // null), and changeType 1 with "x" calls updateUserInfo(null, null, null,
                        // "x").
                        boolean isName = changeType == 0;
                        mPresenter.updateUserInfo(null, null, isName ? name : null,
                                isName ? null : name);
                    }
                }).show(MySettingInfoActivity.this);
    }

    /**
     * 性别设置
     */
    @OnClick(R.id.fl_gender)
    void setFlGenderClick() {
        showOption();
    }

    /**
     * 出生年月设置
     */
    @OnClick(R.id.fl_birthday)
    void serFlBirthdayClick() {
        showPickerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so no crop or upload starts.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ALBUM_REQUEST_CODE:
                    ArrayList<TakePhotoImageBean> tmpList =
                            TakePhotoViewUtil.getImagePickersPath(data, true);
                    // An empty picker result skips the crop; otherwise the first path is used.
                    if (!tmpList.isEmpty()) {
                        startImageCrop(tmpList.get(0).path);
                    }
                    break;
                case TAKE_PHOTOS_REQUEST_CODE:
                    TakePhotoImageBean takePhotoBean =
                            TakePhotoViewUtil.getCameraResultPath(data, true);
                    // The crop starts only when the camera result carries a non-empty path.
                    if (!TextUtils.isEmpty(takePhotoBean.path)) {
                        startImageCrop(takePhotoBean.path);
                    }
                    break;
                case START_CROP_IMAGE_REQUEST:
                    // The crop's result intent is not read. The file is taken from mOutputUri,
                    // chosen before the crop began, which is why that Uri is kept across state
                    // restore.
                    String filePath = mOutputUri.getPath();
                    if (!TextUtils.isEmpty(filePath)) {
                        mPresenter.changeHeader(filePath);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 图片剪切
     *
     * @param imgPath 图片路径
     */
    private void startImageCrop(String imgPath) {
        // A millisecond timestamp gives each crop its own file name in the image temp directory.
        mOutputUri = Uri.fromFile(new File(CacheUtil.getImageTempPath() + File.separator
                + System.currentTimeMillis() + ".jpg"));
        UCropUtil.crop(this, imgPath, mOutputUri, START_CROP_IMAGE_REQUEST);
    }

    /**
     * 性别选项
     */
    private void showOption() {
        // The picker is built once, with its options and listener fixed, and then reused on later
        // taps.
        if (mOptionsPickerView == null) {
            mOptionsPickerView = new OptionsPickerView<>(this);
            String[] sexs = UIUtil.getStringArray(com.garleza.my.R.array.my_sex);
            mOptionsPickerView.setPicker(new ArrayList<>(Arrays.asList(sexs)));
            mOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // options1 is a zero-based index, so the first entry in my_sex sends 1 and the
                    // second sends 2.
                    mPresenter.updateUserInfo(options1 + 1, null, null, null);
                }
            });
            mOptionsPickerView.setCyclic(false);
        }
        mOptionsPickerView.show();
    }


    /**
     * 出生年月选项
     */
    private void showPickerView() {
        // The range runs from 1900 to the year in which the picker is first built, and today is
        // preselected.
        if (mBirthTime == null) {
            mBirthTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
            Calendar calendar = Calendar.getInstance();
            mBirthTime.setRange(1900, calendar.get(Calendar.YEAR));
            mBirthTime.setTime(new Date());
            mBirthTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date) {
                    // The date is sent as text in the four-digit-year, two-digit-month and
                    // two-digit-day form of the "yyyy-MM-dd" pattern.
                    mPresenter.updateUserInfo(null, TimeUtil.getDate(date,
                            "yyyy-MM-dd"), null, null);
                }
            });
        }
        mBirthTime.show();
    }

    private void initSettingData() {
        // The gender text comes from SpUtil.getSexName rather than from this UserInfo object.
        UserInfo userInfo = SpUtil.getUserInfo();
        ImageLoadUtil.displayHeaderCircleOrNameImage(this,
                userInfo.getHeadIcon(), userInfo.getUserName(), mIvHeader);
        mTvName.setText(userInfo.getUserName());
        mTvPhone.setText(userInfo.getWorkTel());
        mTvGender.setText(SpUtil.getSexName());
        mTvBirthday.setText(userInfo.getBirthDay());
        mTvOrg.setText(userInfo.getOrgName());
        mTvJob.setText(userInfo.getPostName());
    }


    @Override
    public void updateSuccess() {
        // RESULT_OK tells the calling screen that the profile changed.
        setResult(RESULT_OK);
        initSettingData();
        // The crop file is deleted once an update succeeds; the boolean that delete returns is not
        // checked.
        if (mOutputUri != null) {
            File file = new File(mOutputUri.getPath());
            file.delete(); // 删除剪切的图片
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateUser(UserInfo bean) {
        initSettingData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be recreated while the crop screen is open; saving the Uri lets the
        // crop result find its file afterwards.
        outState.putParcelable("output_uri", mOutputUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mOutputUri = savedInstanceState.getParcelable("output_uri");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init so that the bus stops delivering events to this
        // destroyed activity.
        EventBusUtil.unregister(this);
    }
}
