/*
 * Fetches one friend application by id from the server and passes its data to the view's
 * initApplyData; only success is overridden.
 */
package com.garleza.message.friend.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.message.friend.bean.MessageGetApplyByIdBean;
import com.garleza.message.friend.contract.MessageFriendApplicationContract;
import com.garleza.message.model.api.MessageApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

/**
 * 申请添加为好友
 */
public class MessageFriendApplicationPresenter extends BasePresenter<MessageFriendApplicationContract.View> implements MessageFriendApplicationContract.Presenter {

    @Override
    public void getApplyById(String friendApplyId) {
        Map<String, Object> objectMap = HttpParamUtil.getParamDefultMap();
        objectMap.put("friendApplyId", friendApplyId);
        addObservable(getApiService(MessageApiService.class).getApplyById(objectMap), new BaseSubsribe<BaseResponse<MessageGetApplyByIdBean>, MessageFriendApplicationContract.View>(getView()) {

            // Unlike the list presenter, data is passed on without a null check, so initApplyData
            // can receive null.
            @Override
            public void onSuccess(BaseResponse<MessageGetApplyByIdBean> messageGetApplyByIdBeanBaseResponse) {
                mView.initApplyData(messageGetApplyByIdBeanBaseResponse.data);
            }

        }, true);

    }
}
