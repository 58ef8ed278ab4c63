/*
 * Submits a friend application by serializing the upload bean to JSON with GsonUtil, wrapping it
 * as a request body and sending it with the stored access token. Success returns the server's msg
 * text to the view; failures are left to BaseSubsribe.
 */
package com.garleza.message.friend.presenter;

import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.message.friend.bean.MessageUploadApplicationBean;
import com.garleza.message.friend.contract.MessageSendFriendApplicationContract;
import com.garleza.message.model.api.MessageApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

/**
 * 申请好友
 */
public class MessageSendFriendApplicationPresenter extends BaseUploadDataPresenter<MessageSendFriendApplicationContract.View> implements MessageSendFriendApplicationContract.Presenter {

    @Override
    public void sendApplication(MessageUploadApplicationBean uploadBean) {
        // The subscriber is built first, bound to the view at this moment, then passed to
        // addObservable below.
        BaseSubsribe<BaseResponse<String>, MessageSendFriendApplicationContract.View> baseSubsribe = new BaseSubsribe<BaseResponse<String>, MessageSendFriendApplicationContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                mView.sendApplicationSuccess(stringBaseResponse.msg);
            }
        };

        // The access token is read from storage at send time, so the token currently stored is the
        // one used.
        addObservable(getApiService(MessageApiService.class).sendApplication(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean)), SpUtil.getAccessToken()), baseSubsribe, true);
    }
}
