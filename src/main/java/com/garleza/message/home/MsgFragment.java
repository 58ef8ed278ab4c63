/*
 * Shows the message home screen: a conversation list loaded through MsgPresenter, topped by fixed
 * header rows for service conversations, other companies, friend requests and a search box, plus a
 * title-bar menu for group chat, scanning and feedback. Hyphenate chat callbacks (new messages,
 * group removal or destruction, connection changes) and EventBus events arrive on separate paths
 * and are funneled into one WeakHandler. The handler's message code decides whether to reload the
 * list, ask the presenter to update the desktop, rebuild after a group change or check for
 * updates. The field loginLostConnectionState is written by the connection listener and read by
 * onStart, userVisible, onLoad and the app foreground callback, so a lost connection turns the
 * next load into a login check instead of a conversation query. The message, group and connection
 * listeners reach the fragment only through weak references.
 */
package com.garleza.message.home;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mzule.activityrouter.annotation.Router;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.EMGroupChangeListener;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMucSharedFile;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.garleza.base.BaseApp;
import com.garleza.base.bean.BaseProjectMarketBean;
import com.garleza.base.fragment.BaseListFragment;
import com.garleza.base.util.AppStateUtil;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.HandlerUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.base.util.WeakHandler;
import com.garleza.home.MainActivity;
import com.garleza.home.bean.AppCompanyListBean;
import com.garleza.home.bean.AppRefreshEventBean;
import com.garleza.home.bean.AppRefreshMessageEventBean;
import com.garleza.home.bean.AppTabNumBean;
import com.garleza.message.MessageUtil;
import com.garleza.message.R;
import com.garleza.message.activity.ChangeCompanyActivity;
import com.garleza.message.activity.CloudSecretaryActivity;
import com.garleza.message.activity.ScanAutoLoginPcActivity;
import com.garleza.message.activity.TickOutTipActivity;
import com.garleza.message.friend.activity.MessageFriendApplicationListActivity;
import com.garleza.message.search.activity.MsgSearchActivity;
import com.garleza.message.util.MsgUtil;
import com.garleza.model.ModelApp;
import com.garleza.model.eventbean.ReLoginEventBean;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.mq.MqUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.PopUtil;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.util.TimeUtil;
import com.garleza.ui.views.SearchView;
import com.garleza.ui.views.TitleView;
import com.garleza.update.UpdateManager;
import com.garleza.update.UpdateVersionInfoBean;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * The activityrouter annotation registers this fragment under the route name "contactsFrgHome".
 * Besides the presenter's view contract it handles list taps and long presses, and group lookup
 * failures reported by MessageUtil.
 */
@Router("contactsFrgHome")
public class MsgFragment extends BaseListFragment<MsgPresenter> implements MsgContract.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, MessageUtil.GetGroupFromServerCallBackListener {
    private final static String TAG = "MsgFragment";

    /**
     * 更新首页桌面
     */
    private static final int WHAT_REFRESH_DESKTOP = -1;
    /**
     * 新版本检查更新
     */
    private static final int WHAT_CHECK_VERSION = 2;
    /**
     * Any code the handler switch does not match, including this one, falls to the default branch
     * and reloads through initLoadData.
     */
    private static final int WHAT_REFRESH = 0;
    /**
     * 群解散
     */
    private static final int WHAT_GROUP = 3;

    private static final int REQUEST_CODE = 1;

    /**
     * 邀请请求码
     */
    private static final int INVITE = 0;
    /**
     * 创建群聊请求码
     */
    private static final int CREATE_GROUP = 1;
    /**
     * 扫码
     */
    private static final int CAMERA = 2;
    /**
     * 举报
     */
    private static final int JUBAO = 3;
    /**
     * 位置权限类型
     */
    private static final int PERMISSION_TYPE_LOCATION = 1;
    /**
     * 照相权限类型
     */
    private static final int PERMISSION_TYPE_CAMERA = 2;

    /**
     * Created in getAdapter, and every header row is added to it, so the header-building methods
     * below assume getAdapter has already run.
     */
    private MessageChatAdapter mMessageChatAdapter;
    /**
     * True until the first load request is made. It is passed to initConversation, and showLoading
     * shows the pull-refresh spinner only while it is true. A group change sets it back to true so
     * the rebuild counts as a first load again.
     */
    private boolean mFirstLoad = true;
    private PopUtil mPopUtil;
    /**
     * 0连接不到,1连接成功,-1被挤掉，-2账号被移除
     */
    private volatile int loginLostConnectionState = -3;

