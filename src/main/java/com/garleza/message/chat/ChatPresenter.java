/*
 * Backs the chat screen by reporting results to the view from three kinds of work: recording sent
 * text messages on the backend, loading a group's member count and name, and adding, removing or
 * checking a user on the Hyphenate IM blacklist. The backend calls go through the Retrofit-style
 * services from getApiService, and the IM calls are wrapped in Rx observables built with
 * Observable.create. Every subscription is added to the presenter's composite subscription or
 * handed to addObservable. detach drops the cached subscriber and API service, so the next save
 * builds both again.
 */
package com.garleza.message.chat;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMContactManager;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.RxManager;
import com.garleza.base.util.UIUtil;
import com.garleza.message.model.api.MessageApiService;
import com.garleza.message.model.bean.MessageUploadBean;
import com.garleza.message.setting.ChatPersonBean;
import com.garleza.model.api.ApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Emitter;
import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class ChatPresenter extends BasePresenter<ChatContract.View> implements ChatContract.Presenter {


    /**
     * Holds the subscriber of the latest save; each saveMessage call replaces it, and detach
     * clears it.
     */
    private BaseSubsribe<BaseResponse, ChatContract.View> mSubsribe;
    /**
     * Created lazily on the first save and reset to null in detach, so a save after re-attaching
     * fetches a fresh service.
     */
    private ApiService mApiService;

    @Override
    public void saveMessage(String sendContent, int contentType, int chatType, String toObjectName, String toObject, String path) {
        // Only contentType 1 is uploaded; any other value returns without a request or a view
        // callback.
        if (contentType == 1) {
            if (mApiService == null) {
                mApiService = getApiService(ApiService.class);
            }
            // A new subscriber per save: a finished one is unsubscribed and would send nothing more.
            mSubsribe = new BaseSubsribe<BaseResponse, ChatContract.View>(getView()) {
                @Override
                public void onSuccess(BaseResponse baseResponse) {
                    // mView is the view that BaseSubsribe was given through getView() when this
                    // subscriber was built.
                    mView.saveMessageSuccess();
                }

                @Override
                protected void onFailed(BaseResponse baseResponse) {
                    // The base failure handling runs first, then the view is told the save failed.
                    super.onFailed(baseResponse);
                    mView.saveMessageFailed();
                }
            };
            // The request body is this bean as JSON, and the sender is the IM user name kept in
            // SpUtil.
            MessageUploadBean messageUploadBean = new MessageUploadBean();
            messageUploadBean.chatType = chatType;
            messageUploadBean.contentType = contentType;
            messageUploadBean.fromObject = SpUtil.getImUserName();
            messageUploadBean.toObjectName = toObjectName;
            messageUploadBean.toObject = toObject;
            messageUploadBean.sendContent = sendContent;
            // The access token travels in a separate one-entry map rather than inside the JSON
            // body.
            HashMap<String, Object> stringObjectMap = new HashMap<>(1);
            stringObjectMap.put("accessToken", SpUtil.getAccessToken());
            Subscription subscription = mApiService.defaultRequest(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(messageUploadBean)), "common/easemob/addImRecord", stringObjectMap)
                    .compose(RxManager.rxSchedulerHelper())
                    .subscribe(mSubsribe);
            // Registering the subscription keeps it with the presenter's other subscriptions
            // instead of leaving it unowned.
            getCompositeSub().add(subscription);
        }

    }

    @Override
    public void detach() {
        super.detach();
        // With both fields null, the next saveMessage builds a new service and a new subscriber.
        mSubsribe = null;
        mApiService = null;
    }

    @Override
    public void getGroupMemberInfo(final String groupId) {
        // The default parameter map from HttpParamUtil gets groupId added, and this map is the
        // whole request.
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("groupId", groupId);
        Observable<BaseResponse<List<ChatPersonBean>>> observable = getApiService(MessageApiService.class)
                .getEaseGroupMembersIcon(map)
                .filter(new Func1<BaseResponse<List<ChatPersonBean>>, Boolean>() {
                    @Override
                    public Boolean call(BaseResponse<List<ChatPersonBean>> listBaseResponse) {
                        try {
                            EMGroup em_group = EMClient.getInstance().groupManager().getGroupFromServer(groupId);
                            getView().initGroupTitle(em_group.getGroupName());
                        } catch (HyphenateException e) {
                            e.printStackTrace();
                        }
                        return true;
                    }
                });
        // On success the view receives only the member count, for example 5 for a five-entry data
        // list; the members themselves are not passed on.
        addObservable(observable, new BaseSubsribe<BaseResponse<List<ChatPersonBean>>, ChatContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<ChatPersonBean>> listBaseResponse) {
                ChatContract.View view = mView;
                view.onGroupMemberInfo(listBaseResponse.data.size());
            }
        }, true);

    }

    @Override
    public void userToBlackList(final String imId, final boolean isAdd) {
        // The loading indicator shown here is hidden in the subscriber once a result arrives.
        showLoading(true);
        // Each run emits exactly one Boolean, true when the blacklist SDK call returned and false
        // when it threw. No error reaches the subscriber, so the failure message below is the only
        // failure path.
        Subscription subscription = Observable.create(new Action1<Emitter<Boolean>>() {
            @Override
            public void call(Emitter<Boolean> emitter) {
                try {
                    EMContactManager contactManager = EMClient.getInstance().contactManager();
                    if (isAdd){
                        contactManager.addUserToBlackList(imId, false);
                        // This notice is shown as soon as the add succeeds, before true is
                        // emitted; removal shows no such notice.
                        getView().showErrorInfo("已屏蔽该用户，无法接收消息");
                    }else {
                        contactManager.removeUserFromBlackList(imId);
                    }
                    emitter.onNext(true);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext(false);
                }
            }
        }, Emitter.BackpressureMode.BUFFER)
                .compose(RxManager.<Boolean>rxSchedulerHelper())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        ChatContract.View view = getView();
                        view.hideLoading();
                        // A false result shows the generic failure text, and a true result passes
                        // the requested direction (add or remove) to setChatStateSuccess.
                        if (!aBoolean){
                            view.showErrorInfo("操作失败");
                        }else {
                            view.setChatStateSuccess(isAdd);
                        }
                    }
                });
        getCompositeSub().add(subscription);
    }

    @Override
    public void checkBlackList(final String imId) {
        showLoading(true);
        // Emits the server blacklist once, or null if fetching it throws, so the subscriber always
        // gets exactly one value.
        Subscription subscription = Observable.create(new Action1<Emitter<List<String>>>() {
            @Override
            public void call(Emitter<List<String>> emitter) {
                try {
                    EMContactManager contactManager = EMClient.getInstance().contactManager();
                    List<String> blackListFromServer = contactManager.getBlackListFromServer();
                    emitter.onNext(blackListFromServer);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext(null);
                }
            }
        }, Emitter.BackpressureMode.BUFFER)
                .compose(RxManager.<List<String>>rxSchedulerHelper())
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> data) {
                        ChatContract.View view = getView();
                        view.hideLoading();
                        // The chat is marked blacklisted only if the list passes isListNotEmpty
                        // and contains imId: for the list ["a","b"], imId "b" gives true and "c"
                        // gives false.
                        view.initChatState(UIUtil.isListNotEmpty(data) && data.contains(imId));
                    }
                });
        getCompositeSub().add(subscription);
    }
}
