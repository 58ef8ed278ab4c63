/*
 * Drives the settings screen: it loads the user's profile, pushes profile edits and uploads a new
 * avatar before saving its URL. Successful edits and avatar changes post StoreMyRefreshEventBean
 * so that other screens reload. The avatar path ends by calling querySaasUserById again, so the
 * view and the cached SpUtil values pick up the new icon.
 */
package com.garleza.store.setting.presenter;

import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.EventBusUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.my.bean.StoreMyRefreshEventBean;
import com.garleza.store.setting.bean.StoreSettingInfoBean;
import com.garleza.store.setting.bean.StoreSettingUploadBean;
import com.garleza.store.setting.contract.StoreSettingContract;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class StoreSettingPresenter extends BaseUploadDataPresenter<StoreSettingContract.View> implements StoreSettingContract.Presenter {
    @Override
    public void querySaasUserById() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The view is filled first; then the nickname, avatar URL and sex are cached in SpUtil, so
        // other screens can read them without another request.
        addObservable(getApiService(StoreApiService.class).querySaasUserById(map), new BaseSubsribe<BaseResponse<StoreSettingInfoBean>, StoreSettingContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<StoreSettingInfoBean> result) {
                mView.initSettingDate(result.data);
                SpUtil.setNickName(result.data.nickName);
                SpUtil.setHeaderUrl(result.data.headIcon);
                SpUtil.setSex(result.data.sex);
            }
        }, true);
    }

    @Override
    public void updateUserInfo(final Integer sex, String birthDay, final String nickName) {
        StoreSettingUploadBean uploadBean = new StoreSettingUploadBean();
        uploadBean.userId = SpUtil.getUserId();
        uploadBean.nickName = nickName;
        uploadBean.sex = sex;
        uploadBean.birthDay = birthDay;
        // The request has the same shape as on the nickname screen, but success calls the
        // argument-free updateSuccess and also broadcasts a refresh event.
        addObservable(getApiService(StoreApiService.class).updateUserInfo(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean)), SpUtil.getAccessToken()), new BaseSubsribe<BaseResponse, StoreSettingContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                mView.updateSuccess();
                EventBusUtil.post(new StoreMyRefreshEventBean());
            }

        });
    }


    @Override
    public void changeHeader(String path) {
        // This function runs after the file upload and chains a second updateUserInfo call that
        // holds only headIcon and userId; only the first entry of the returned file list is used.
        uploadDefTable(new Func1<BaseResponse<List>, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> call(BaseResponse<List> listBaseResponse) {
                // 上传图片成功，通过返回的文件路径，调用相应接口
                List data = listBaseResponse.data;
                // When the upload returns no file list, observable stays null and no profile
                // update is built.
                Observable<BaseResponse> observable = null;
                if (data != null && !data.isEmpty()) {
                    FileBean bean = GsonUtil.getJson(data.get(0), FileBean.class);
                    String json = StringUtil.getFormatJson("headIcon", bean.getFileUrl(), "userId", SpUtil.getUserId());
                    observable = getApiService(StoreApiService.class).updateUserInfo(HttpParamUtil.getDefRequestBody(json), SpUtil.getAccessToken());
                }
                return observable;
            }
        }, new BaseSubsribe(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                mView.showErrorInfo(result.msg);
                querySaasUserById();//刷新头像
                EventBusUtil.post(new StoreMyRefreshEventBean());
            }
        }, Arrays.asList(path), SpUtil.getClientType() == 2 ? "common/uploadAttach/uploadFile"
                : null, true);
    }


}
