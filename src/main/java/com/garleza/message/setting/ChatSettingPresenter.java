/*
 * Carries out group settings actions for the view. Group lookup and message blocking call the IM
 * SDK inside Observables that emit exactly one value, even on failure. Member removal, leaving,
 * dissolving, adding and the member list go through backend HTTP requests handled by BaseSubsribe.
 * Each result reaches the screen only through ChatSettingContract.View callbacks, which drive any
 * follow-up request.
 */
package com.garleza.message.setting;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;
import com.hyphenate.exceptions.HyphenateException;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.message.R;
import com.garleza.message.model.api.MessageApiService;
import com.garleza.model.api.ApiService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;

import java.util.List;
import java.util.Map;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

public class ChatSettingPresenter extends BasePresenter<ChatSettingContract.View> implements ChatSettingContract.Presenter {

    @Override
    public void getGroupInfo(final String groupId) {
        // Fetches the group from the IM server. An exception is reported to the view as an error message.
        Observable<Object> observable = Observable.create(new Action1<Emitter<Object>>() {
            @Override
            public void call(Emitter<Object> subscriber) {
                // Starts as null so that a failed fetch still emits exactly one item.
                EMGroup emGroup = null;
                try {
                    emGroup = EMClient.getInstance().groupManager().getGroupFromServer(groupId);
                } catch (HyphenateException e) {
                    // The failure is printed. A null group is then emitted, and the handler below
                    // shows an error message instead.
                    e.printStackTrace();
                }
                subscriber.onNext(emGroup);
            }
        },Emitter.BackpressureMode.NONE);
        addObservable(observable, new Action1() {
            @Override
            public void call(Object o) {
                // o is null when the fetch failed.
                if (o == null) {
                    getView().showErrorInfo(StringUtil.getResStr(R.string.message_operation_failure));
                    return;
                }
                getView().onGroupInfoInit((EMGroup) o);
            }
        });
    }

    @Override
    public void removeUserFromGroup(String groupId, String imUserId) {
        // Removal goes through the app backend rather than the IM SDK, sending the group ID and
        // the member's IM user ID.
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("groupId", groupId);
        map.put("imUserId", imUserId);
        addObservable(getApiService(ApiService.class).defaultRequest(map, "common/easemob/deleteGroupUser"), new BaseSubsribe<BaseResponse, ChatSettingContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse data) {
                getView().onRemoveUserFromGroupSuccess();
            }
        }, true);
    }

    @Override
    public void getGroupMemberInfo(String groupId, String ownerId) {
        // Fetches nothing itself; it hands control back to the view, which then calls
        // getEaseGroupMembersIcon.
        getView().onGroupMemberInfo(groupId);
    }

    @Override
    public void blockMessage(final boolean isBlockMsg, final String groupId) {
        Observable<Object> observable = Observable.create(new Action1<Emitter<Object>>() {
            @Override
            public void call(Emitter<Object> subscriber) {
                // Emits one Boolean: true if the SDK call returns, false if it throws, so the
                // handler below always runs.
                try {
                    EMGroupManager emGroupManager = EMClient.getInstance().groupManager();
                    if (isBlockMsg)
                        emGroupManager.blockGroupMessage(groupId);
                    else
                        emGroupManager.unblockGroupMessage(groupId);
                    subscriber.onNext(true);
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    subscriber.onNext(false);
                }
            }
        }, Emitter.BackpressureMode.NONE);
        addObservable(observable, new Action1<Object>(){
            @Override
            public void call(Object o) {
                boolean ret = (boolean) o;
                ChatSettingContract.View view = getView();
                // Loading is hidden before either outcome is shown.
                view.hideLoading();
                if (ret) {
                    if (isBlockMsg) {
                        view.onBlockMessageSuccess();
                    } else {
                        view.onUnBlockMessageSuccess();
                    }
                } else {
                    view.showErrorInfo(StringUtil.getResStr(R.string.message_operation_failure));
                }
            }
        }, true);
    }

    @Override
    public void destroyGroup(String groupId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("groupId", groupId);
        addObservable(getApiService(ApiService.class).defaultRequest(map, "common/easemob/deleteGroup"), new BaseSubsribe<BaseResponse, ChatSettingContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse data) {
                mView.onDestroyGroupSuccess();
            }
        }, true);
    }

    @Override
    public void leaveGroup(String groupId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("groupId", groupId);
        // Leaving uses the same member-removal endpoint, with the current user's stored IM user
        // name as imUserId.
        map.put("imUserId", SpUtil.getImUserName());
        addObservable(getApiService(ApiService.class).defaultRequest(map, "common/easemob/deleteGroupUser"), new BaseSubsribe<BaseResponse, ChatSettingContract.View>(getView()){
            @Override
            public void onSuccess(BaseResponse data) {
                mView.onLeaveGroupSuccess();
            }
        }, true);
    }

    @Override
    public void addUsersToGroup(String groupId, String[] strings) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("groupId", groupId);
        // The IDs are sent as one JSON string under easeUserIds.
        map.put("easeUserIds", GsonUtil.getJson(strings));
        addObservable(getApiService(MessageApiService.class).addImtoGroups(map), new BaseSubsribe<BaseResponse, ChatSettingContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse data) {
                mView.onAddUsersToGroupSuccess();
            }
        }, true);
    }

    @Override
    public void getEaseGroupMembersIcon(String groupId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("groupId", groupId);
        addObservable(getApiService(MessageApiService.class).getEaseGroupMembersIcon(map), new BaseSubsribe<BaseResponse<List<ChatPersonBean>>, ChatSettingContract.View>(getView()){
            @Override
            protected void onFailed(BaseResponse<List<ChatPersonBean>> data) {
                // The server's message is passed to the view, which shows it as an error.
                mView.onEaseGroupMembersIconFailed(data.msg);
            }

            @Override
            public void onSuccess(BaseResponse<List<ChatPersonBean>> data) {
                // The list is handed over as received; for owners, the view appends its two tile
                // items to it.
                mView.onEaseGroupMembersIconSuccess(data.data);
            }
        }, true);
    }
}
