/*
 * Loads a user's detail and deletes a friendship, each through one server call whose subscriber
 * reports to the view. getUserById sends the user id, user type and friend type, and forwards
 * non-null data to initUserDetail. deleteFriendById sends the friend's user id, friendship id,
 * friend type and current client type, and only signals success. No state is kept between calls.
 */
package com.garleza.message.friend.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.message.friend.bean.MessageFriendDetailBean;
import com.garleza.message.friend.contract.MessageFriendDetailContract;
import com.garleza.message.model.api.MessageApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.Map;

/**
 * 内部用户详情
 */
public class MessageFriendDetailPresent extends BasePresenter<MessageFriendDetailContract.View> implements MessageFriendDetailContract.Present {

    @Override
    public void getUserById(String userId, String userType, int friendType) {
        Map<String, Object> objectMap = HttpParamUtil.getParamDefultMap();
        objectMap.put("userId", userId);
        objectMap.put("userType", userType);
        objectMap.put("friendType", friendType);
        addObservable(getApiService(MessageApiService.class).getUserById(objectMap), new BaseSubsribe<BaseResponse<MessageFriendDetailBean>, MessageFriendDetailContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<MessageFriendDetailBean> object) {
                // A null data field is ignored, so the view gets no callback in that case.
                MessageFriendDetailBean messageFriendDetailBean = object.data;
                if (messageFriendDetailBean != null) {
                    mView.initUserDetail(object.data);
                }
            }
        }, true);

    }

    @Override
    public void deleteFriendById(String friendId, String friendshipId, int friendType) {
        // Both the friend's user id and the friendship id are sent, along with the client type
        // read from storage at call time.
        Map<String, Object> objectMap = HttpParamUtil.getParamDefultMap();
        objectMap.put("friendId", friendId);//朋友userID
        objectMap.put("apiVersion", "4.1.3");
        objectMap.put("currentAppId", SpUtil.getClientType());//当前应用ID
        objectMap.put("friendType", friendType);//朋友用户类型
        objectMap.put("friendshipId", friendshipId);//好友关系id
        addObservable(getApiService(MessageApiService.class).deleteFriendById(objectMap), new BaseSubsribe<BaseResponse<String>, MessageFriendDetailContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<String> object) {
                // The response body is ignored; only the fact of success reaches the view.
                mView.deleteFriendSuccess();
            }
        }, true);



    }
}
