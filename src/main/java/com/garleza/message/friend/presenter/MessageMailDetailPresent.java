/*
 * Requests one user's detail by user id and type and forwards non-null data to initUserDetail. It
 * calls the same getUserById endpoint as MessageFriendDetailPresent but sends no friendType.
 */
package com.garleza.message.friend.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.message.friend.bean.MessageFriendDetailBean;
import com.garleza.message.friend.contract.MessageMailDetailContract;
import com.garleza.message.model.api.MessageApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

/**
 * 通讯录内用户详情Presenter
 */
public class MessageMailDetailPresent extends BasePresenter<MessageMailDetailContract.View> implements MessageMailDetailContract.Present {
    @Override
    public void getUserById(String userId, String userType) {
        Map<String, Object> objectMap = HttpParamUtil.getParamDefultMap();
        objectMap.put("userId", userId);
        objectMap.put("userType", userType);
        addObservable(getApiService(MessageApiService.class).getUserById(objectMap), new BaseSubsribe<BaseResponse<MessageFriendDetailBean>, MessageMailDetailContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<MessageFriendDetailBean> object) {
                // When data is null the view receives nothing, so it gets no completion signal
                // either.
                MessageFriendDetailBean messageFriendDetailBean = object.data;
                if (messageFriendDetailBean != null) {
                    mView.initUserDetail(object.data);
                }
            }
        }, true);
    }
}
