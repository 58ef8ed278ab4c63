/*
 * Presenter for the personal-info screen: it renames the user, replaces the avatar, loads the
 * profile and checks real-name verification, reporting each result to the view. Changing the
 * avatar is a two-step chain. The image is uploaded as a file first, and the returned file URL is
 * then sent as the new head icon. The profile is reloaded afterwards so the view gets fresh data.
 * Update requests carry the stored user id and the access token.
 */
package com.garleza.qdbb.my.presenter;

import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.FileBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.qdbb.BbApiService;
import com.garleza.qdbb.my.bean.BbPersonalInfoBean;
import com.garleza.qdbb.my.bean.BbUploadUserInfoBean;
import com.garleza.qdbb.my.contract.BbPersonalContract;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class BbPersonalPresenter extends BaseUploadDataPresenter<BbPersonalContract.View> implements BbPersonalContract.Presenter {
    @Override
    public void updateUserInfo(final String nickName) {
        BbUploadUserInfoBean uploadUserInfoBean = new BbUploadUserInfoBean();
        uploadUserInfoBean.userId = SpUtil.getUserId();
        // The new nickname is sent in the realName field, and the same string is handed back to
        // the view on success rather than a value read from the response.
        uploadUserInfoBean.realName = nickName;
        addObservable(getApiService(BbApiService.class).updateUserInfo(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadUserInfoBean)), SpUtil.getAccessToken()), new BaseSubsribe<BaseResponse, BbPersonalContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                mView.updateSuccess(nickName);
            }
        });
    }

    @Override
    public void changeHeader(String path) {
        uploadDefTable(new Func1<BaseResponse<List>, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> call(BaseResponse<List> listBaseResponse) {
                // Runs after the upload response arrives and uses only the first returned file; if
                // the list is null or empty the method returns null instead of an update request.
                Observable<BaseResponse> observable = null;
                List data = listBaseResponse.data;
                if (data != null && !data.isEmpty()) {
                    FileBean bean = GsonUtil.getJson(data.get(0), FileBean.class);
                    // The JSON body holds only headIcon and userId, so other profile fields are
                    // not part of this update.
                    String json = StringUtil.getFormatJson("headIcon", bean.getFileUrl(), "userId", SpUtil.getUserId());
                    observable = getApiService(BbApiService.class).updateUserInfo(HttpParamUtil.getDefRequestBody(json),SpUtil.getAccessToken());
                }
                return observable;
            }
        }, new BaseSubsribe(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                mView.showErrorInfo(result.msg);
                // Reloading the profile after the avatar update lets initSettingDate receive the
                // new icon.
                queryUserById();
            }
        }, Arrays.asList(path), "common/uploadAttach/uploadFile", true);
    }

    @Override
    public void queryUserById() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(BbApiService.class).querySaasUserById(map), new BaseSubsribe<BaseResponse<BbPersonalInfoBean>, BbPersonalContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BbPersonalInfoBean> result) {
                mView.initSettingDate(result.data);
            }
        },true);
    }

    @Override
    public void verifiedPerson() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(BbApiService.class).verifiedPerson(map), new BaseSubsribe<BaseResponse<Integer>, BbPersonalContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<Integer> result) {
                // Only a data value of 1 leads to verifiedRealName; any other value leaves the
                // view unchanged.
                if(result.data==1){
                    mView.verifiedRealName();
                }
            }
        },true);
    }
}
