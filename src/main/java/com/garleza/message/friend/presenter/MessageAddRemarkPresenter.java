/*
 * Sends two friend-remark requests to the server and passes each result back to the view. Each
 * method builds a parameter map from the default map, then hands the API call and a BaseSubsribe
 * bound to the current view to addObservable. handleApplication sends an application id, remark,
 * source app id and the stored client type; updateFriendDesc sends a friendship id and remark. The
 * two methods share no state.
 */
package com.garleza.message.friend.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.message.friend.contract.MessageAddRemarkContract;
import com.garleza.message.model.api.MessageApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.Map;

/**
 * 添加备注 处理通知
 */
public class MessageAddRemarkPresenter extends BasePresenter<MessageAddRemarkContract.View> implements MessageAddRemarkContract.Presenter {
    /**
     * Only onSuccess is overridden here, so failures are left to BaseSubsribe's own handling; on
     * success the response's msg text goes to initHandleApplication.
     */
    @Override
    public void handleApplication(String friendApplyId, String friendDesc, int sourceAppId) {
        Map<String, Object> objectMap = HttpParamUtil.getParamDefultMap();
        objectMap.put("friendApplyId", friendApplyId);//好友申请id
        objectMap.put("friendDesc", friendDesc);//备注名
        // The current app id is read from stored client type at call time, while the source app id
        // comes from the caller, so both ids travel in the same request.
        objectMap.put("currentAppId", SpUtil.getClientType());//当前应用ID
        objectMap.put("sourceAppId", sourceAppId);
        objectMap.put("apiVersion", "4.1.3");
        addObservable(getApiService(MessageApiService.class).handleApplication(objectMap), new BaseSubsribe<BaseResponse<String>, MessageAddRemarkContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                mView.initHandleApplication(stringBaseResponse.msg);
            }
        }, true);

    }

    @Override
    public void updateFriendDesc(String friendshipId, String friendDesc) {
        Map<String, Object> objectMap = HttpParamUtil.getParamDefultMap();
        objectMap.put("friendshipId", friendshipId);
        objectMap.put("friendDesc", friendDesc);
        addObservable(getApiService(MessageApiService.class).updateFriendDesc(objectMap), new BaseSubsribe<BaseResponse<String>, MessageAddRemarkContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                mView.updateSuccess(stringBaseResponse.msg);
            }

            // This override does not call super.onFailed; it always shows the response message,
            // and calls updateError only when the code equals "0", so any other failure code just
            // shows the message.
            @Override
            protected void onFailed(BaseResponse<String> stringBaseResponse) {
                mView.showErrorInfo(stringBaseResponse.msg);
                if (TextUtils.equals(stringBaseResponse.code, "0")) {
                    mView.updateError();
                }
            }
        }, true);
    }
}
