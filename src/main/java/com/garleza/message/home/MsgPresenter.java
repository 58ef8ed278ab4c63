package com.garleza.message.home;

import android.text.TextUtils;

import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.EventBusUtil;
import com.garleza.home.AppApiService;
import com.garleza.home.bean.AppCompanyListBean;
import com.garleza.home.bean.AppTabNumBean;
import com.garleza.home.bean.LocationRuleBean;
import com.garleza.message.MessageValue;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.ui.util.TimeUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * 消息首页：环信会话分为系统会话头部和聊天列表，并更新未读角标
 */
public class MsgPresenter extends BasePresenter<MsgContract.View> implements MsgContract.Presenter {

    @Override
    public void updateDesktop(boolean isBB) {
        int count = 0;
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // 非 BB 时当前企业的会话不在消息页任何一行，不计入角标
            if (!MessageValue.GARLEZA_ADMIN_USER_LOCATION.equals(conversation.conversationId())
                    && (isBB || !TextUtils.equals(conversation.conversationId(), SpUtil.getCompanyId()))) {
                count += conversation.getUnreadMsgCount();
            }
        }
        EventBusUtil.post(new AppTabNumBean(0, count));
    }

    @Override
    public void deleteGroupRefresh(String groupId, boolean isBB, List<AppCompanyListBean> companyList) {
        if (!TextUtils.isEmpty(groupId)) {
            EMClient.getInstance().chatManager().deleteConversation(groupId, true);
        }
        initConversation(true, isBB, companyList);
    }

    @Override
    public void queryUpMarket(boolean isBB) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("appId", "1");
        addObservable(getApiService(AppApiService.class).getIsUpMarket(params),
                new BaseSubsribe<BaseResponse<BaseProjectMarketBean>, MsgContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseProjectMarketBean> result) {
                        mView.isUpMarketSuccess(result.data);
                    }
                });
    }

    @Override
    public void deleteConversation(EMConversation conversation, int position) {
        EMClient.getInstance().chatManager().deleteConversation(conversation.conversationId(), true);
        getView().deleteConversationSuccess(position);
    }

    @Override
    public void loginCheck() {
        EMClient.getInstance().login(SpUtil.getImUserName(), SpUtil.getImUserPwd(), new EMCallBack() {
            @Override
            public void onSuccess() {
                if (getView() != null) {
                    getView().loginImSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showErrorInfo(error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    @Override
    public void initConversation(boolean isFirstLoad, boolean isBB, List<AppCompanyListBean> companyList) {
        String imUserName = SpUtil.getImUserName();
        // 环信未登录或登录的不是当前账号时先登录，成功后再刷新
        if (!TextUtils.isEmpty(imUserName) && !TextUtils.equals(imUserName, EMClient.getInstance().getCurrentUser())) {
            loginCheck();
            return;
        }
        showLoading(isFirstLoad);
        Map<String, EMConversation> all = EMClient.getInstance().chatManager().getAllConversations();
        EMConversation yun = all.remove(MessageValue.GARLEZA_ADMIN_USER);
        EMConversation mall = all.remove(MessageValue.GARLEZA_ADMIN_MALL);
        EMConversation business = all.remove(MessageValue.GARLEZA_ADMIN_BUSINESS);
        EMConversation friend = all.remove(MessageValue.GARLEZA_ADMIN_FRIEND);
        String noticeType = isBB ? MessageValue.GARLEZA_ADMIN_BB_SYS_NOTICE : MessageValue.GARLEZA_ADMIN_SYS_NOTICE;
        EMConversation notice = all.remove(noticeType);
        all.remove(MessageValue.GARLEZA_ADMIN_SYS_NOTICE);
        all.remove(MessageValue.GARLEZA_ADMIN_BB_SYS_NOTICE);
        all.remove(MessageValue.GARLEZA_ADMIN_WALLET);
        all.remove(MessageValue.GARLEZA_ADMIN_USER_LOCATION);

        // 其他企业的通知会话以企业 id 为会话 id
        int otherCount = 0;
        EMMessage otherLast = null;
        if (companyList != null) {
            for (AppCompanyListBean company : companyList) {
                EMConversation conversation = all.remove(company.companyId);
                if (conversation == null || TextUtils.equals(company.companyId, SpUtil.getCompanyId())) {
                    continue;
                }
                otherCount += conversation.getUnreadMsgCount();
                EMMessage last = conversation.getLastMessage();
                if (last != null && (otherLast == null || last.getMsgTime() > otherLast.getMsgTime())) {
                    otherLast = last;
                }
            }
        }

        List<EMConversation> chats = new ArrayList<>();
        int msgNum = 0;
        int groupNum = 0;
        for (EMConversation conversation : all.values()) {
            if (conversation.getLastMessage() != null) {
                chats.add(conversation);
                msgNum += conversation.getUnreadMsgCount();
                if (conversation.isGroup()) {
                    groupNum++;
                }
            }
        }
        // 最新的会话在前
        Collections.sort(chats, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation o1, EMConversation o2) {
                return Long.compare(o2.getLastMessage().getMsgTime(), o1.getLastMessage().getMsgTime());
            }
        });

        MsgContract.View view = getView();
        view.clearHeaderView();
        view.initSearchView();
        view.initYunSecretary(yun);
        view.initSystemNotice(notice, noticeType);
        view.initStoreInfo(mall);
        if (!isBB) {
            view.initBusinessForm(business);
        }
        view.initFriendInfo(friend);
        if (companyList != null) {
            view.initOtherCompanyView(otherCount,
                    otherLast == null ? null : EaseCommonUtils.getMessageDigest(otherLast, com.garleza.base.BaseApp.sContext),
                    otherLast == null ? "" : TimeUtil.longtimeToDayDate(otherLast.getMsgTime(), "MM-dd"));
        }
        view.refresh(chats, false);
        view.setConversationInfo(yun == null ? 0 : yun.getUnreadMsgCount(), msgNum, groupNum, chats.isEmpty() ? null : chats.get(0));
        view.hideLoading();
        updateDesktop(isBB);
    }

    @Override
    public void queryMyCompanyList() {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("companyId", SpUtil.getCompanyId());
        params.put("userId", SpUtil.getUserId());
        addObservable(getApiService(AppApiService.class).queryMyCompanyList(params),
                new BaseSubsribe<BaseResponse<List<AppCompanyListBean>>, MsgContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<AppCompanyListBean>> result) {
                        mView.queryMyCompanyListFinish(result.data);
                    }
                });
    }

    /**
     * 定位规则存本地，定位上报按规则执行
     */
    @Override
    public void queryUserLocationRule() {
        addObservable(getApiService(AppApiService.class).queryUserLocationRule(SpUtil.getAccessToken()),
                new BaseSubsribe<BaseResponse<LocationRuleBean>, MsgContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<LocationRuleBean> result) {
                        SpUtil.saveData("userLocationRule", GsonUtil.getJson(result.data));
                    }
                });
    }
}