    private View mSearchView;
    private View mYunView;
    private MyMessageListener mMessageListener;
    private GroupChangeListener mGroupChangeListener;
    private boolean isResume;
    private UpdateManager mUpdateManager;
    private View mStoreView;
    /**
     * Read once when the fragment instance is built. Client type 2 selects the alternate title,
     * route parameters and placeholder texts used throughout this class.
     */
    private boolean mIsBB = SpUtil.getClientType() == 2;
    private View mBusinessView;
    private View mSystemNoticeView;
    private View mOtherCompanyView;
    /**
     * Null means the company list is not loaded yet. For clients other than type 2, onLoad then
     * queries companies first and queryMyCompanyListFinish stores the answer. Both refresh events
     * set it back to null to force a fresh query.
     */
    private List<AppCompanyListBean> companyList;
    private EMConnectionListener mConnectionListener = new MyEMConnectionListener(this);
    private View mFriendView;
    private View headview;
    /**
     * Set only by isUpMarketSuccess and never cleared here. While true, the title icons stay
     * hidden and initFriendInfo neither adds nor updates the friend-request row. A row already
     * added before the flag was set stays in the list.
     */
    private boolean isUpMarket = false;

    /**
     * Every refresh path posts to this handler, so delayed and repeated requests share one queue
     * and can all be dropped together in onDestroyView.
     */
    private WeakHandler mWeakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_REFRESH_DESKTOP:
                    mPresenter.updateDesktop(mIsBB);
                    break;
                case WHAT_CHECK_VERSION:
                    mUpdateManager.checkUpdate();// 检查更新
                    break;
                case WHAT_GROUP:
                    mFirstLoad = true;
                    mPresenter.deleteGroupRefresh((String) msg.obj, mIsBB, companyList);
                    break;
                // Code 4 is posted by onGetGroupError. There is no break, so after the toast it
                // falls into default and the list reloads as well.
                case 4:
                    ToastUtil.showToast("群已解散");
                default:
                    initLoadData();
                    break;
            }


            // Returning true marks each message as handled.
            return true;
        }
    });

    @Override
    protected MsgPresenter createPresenter() {
        return new MsgPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UIUtil.ignoreBatteryOptimization(getActivity());
        // Message and group listeners are registered once per fragment instance here and removed
        // in onDestroy. The connection listener is tied to the view instead, through initData and
        // onDestroyView.
        EaseUI.getInstance().setSettingsProvider(new MsgSettingProfileProvider());
        mMessageListener = new MyMessageListener(this);
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        mGroupChangeListener = new GroupChangeListener(this);
        EMClient.getInstance().groupManager().addGroupChangeListener(mGroupChangeListener);
        mUpdateManager = new UpdateManager(mActivity);
        // The app-state callback is removed in onDestroyView, not in onDestroy.
        AppStateUtil.addOnAppStateEvent(appStateEvent);
        MqUtil.startMqService(mActivity);
    }

    @Override
    protected void userFristVisible() {
        super.userFristVisible();
        // The version check runs 2 seconds after the fragment first becomes visible, through
        // WHAT_CHECK_VERSION. onDestroyView clears the handler, so a view torn down within those 2
        // seconds cancels the check.
        mWeakHandler.sendEmptyMessageDelayed(WHAT_CHECK_VERSION, 2000);
    }

    @Override
    protected void initData() {
        // Unregistered in onDestroy. The subscriber methods below run on the main thread.
        EventBusUtil.register(this);
        EMClient.getInstance().addConnectionListener(mConnectionListener);
        initQdtTitle();
        // The title is built first because isUpMarketSuccess dereferences headview.
        mPresenter.queryUpMarket(mIsBB);
    }

    /**
     * For client type 2 the title bar is made taller by the status-bar height and padded at the
     * top by the same amount, so its content sits below the status bar. For example, a height of
     * 24 adds 24 to the layout height and 24 to the top padding. A reported height of 0 leaves the
     * bar as it is.
     */
    private void initQdtTitle() {
        TitleView titleView = findViewById(R.id.titleView);
        if (mIsBB) {
            int height = StatusBarUtil.getStatusBarHeightByVersion(mActivity);
            if (height != 0) {
                titleView.getLayoutParams().height += height;
                titleView.setPadding(0, height, 0, 0);
            }
            titleView.setLeftText("企点帮帮");
        }
        // The right-side title view is inflated without a parent and handed to the TitleView at
        // the end of this method.
        headview = View.inflate(mActivity, R.layout.message_include_title_add, null);
        headview.findViewById(R.id.iv_added).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopUtil(v);
            }
        });
        headview.findViewById(R.id.iv_contacts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 opens the contacts route with friendshipType=4. Other clients use the
                // plain route.
                RouterUtil.startActivity(v.getContext(), mIsBB ? "contactsList?friendshipType=4" : "contactsList");
            }
        });
        titleView.setRightCustomView(headview);
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        mMessageChatAdapter = new MessageChatAdapter();
        mMessageChatAdapter.setOnItemClickListener(this);
        mMessageChatAdapter.setOnItemLongClickListener(this);
        return mMessageChatAdapter;
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        // The item is looked up by position when the long press happens, not when the confirm
        // button is pressed.
        final EMConversation item = (EMConversation) adapter.getItem(position);
        DialogBuilder.create(mActivity).setMessage("确定删除该聊天？").setPositiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The same position is passed on, so deleteConversationSuccess can remove that row
                // once the presenter reports success.
                mPresenter.deleteConversation(item, position);
            }
        }).build().show();
        return true;
    }

    @Override
    protected void onLoad(int page) {
        if (loginLostConnectionState == 0) {
            mPresenter.loginCheck();
        } else if (mPresenter != null) {
            if (mIsBB) {
                mPresenter.initConversation(mFirstLoad, true, null);
            } else if (companyList == null) {
                mPresenter.queryMyCompanyList();
            } else {
                mPresenter.initConversation(mFirstLoad, false, companyList);
            }
            mFirstLoad = false;
        }
    }


    @Override
    public void queryMyCompanyListFinish(List<AppCompanyListBean> companyListBeanList) {
        if (mPresenter != null) {
            this.companyList = companyListBeanList;
            mPresenter.initConversation(mFirstLoad, mIsBB, companyListBeanList);
            mFirstLoad = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
        // A resume reloads only when the fragment is visible to the user and its first visible
        // pass is already done. The reload is posted 200 ms later as WHAT_REFRESH.
        if (!isFristVisible && isVisibleToUser) {
            mWeakHandler.sendEmptyMessageDelayed(WHAT_REFRESH, 200);
        }
    }

    @Override
    protected void userVisible() {
        super.userVisible();
        // State 0 replaces the reload with a login check. State 1 (connected) reloads after 200
        // ms. The other states (-3, -1, -2) do nothing here.
        if (loginLostConnectionState == 0) {
            mPresenter.loginCheck();
        } else if (loginLostConnectionState == 1) {
            mWeakHandler.sendEmptyMessageDelayed(WHAT_REFRESH, 200);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
        // Cleared on stop, not on pause. Between pause and stop, new messages still trigger a full
        // list reload rather than a desktop update.
        isResume = false;
    }

    @Override
    public void showLoading() {
        // The spinner appears only for the first load. Later loads rely on the pull-refresh
        // gesture's own indicator.
        if (mPullRefreshLayout != null && mFirstLoad) {
            mPullRefreshLayout.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mPullRefreshLayout != null) {
            mPullRefreshLayout.hide();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the EventBus registration in initData.
        EventBusUtil.unregister(this);
        if (mMessageListener != null) {
            EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
            mMessageListener = null;
        }
        EMClient.getInstance().groupManager().removeGroupChangeListener(mGroupChangeListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // With the server unreachable, coming back to the foreground retries the login before
        // anything else.
        if (loginLostConnectionState == 0) {
            mPresenter.loginCheck();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_fragment_msg;
    }

    @Override
    public void setConversationInfo(int yunMsgNum, int msgNum, int groupNum, EMConversation emConversation) {
        //隐藏加载动画
        mPullRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initYunSecretary(EMConversation yunCon) {
        // Only clients other than type 2 get this row. The row is inflated once and kept in
        // mYunView, and later calls only refresh its preview through initMsgView with type 0.
        if (!mIsBB) {
            if (mYunView == null) {
                // Inflated against the list so it gets list layout parameters, but not attached.
                // addHeaderView attaches it.
                mYunView = LayoutInflater.from(mActivity).inflate(R.layout.message_item_msg, getRecyclerView(), false);
                mYunView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CloudSecretaryActivity.startActivity(mActivity, null);
                    }
                });
                ImageView ivAvatar = mYunView.findViewById(R.id.iv_avatar);
                ivAvatar.setImageResource(R.mipmap.message_ic_yms);
                TextView tvName = mYunView.findViewById(R.id.tv_name);
                tvName.setText(mIsBB ? "帮帮助手" : StringUtil.getResStr(R.string.message_cloud_secretary));
                mMessageChatAdapter.addHeaderView(mYunView);
            }
            initMsgView(yunCon, mYunView, 0);
        }
    }

    /**
     * 初始化单条消息未读数,详情,时间
     */
    private void initMsgView(EMConversation yunCon, View view, int msgType) {
        // A null conversation is treated like one with no messages: the default text, no time and
        // zero unread.
        EMMessage message = null;
        if (yunCon != null) {
            message = yunCon.getLastMessage();
        }
        TextView tvMsg = view.findViewById(R.id.tv_msg);
        TextView tvTime = view.findViewById(R.id.tv_time);
        int msgCount = 0;
        if (yunCon != null) {
            msgCount = yunCon.getUnreadMsgCount();
        }
        // The preview and time show only while unread messages exist. A conversation whose last
        // message has been read looks the same as an empty one: the default text and a blank time.
        // With 3 unread, the digest of the last message and its month-day time appear, and the
        // badge reads 3.
        if (message != null) {
            if (msgCount == 0) {
                tvTime.setText("");
                defaultMessage(tvMsg, msgType);
            } else {
                // The digest of the last message is passed through EaseUI's emoji converter so
                // emoji codes render as images.
                Spannable span = EaseSmileUtils.getSmiledText(BaseApp.sContext, EaseCommonUtils.getMessageDigest(message, BaseApp.sContext));
                tvMsg.setText(span);
                tvTime.setText(TimeUtil.longtimeToDayDate(message.getMsgTime(), "MM-dd"));
            }
        } else {
            tvTime.setText("");
            defaultMessage(tvMsg, msgType);
        }
        TextView tvUnReadMsg = view.findViewById(R.id.tv_unread_msg_number);
        UIUtil.setMsgNum(tvUnReadMsg, msgCount);
    }

    /**
     * msgType picks the placeholder used by each header row: 0 for the cloud secretary row (with a
     * type-2 variant), 1 for other companies, 2 for the system notice, 3 for the store notice, 4
     * for the business form and 5 for friend applications. Any other value keeps the first string.
     */
    private void defaultMessage(TextView tvMsg, int msgType) {
        String message = "您好！我是您的企业智能小秘书";
        if (msgType == 0) {
            if (mIsBB) {
                message = "您好！我是智能小助手";
            } else {
                message = "您好！我是智能小秘书";
            }
        } else if (msgType == 1) {
            message = "您的其他企业消息通知";
        } else if (msgType == 2) {
            message = "企点团队为您工作保驾护航";
        } else if (msgType == 3) {
            message = "市场消息会在这里通知您";
        } else if (msgType == 4) {
            message = "业务通知单收阅窗口";
        } else if (msgType == 5) {
            message = "可以在这里处理好友添加申请";
        }
        tvMsg.setText(message);
    }

    @Override
    public void initUserInfoChange(EMConversation userCon) {

    }

    @Override
    public void initStoreInfo(EMConversation mall) {
        // Built once. A tap opens CloudSecretaryActivity with "qdtecadmin_mall", while null opens
        // the cloud secretary row's target. Each refresh updates the preview with placeholder type
        // 3.
        if (mStoreView == null) {
            mStoreView = LayoutInflater.from(mActivity).inflate(R.layout.message_item_msg, getRecyclerView(), false);
            mStoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CloudSecretaryActivity.startActivity(mActivity, "qdtecadmin_mall");
                }
            });
            ImageView ivAvatar = mStoreView.findViewById(R.id.iv_avatar);
            ivAvatar.setImageResource(R.mipmap.message_ic_sctz);
            TextView tvName = mStoreView.findViewById(R.id.tv_name);
            tvName.setText(StringUtil.getResStr(R.string.message_store_notice));
            mMessageChatAdapter.addHeaderView(mStoreView);
        }
        initMsgView(mall, mStoreView, 3);
    }

    @Override
    public void initSystemNotice(EMConversation notice, final String type) {
        if (mSystemNoticeView == null) {
            mSystemNoticeView = LayoutInflater.from(mActivity).inflate(R.layout.message_item_msg, getRecyclerView(), false);
            mSystemNoticeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CloudSecretaryActivity.startActivity(mActivity, type);
                }
            });
            ImageView ivAvatar = mSystemNoticeView.findViewById(R.id.iv_avatar);
            ivAvatar.setImageResource(R.mipmap.message_ic_notice);
            TextView tvName = mSystemNoticeView.findViewById(R.id.tv_name);
            tvName.setText("企点团队");
            mMessageChatAdapter.addHeaderView(mSystemNoticeView);
        }

        initMsgView(notice, mSystemNoticeView, 2);
    }

    @Override
    public void initOtherCompanyView(int msgCount, String message, String msgTime) {
        if (mOtherCompanyView == null) {
            mOtherCompanyView = LayoutInflater.from(mActivity).inflate(R.layout.message_item_msg, getRecyclerView(), false);
            mOtherCompanyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChangeCompanyActivity.startActivity(mActivity);
                }
            });
            ImageView ivAvatar = mOtherCompanyView.findViewById(R.id.iv_avatar);
            ivAvatar.setImageResource(R.mipmap.message_ic_qtqy);
            TextView tvName = mOtherCompanyView.findViewById(R.id.tv_name);
            tvName.setText("其他企业");
            mMessageChatAdapter.addHeaderView(mOtherCompanyView);
        }
        TextView tvMsg = mOtherCompanyView.findViewById(R.id.tv_msg);
        TextView tvTime = mOtherCompanyView.findViewById(R.id.tv_time);
        tvMsg.setText(message);
        tvTime.setText(msgTime);
        if (TextUtils.isEmpty(message)) {
            defaultMessage(tvMsg, 1);


        }
        TextView tvUnReadMsg = mOtherCompanyView.findViewById(R.id.tv_unread_msg_number);
        UIUtil.setMsgNum(tvUnReadMsg, msgCount);
    }

    @Override
    public void isUpMarketSuccess(BaseProjectMarketBean res) {
        // Compares the installed version name with the version named for each client kind. A match
        // together with market flag "1" sets isUpMarket and hides both title icons. Either of the
        // two checks is enough.
        String s = DevicesUtil.getVersionName();
        if (s.equals(res.bbVersion) && res.bbMarket.equals("1")) {
            isUpMarket = true;
            headview.findViewById(R.id.iv_added).setVisibility(View.GONE);
            headview.findViewById(R.id.iv_contacts).setVisibility(View.GONE);
        }

        if (s.equals(res.qdtVersion) && res.qdtMarket.equals("1")) {
            isUpMarket = true;
            headview.findViewById(R.id.iv_added).setVisibility(View.GONE);
            headview.findViewById(R.id.iv_contacts).setVisibility(View.GONE);
        }


    }

    @Override
    public void initFriendInfo(EMConversation friend) {
        // Built once, but attached to the list only if isUpMarket is false at that moment. Its
        // click opens the friend application list.
        if (mFriendView == null) {
            mFriendView = LayoutInflater.from(mActivity).inflate(R.layout.message_item_msg, getRecyclerView(), false);
            mFriendView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity, MessageFriendApplicationListActivity.class));
                }
            });
            ImageView ivAvatar = mFriendView.findViewById(R.id.iv_avatar);
            ivAvatar.setImageResource(R.mipmap.message_ic_hysq);
            TextView tvName = mFriendView.findViewById(R.id.tv_name);
            tvName.setText(StringUtil.getResStr(R.string.message_friend_application));
            if (!isUpMarket) {
                mMessageChatAdapter.addHeaderView(mFriendView);
            }
        }
        if (!isUpMarket) {
            initMsgView(friend, mFriendView, 5);
        }
    }


    @Override
    public void initBusinessForm(EMConversation business) {
        // Built once. A tap opens CloudSecretaryActivity with "qdtecadmin_business", and the
        // preview uses placeholder type 4.
        if (mBusinessView == null) {
            mBusinessView = LayoutInflater.from(mActivity).inflate(R.layout.message_item_msg, getRecyclerView(), false);
            mBusinessView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CloudSecretaryActivity.startActivity(mActivity, "qdtecadmin_business");
                }
            });
            ImageView ivAvatar = mBusinessView.findViewById(R.id.iv_avatar);
            ivAvatar.setImageResource(R.mipmap.message_ic_ywtzd);
            TextView tvName = mBusinessView.findViewById(R.id.tv_name);
            tvName.setText("业务单通知");
            mMessageChatAdapter.addHeaderView(mBusinessView);
        }
        initMsgView(business, mBusinessView, 4);
    }

    @Override
    public void deleteConversationSuccess(int position) {
        // When the deleted row is the only one in the data, it is not removed here. The onRefresh
        // that follows reloads the list either way.
        if (mMessageChatAdapter.getData().size() != 1) {
            mMessageChatAdapter.remove(position);
        }
        onRefresh();
    }


    /**
     * 连接成功,刷新列表
     */
    @Override
    public void loginImSuccess() {
        // Marks the state as connected before reloading, so the onLoad this triggers queries
        // conversations instead of checking the login again.
        loginLostConnectionState = 1;
        if (mWeakHandler != null) {
            mWeakHandler.sendEmptyMessage(WHAT_REFRESH);
        }
    }

    @Override
    public void initSearchView() {
        // Built once and inserted at header index 0, so the search box sits above rows added
        // earlier.
        if (mSearchView == null) {
            mSearchView = LayoutInflater.from(mActivity).inflate(R.layout.ui_include_search, mPullRefreshLayout.getRecyclerView(), false);
            SearchView query = mSearchView.findViewById(R.id.query);
            query.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(mActivity, MsgSearchActivity.class));
                }
            });
            // Typing is disabled, so a tap on the field only opens the search screen.
            UIUtil.setEditTextInputEnabled(query, false);
            mMessageChatAdapter.addHeaderView(mSearchView, 0);
        }

    }

    @Override
    public void clearHeaderView() {
    }

    private boolean checkServiceExists(String serviceName) {
        // Looks at up to 30 running services returned by ActivityManager and reports whether one
        // has the given class name. Services beyond those 30 are not seen, so the result can be
        // false for a running service.
        boolean serviceExists = false;
        ActivityManager am = (ActivityManager) mActivity.getSystemService(Context
                .ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceInfoList = am
                .getRunningServices(30);
        for (ActivityManager.RunningServiceInfo serviceInfo : serviceInfoList) {
            if (serviceInfo.service.getClassName().equals(serviceName)) {
                serviceExists = true;
                break;
            }
        }
        return serviceExists;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The connection listener is removed here and added again in initData. Pending handler
        // messages are dropped, but the handler is kept for a recreated view.
        AppStateUtil.delOnAppStateEvent(appStateEvent);

        if (mConnectionListener != null) {
            EMClient.getInstance().removeConnectionListener(mConnectionListener);
        }
        HandlerUtil.removeAllCallbacks(null);
        if (mUpdateManager != null) {
            // The update manager is detached and dropped together with the view.
            mUpdateManager.detach();
            mUpdateManager = null;
        }
        mWeakHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Passes this fragment as the group callback, so a failed group fetch ends in
        // onGetGroupError.
        EMConversation item = (EMConversation) baseQuickAdapter.getItem(position);
        MessageUtil.startConversation(mActivity, item, this);
    }

    @Override
    public void onGetGroupError() {
        if (mWeakHandler != null) {
            // Code 4 shows a dissolved-group toast and then reloads, 200 ms later.
            mWeakHandler.sendEmptyMessageDelayed(4, 200);
        }
    }

    /**
     * 显示标题栏右上角的添加菜单
     */
    private void showPopUtil(View view) {
        // The menu is built on the first tap and reused after that. Each entry is an item code: 0
        // invite colleagues, 1 group chat, 2 scan, 3 the advice page. Type 2 omits code 0, so its
        // menu shows three entries.
        if (mPopUtil == null) {
            final String[] popNames = UIUtil.getStringArray(R.array.message_home_pop_item_name);
            ArrayList<Integer> integers = new ArrayList<>();
            if (!mIsBB) {
                integers.add(0);//邀请同事
            }
            integers.add(1);//群聊
            integers.add(2);//扫一扫
            integers.add(3);
            mPopUtil = new PopUtil(mActivity).setAdapter(new BaseLoadAdapter<Integer>(R.layout.item_attendance_popupwin, integers) {
                @Override
                protected void convert(BaseViewHolder helper, Integer item) {
                    // Code 0 keeps this default icon because the switch has no case for it.
                    int drawable = R.mipmap.message_ic_yaoqingtongshi_new;
                    switch (item) {
                        case 1:
                            drawable = R.mipmap.message_ic_chuangjianqunliao_new;
                            break;
                        case 2:
                            drawable = R.mipmap.message_ic_scan_new;
                            break;
                        case 3:
                            drawable = R.mipmap.app_ic_login_web;
                            break;
                    }
                    TextView tv = helper.getView(R.id.tv_time);
                    // The code itself indexes the name array, not the row position. The array
                    // order must therefore follow the codes, even when code 0 is left out.
                    tv.setText(popNames[item]);
                    tv.setCompoundDrawables(UIUtil.getDrawable(drawable), null, null, null);
                    tv.setCompoundDrawablePadding(DisplayUtil.dip2px(8));
                }
            }).setOnPopItemClicklistener(new PopUtil.OnItemPopClickListener() {
                @Override
                public void onItemClickListener(String value) {
                    // The clicked value is parsed back into its item code. Code 0 reaches the
                    // default branch and opens the invite route.
                    switch (Integer.parseInt(value)) {
                        case 1:
                            RouterUtil.startActivity(mActivity, mIsBB ? "contactsChooseContacts2?friendshipType=4" : "contactsChooseContacts2");
                            break;
                        case 2:
                            // If the camera is not granted and the host is MainActivity, card 1
                            // shows while asking and card 2 after the answer. Under any other host
                            // the presenter asks, as it does once granted, which ends in
                            // requestPermissionCallback.
                            boolean granted = new RxPermissions(getActivity()).isGranted(Manifest.permission.CAMERA);
                            Activity activity = getActivity();
                            if (!granted && activity instanceof MainActivity) {
                                ((MainActivity) activity).showNotifytionCard(1);
                                new RxPermissions(getActivity()).request(Manifest.permission.CAMERA).subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean aBoolean) {
                                        ((MainActivity) activity).showNotifytionCard(2);
                                        if (aBoolean) {
                                            mPresenter.requestPermission(mActivity, PERMISSION_TYPE_CAMERA, new String[]{Manifest.permission.CAMERA});
                                        } else {
                                            ToastUtil.showToast("请打开相机权限，否则部分无法使用该功能");
                                        }
                                    }
                                });
                            } else {
                                mPresenter.requestPermission(mActivity, PERMISSION_TYPE_CAMERA, new String[]{Manifest.permission.CAMERA});
                            }
                            break;
                        case 3:
                            RouterUtil.startActivity(mActivity, "mineUsercentAdvice");
                            break;
                        default:
                            RouterUtil.startActivity(mActivity, "msgInviteColleagues");
                            break;
                    }
                }
            });
        }
        mPopUtil.showAsDropDown(view);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReLogin(ReLoginEventBean bean) {
        switch (bean.type) {
            case 1:
                mPresenter.loginCheck();
                break;
            case 3:
                //显示升级弹窗
                mUpdateManager.showUpdateDialog(GsonUtil.getJson(bean.msg, UpdateVersionInfoBean.class));
                break;
            case 4:
                //被代替登录,获取服务器返回消息
                Intent tickOut = new Intent(mActivity, TickOutTipActivity.class);
                tickOut.putExtra("msg", bean.msg);
                //要加Flag,否者不弹出
                tickOut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(tickOut);
                break;
            case 5:
                Intent tickOut1 = new Intent(mActivity, TickOutTipActivity.class);
                tickOut1.putExtra("msg", "您的账号当前在另一台设备上登录，如非本人操作，请重新登录");
                //要加Flag,否者不弹出
                tickOut1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(tickOut1);
                break;
            case 6:
                remoteLoginValidate();
                break;
            default:
                // The logout order: show any message, zero the tab counts with AppTabNumBean(0,
                // 0), clear stored login data, open the main and login routes, stop the MQ
                // service, log out of Hyphenate with device unbinding, and finally finish this
                // activity.
                if (bean.msg != null) {
                    showErrorInfo(bean.msg);
                }
                EventBusUtil.post(new AppTabNumBean(0, 0));
                SpUtil.clearLoginInfo();
                RouterUtil.startActivity(mActivity, "main");
                RouterUtil.startActivity(mActivity, "login");
                MqUtil.stopMqService(mActivity);
                logout(true, null);
                mActivity.finish();
                break;
        }
    }

    /**
     * On error, the push token is deleted if one is held, and a logout that unbound the device
     * token is run once more without unbinding it. The caller's callback still receives the
     * original error code and text.
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        Log.d(TAG, "logout: " + unbindDeviceToken);
        // Each callback is forwarded to the caller's callback when one is given. The caller still
        // gets onSuccess, progress updates and the original error.
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.d(TAG, "logout: onSuccess");
                if (callback != null) {
                    callback.onSuccess();
                }

            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }

            @Override
            public void onError(int code, String error) {
                if (!TextUtils.isEmpty(MsgUtil.HW_TOKEN)) {
                    //删除华为推送Token
                    HMSAgent.Push.deleteToken(MsgUtil.HW_TOKEN, new DeleteTokenHandler() {
                        @Override
                        public void onResult(int code) {
                            Log.e(TAG, "deleteToken:end code=" + code);
                        }
                    });
                }
                if (unbindDeviceToken) {
                    // The retry passes false and no callback, so the recursion goes at most one
                    // level deep, and its own outcome is only logged.
                    MsgFragment.this.logout(false, null);
                }
                Log.d(TAG, "code:" + code + " error:" + error);
                if (callback != null) {
                    callback.onError(code, error);
                }

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataEvent(AppRefreshEventBean refreshEventBean) {
        // Clearing companyList makes the next load for a client other than type 2 query its
        // companies again.
        companyList = null;
        onRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMessageDataEvent(AppRefreshMessageEventBean refreshEventBean) {
        // Type 1 also shows a dissolved-group toast before the list refreshes.
        companyList = null;
        Log.d("POST", " start refreshMessageDataEvent");
        if (refreshEventBean.type == 1) {
            ToastUtil.showToast("群已解散");
        }
        onRefresh();
        Log.d("POST", " end refreshMessageDataEvent");
    }

    /**
     * Holds the fragment weakly, so the SDK registration does not keep a destroyed fragment alive.
     * Callbacks that arrive after the fragment is collected do nothing.
     */
    private static class MyMessageListener implements EMMessageListener {
        private final WeakReference<MsgFragment> mWkFragment;

        private MyMessageListener(MsgFragment fragment) {
            mWkFragment = new WeakReference<>(fragment);
        }

        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            MsgFragment msgFragment = mWkFragment.get();
            if (msgFragment != null) {
                for (EMMessage message : messages) {
                    LogUtil.i(message.getFrom());
                    // The loop stops at the first location-rule message, so several such messages
                    // in one batch trigger a single rule query.
                    if (TextUtils.equals(message.getFrom(), "qdtecadmin_userlocation")) {
                        //收到定位规则消息,重新查询定位规则
                        if (msgFragment.mPresenter != null) {
                            msgFragment.mPresenter.queryUserLocationRule();
                        }
                        break;
                    }
                }

                // A resumed fragment reloads the list. Otherwise only the desktop update runs, and
                // the list reloads on the next resume or visibility.
                if (msgFragment.isResume) {
                    msgFragment.mWeakHandler.sendEmptyMessage(WHAT_REFRESH);
                } else {
                    msgFragment.mWeakHandler.sendEmptyMessage(WHAT_REFRESH_DESKTOP);
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> message) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    }

    /**
     * Only removal of the user from a group and group destruction are handled. Both post
     * WHAT_GROUP with the group id, which resets mFirstLoad and asks the presenter to drop that
     * group and rebuild the list with the current company list.
     */
    private static class GroupChangeListener implements EMGroupChangeListener {
        private final WeakReference<MsgFragment> mWf;

        private GroupChangeListener(MsgFragment msgFragment) {
            mWf = new WeakReference<>(msgFragment);
        }

        @Override
        public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {

        }

        @Override
        public void onRequestToJoinReceived(String groupId, String groupName, String applyer, String reason) {

        }

        @Override
        public void onRequestToJoinAccepted(String groupId, String groupName, String accepter) {

        }

        @Override
        public void onRequestToJoinDeclined(String groupId, String groupName, String decliner, String reason) {

        }

        @Override
        public void onInvitationAccepted(String groupId, String inviter, String reason) {

        }

        @Override
        public void onInvitationDeclined(String groupId, String invitee, String reason) {

        }

        @Override
        public void onUserRemoved(String groupId, String groupName) {
            LogUtil.i("onUserRemoved");
            MsgFragment msgFragment = mWf.get();
            if (msgFragment != null && msgFragment.mWeakHandler != null) {
                // The group id travels in msg.obj, which the handler casts back to String.
                msgFragment.mWeakHandler.sendMessage(Message.obtain(null, WHAT_GROUP, groupId));
            }
        }

        @Override
        public void onGroupDestroyed(String groupId, String groupName) {
            LogUtil.i("onGroupDestroyed");
            MsgFragment msgFragment = mWf.get();
            if (msgFragment != null && msgFragment.mWeakHandler != null) {
                msgFragment.mWeakHandler.sendMessage(Message.obtain(null, WHAT_GROUP, groupId));
            }
        }

        @Override
        public void onAutoAcceptInvitationFromGroup(String groupId, String inviter, String inviteMessage) {

        }

        @Override
        public void onMuteListAdded(String groupId, List<String> mutes, long muteExpire) {

        }

        @Override
        public void onMuteListRemoved(String groupId, List<String> mutes) {

        }

        @Override
        public void onAdminAdded(String groupId, String administrator) {

        }

        @Override
        public void onAdminRemoved(String groupId, String administrator) {

        }

        @Override
        public void onOwnerChanged(String groupId, String newOwner, String oldOwner) {

        }

        @Override
        public void onMemberJoined(String groupId, String member) {

        }

        @Override
        public void onMemberExited(String groupId, String member) {

        }

        @Override
        public void onAnnouncementChanged(String groupId, String announcement) {

        }

        @Override
        public void onSharedFileAdded(String groupId, EMMucSharedFile sharedFile) {

        }

        @Override
        public void onSharedFileDeleted(String groupId, String fileId) {

        }
    }

    /**
     * When the app returns to the foreground with state -1 (logged in elsewhere), the kick-out
     * screen opens. This covers the case where onDisconnected skipped the event because the app
     * was in the background. It uses the application context, so it does not depend on this
     * fragment's activity.
     */
    AppStateUtil.AppStateEvent appStateEvent = new AppStateUtil.AppStateEvent() {
        @Override
        public void onStart() {
            if (loginLostConnectionState == -1) {
                Intent tickOut = new Intent(ModelApp.sContext, TickOutTipActivity.class);
                tickOut.putExtra("msg", "您的账号当前在另一台设备上登录，如非本人操作，请重新登录");
                //要加Flag,否者不弹出
                tickOut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ModelApp.sContext.startActivity(tickOut);
            }
        }

        @Override
        public void onStop() {

        }
    };

    /**
     * Turns connection events into state codes. onConnected sets 1. USER_REMOVED sets -2.
     * USER_LOGIN_ANOTHER_DEVICE sets -1 and stops the MQ service. Any other error sets 0, so the
     * next load, visibility change or start runs a login check.
     */
    private static class MyEMConnectionListener implements EMConnectionListener {
        private final WeakReference<MsgFragment> mWkFragment;

        private MyEMConnectionListener(MsgFragment msgFragment) {
            mWkFragment = new WeakReference<>(msgFragment);
        }

        @Override
        public void onConnected() {
            LogUtil.i("帐号已连接");
            MsgFragment msgFragment = mWkFragment.get();
            if (msgFragment != null) {
                msgFragment.loginLostConnectionState = 1;
            }
        }

        @Override
        public void onDisconnected(int error) {
            MsgFragment msgFragment = mWkFragment.get();
            if (msgFragment != null) {
                if (error == EMError.USER_REMOVED) {
                    msgFragment.loginLostConnectionState = -2;
                    LogUtil.i("显示帐号已经被移除");
                } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                    //账号在其他地方登录
                    msgFragment.loginLostConnectionState = -1;
                    //当前在前台
                    if (AppStateUtil.isIsShow()) {
                        // The kick-out event is posted only while the app is in the foreground.
                        // Otherwise the app-state callback shows the screen on the next return.
                        EventBusUtil.post(new ReLoginEventBean("您的账号当前在另一台设备上登录，如非本人操作，请重新登录", 4));
                    }
                    MqUtil.stopMqService(msgFragment.mActivity);
                    LogUtil.i("显示帐号在其他设备登录");
                } else {
                    LogUtil.i("连接不到聊天服务器:" + error);
                    msgFragment.loginLostConnectionState = 0;
                }
            }
        }
    }

    /**
     * 响应权限请求结果，有的话跳转到相应界面
     *
     * @param requestCode 请求码
     * @param granted     是否通过
     */
    @Override
    public void requestPermissionCallback(int requestCode, boolean granted) {
        // Only the camera code acts. If granted, the scanner opens with a slide-in-from-bottom and
        // fade-out transition. A denial does nothing here.
        switch (requestCode) {
            case PERMISSION_TYPE_CAMERA:
                if (granted) {
                    startActivity(new Intent(mActivity, ScanAutoLoginPcActivity.class));
                    mActivity.overridePendingTransition(R.anim.slide_in_bottom, android.R.anim.fade_out);
                }
                break;
            default:
                break;
        }
    }

    private void remoteLoginValidate() {
        if (mIsBB) {
        }

    }


    @Override
    public void loginValidateFinish(String code, String msg) {
        // Only code "0" opens the kick-out screen with the returned message. TextUtils.equals also
        // accepts a null code, which simply does not match.
        if (TextUtils.equals("0", code)) {
            Intent tickOut = new Intent(mActivity, TickOutTipActivity.class);
            tickOut.putExtra("msg", msg);
            //要加Flag,否者不弹出
            tickOut.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(tickOut);
        }
    }


}
