/*
 * Profile settings screen that shows the user's avatar, name, nickname, phone, gender and birthday
 * and lets the editable ones be changed. Data is loaded through the presenter in run, which init
 * posts and which runs again after each successful update; a UserInfo event on the event bus
 * refreshes the same fields through initSettingDate. An avatar change goes from album or camera,
 * to crop, to upload, with the steps chained by request codes in onActivityResult. The nickname is
 * edited in StoreChangeNameActivity, while gender and birthday come from lazily built pickers and
 * go straight to the presenter.
 */
package com.garleza.store.setting.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.CacheUtil;
import com.garleza.qdbb.R;
import com.garleza.store.setting.bean.StoreSettingInfoBean;
import com.garleza.store.setting.contract.StoreSettingContract;
import com.garleza.store.setting.presenter.StoreSettingPresenter;
import com.garleza.takephotoview.TakePhotoImageBean;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.util.UCropUtil;
import com.garleza.ui.views.pickerview.OptionsPickerView;
import com.garleza.ui.views.pickerview.TimePickerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreSettingActivity extends BaseLoadActivity<StoreSettingPresenter> implements StoreSettingContract.View, Runnable {
    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_nickname)
    TextView mTvNickName;
    @BindView(R.id.tv_gender)
    TextView mTvGender;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;


    /**
     * Both pickers are built on first use and then reused, so each keeps its listener and options.
     */
    private OptionsPickerView<String> mOptionsPickerView;
    TimePickerView mBirthTime;

    /**
     * Latest known nickname. It is handed to StoreChangeNameActivity and replaced by that screen's
     * result or by a reload.
     */
    private String mNikeName;
    /**
     * Request codes tell apart the four results that arrive in onActivityResult. MAX_IMAGE_COUNT
     * limits the album selection to a single image.
     */
    private static final int ALBUM_REQUEST_CODE = 0X01;
    private static final int TAKE_PHOTOS_REQUEST_CODE = 0X02;
    private static final int CHANGE_NICK_NAME = 0X03;
    private static final int START_CROP_IMAGE_REQUEST = 0X04;
    private static final int MAX_IMAGE_COUNT = 0X01;

    /**
     * Destination of the current crop. It is read back when the crop result arrives, and its file
     * is deleted on the next initSettingDate.
     */
    private Uri mOutputUri;


    @Override
    protected StoreSettingPresenter createPresenter() {
        return new StoreSettingPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_activity_personal_data;
    }

    @OnClick(R.id.fl_header)
    void setChooseHeader() {
        showSelectDialog();
    }

    /**
     * The dialog receives both request codes, which onActivityResult uses to tell album results
     * from camera results.
     */
    private void showSelectDialog() {
        //选择图片dialog
        TakePhotoViewUtil.createSelectedImageDialog(this, null,
                ALBUM_REQUEST_CODE, MAX_IMAGE_COUNT, TAKE_PHOTOS_REQUEST_CODE).show();
    }

    @OnClick(R.id.fl_nickname)
    void setNickName() {
        Intent intent = new Intent(this, StoreChangeNameActivity.class);
        // The current nickname is passed along so the edit screen can show it.
        intent.putExtra(StoreChangeNameActivity.NICK_NAME, mNikeName);
        startActivityForResult(intent, CHANGE_NICK_NAME);
    }

    @OnClick(R.id.fl_gender)
    void setGender() {
        showOption();
    }

    @OnClick(R.id.fl_birthday)
    void birthday() {
        showPickerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, leaving the fields and mOutputUri unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ALBUM_REQUEST_CODE:
                    ArrayList<TakePhotoImageBean> bitmaps = TakePhotoViewUtil.getImagePickersPath(data, true);
                    // Only the first picked image is cropped, and an empty selection does nothing.
                    if (!bitmaps.isEmpty()) {
                        startImageCrop(bitmaps.get(0).path);
                    }
                    break;
                case TAKE_PHOTOS_REQUEST_CODE:
                    TakePhotoImageBean photoPath = TakePhotoViewUtil.getCameraResultPath(data, true);
                    if (!TextUtils.isEmpty(photoPath.path)) {
                        startImageCrop(photoPath.path);
                    }
                    break;
                case CHANGE_NICK_NAME:
                    mNikeName = data.getStringExtra(StoreChangeNameActivity.NICK_NAME);
                    mTvNickName.setText(mNikeName);
                    break;
                case START_CROP_IMAGE_REQUEST:
                    // mOutputUri is set by startImageCrop and kept through the saved instance
                    // state, so a crop result relies on that call having run first.
                    String path = mOutputUri.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        mPresenter.changeHeader(path);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void startImageCrop(String imgPath) {
        // Each crop writes to a new file in the image temp directory named with the current
        // millisecond time, so successive crops do not overwrite each other.
        mOutputUri = Uri.fromFile(new File(CacheUtil.getImageTempPath() + File.separator + System.currentTimeMillis() + ".jpg"));
        UCropUtil.crop(this, imgPath, mOutputUri, START_CROP_IMAGE_REQUEST);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the crop target lets the crop result still be resolved if the activity is
        // recreated while the crop screen is open.
        outState.putParcelable("store_setting_output_uri", mOutputUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mOutputUri = savedInstanceState.getParcelable("store_setting_output_uri");
    }

    private void showOption() {
        if (mOptionsPickerView == null) {
            mOptionsPickerView = new OptionsPickerView<>(this);
            ArrayList<String> data = new ArrayList(Arrays.asList(UIUtil.getStringArray(com.garleza.store.R.array.store_sex)));
            mOptionsPickerView.setPicker(data);
            mOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Picker indices start at 0 while sex codes start at 1. Picking the first
                    // option sends 1 and the second sends 2, which matches how initSettingDate
                    // turns 1 and 2 back into text.
                    mPresenter.updateUserInfo(options1 + 1, null, null);
                }
            });
            mOptionsPickerView.setCyclic(false);
        }
        mOptionsPickerView.show();
    }

    private void showPickerView() {
        if (mBirthTime == null) {
            Calendar instance = Calendar.getInstance();
            mBirthTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
            // Selectable years run from 1900 to the current year, and the picker opens on today.
            mBirthTime.setRange(1900, instance.get(Calendar.YEAR));// 设置年份可选范围
            mBirthTime.setTime(new Date());
            //时间选择后回调
            mBirthTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                @Override
                public void onTimeSelect(Date date) {
                    // The date is sent as yyyy-MM-dd text, with the other two arguments null.
                    mPresenter.updateUserInfo(null, TimeUtil.getDate(date, "yyyy-MM-dd"), null);
                }
            });
        }
        mBirthTime.show();
    }

    @Override
    public void initSettingDate(StoreSettingInfoBean infoBean) {

        ImageLoadUtil.displayHeaderCircleOrNameImage(this, infoBean.headIcon, infoBean.realName, mIvHeader);
        //姓名
        mTvName.setText(infoBean.realName);
        //昵称
        mNikeName = infoBean.nickName;
        mTvNickName.setText(mNikeName);
        //手机号
        mTvPhone.setText(FormatUtil.formatMobile(infoBean.userAccount));
        //性别
        String sex = "";
        // Any sex code other than 1 or 2, 0 included, shows an empty gender.
        if (infoBean.sex == 1) sex = "男";
        else if (infoBean.sex == 2) sex = "女";
        mTvGender.setText(sex);
        //出生日期
        mTvBirthday.setText(infoBean.birthDay);

        // After the fields are refreshed, the last crop output file is deleted. mOutputUri is not
        // cleared, so every later refresh targets the same path.
        if (mOutputUri != null) {
            File file = new File(mOutputUri.getPath());
            file.delete();
        }
    }

    @Override
    public void updateSuccess() {
        // A successful update reloads everything from the server rather than patching the single
        // changed field.
        run();
    }

    @Override
    protected void init() {
        EventBusUtil.register(this);
        // Posting the load, instead of calling run directly, defers the query until init has
        // returned. onDestroy removes the pending post and unregisters from the event bus.
        HandlerUtil.post(this);
    }

    @Override
    public void run() {
        // The guard skips the query when no presenter is attached.
        if (mPresenter != null) {
            mPresenter.querySaasUserById();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateUser(UserInfo info) {
        // Copies the event's fields into a settings bean, so server loads and events share the
        // same display code.
        StoreSettingInfoBean bean = new StoreSettingInfoBean();
        bean.headIcon = info.getHeadIcon();
        bean.realName = info.getRealName();
        bean.nickName = info.getNickName();
        bean.userAccount = info.getUserAccount();
        bean.sex = info.getSex();
        bean.birthDay = info.getBirthDay();

        initSettingDate(bean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HandlerUtil.remove(this);
        EventBusUtil.unregister(this);
    }
}
