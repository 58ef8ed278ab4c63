/*
 * Sends a nickname change for the logged-in user and, once the server accepts it, reports the
 * submitted name back to the view.
 */
package com.garleza.store.setting.presenter;

import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.store.StoreApiService;
import com.garleza.store.setting.bean.StoreSettingUploadBean;
import com.garleza.store.setting.contract.StoreChangeNameContract;

public class StoreChangeNamePresent extends BaseUploadDataPresenter<StoreChangeNameContract.View> implements StoreChangeNameContract.Presenter {
    @Override
    public void updateUserInfo(final Integer sex, String birthDay,final String nickName) {
        StoreSettingUploadBean uploadBean = new StoreSettingUploadBean();
        uploadBean.userId = SpUtil.getUserId();
        uploadBean.nickName = nickName;
        uploadBean.sex = sex;
        uploadBean.birthDay = birthDay;
        // The user id comes from SpUtil rather than from the caller. The bean is serialized to
        // JSON and sent with the stored access token. On success the view receives the nickName
        // captured here, which is why that parameter is final.
        addObservable(getApiService(StoreApiService.class).updateUserInfo(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean)),SpUtil.getAccessToken()), new BaseSubsribe<BaseResponse, StoreChangeNameContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                mView.updateSuccess(nickName);
            }
        });

    }
}
