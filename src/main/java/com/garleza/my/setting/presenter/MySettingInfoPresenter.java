/*
 * Edits the user's profile and avatar. updateUserInfo posts a MySettingUploadBean as JSON with the
 * access token, and on success copies each non-null field into SpUtil. changeHeader uploads one
 * local file through uploadDefTable, then chains a second updateUserInfo call that sets headIcon
 * to the uploaded file's URL. Its subscriber stores that URL and notifies the view.
 */
package com.garleza.my.setting.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.my.MyApiService;
import com.garleza.my.setting.bean.MySettingUploadBean;
import com.garleza.my.setting.contract.MySettingInfoContract;

import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 基本信息
 */
public class MySettingInfoPresenter extends BaseUploadDataPresenter<MySettingInfoContract.View> implements MySettingInfoContract.Presenter {

    @Override
    public void updateUserInfo(final Integer sex, final String birthDay, final String name, final String workTel) {
        MySettingUploadBean uploadBean = new MySettingUploadBean();
        uploadBean.userId = SpUtil.getUserId();
        uploadBean.userName = name;
        // A null sex leaves the bean's field untouched; the other fields are assigned as given,
        // nulls included.
        if (sex != null) {
            uploadBean.sex = sex;
        }
        uploadBean.birthday = birthDay;
        uploadBean.companyId = SpUtil.getCompanyId();
        uploadBean.workTel = workTel;
        addObservable(getApiService(MyApiService.class).updateUserInfo(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean)), SpUtil.getAccessToken()),
                new BaseSubsribe<BaseResponse, MySettingInfoContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        // Local storage changes only after the server accepts the update, and only
                        // for arguments that are not null; workTel is saved through setUserMobile.
                        if (sex != null)
                            SpUtil.setSex(sex);
                        if (birthDay != null)
                            SpUtil.setBirthDay(birthDay);
                        if (name != null)
                            SpUtil.setUserName(name);
                        if (workTel != null)
                            SpUtil.setUserMobile(workTel);
                        mView.updateSuccess();
                    }
                });
    }

    @Override
    public void changeHeader(String path) {
        // A one-element array lets the Func1 write the uploaded URL and the subscriber read it,
        // because the anonymous classes can capture only effectively final locals.
        final String[] headIcon = new String[1];
        uploadDefTable(new Func1<BaseResponse<List>, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> call(BaseResponse<List> listBaseResponse) {
                List data = listBaseResponse.data;
                if (data != null && !data.isEmpty()) {

                    // Only the first uploaded file is read, and the upload list holds just the
                    // single path passed in.
                    FileBean bean = GsonUtil.getJson(data.get(0), FileBean.class);
                    String fileUrl = headIcon[0] = bean.getFileUrl();
                    // This update body carries only headIcon and userId, unlike the full bean that
                    // updateUserInfo sends.
                    String json = StringUtil.getFormatJson("headIcon", fileUrl, "userId", SpUtil.getUserId());
                    return getApiService(MyApiService.class).updateUserInfo(HttpParamUtil.getDefRequestBody(json), SpUtil.getAccessToken());
                }
                return null;
            }
        }, new BaseSubsribe<BaseResponse, MySettingInfoContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                String msg = result.msg;
                SpUtil.setHeaderUrl(headIcon[0]);
                mView.updateSuccess();
                // A non-empty msg on a successful response is still shown through showErrorInfo,
                // after updateSuccess has run.
                if (!TextUtils.isEmpty(msg)) {
                    mView.showErrorInfo(result.msg);
                }
            }
        }, Arrays.asList(path), true);
    }
}
