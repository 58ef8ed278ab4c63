/*
 * Hosts a ChatFragment for a single or group conversation, reading the peer id, nickname and chat
 * type from the launching intent. In init the fragment is installed and, once it reports creation,
 * its input menu is wired so text, voice and big-expression sends go back through the fragment.
 * Single chats get a more icon that first asks the presenter for the blacklist state and then
 * shows a one-item popup to toggle it; group chats get a settings text that opens
 * ChatSettingActivity, and the member count is reloaded in onResume and after settings return. The
 * presenter answers through the ChatContract.View callbacks, which update mChatState, mGroupName
 * and the title bar.
 */
package com.garleza.message.chat;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mzule.activityrouter.annotation.Router;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.hyphenate.util.EasyUtils;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.contract.BaseRequestPermissionView2;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.PermissionPageUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.message.R2;
import com.garleza.message.setting.ChatSettingActivity;
import com.garleza.model.util.StringUtil;
import com.garleza.mq.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.util.PopUtil;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面
 */
@Router("contactsChat")
public class ChatActivity extends BaseLoadActivity<ChatPresenter> implements ChatContract.View {
    /**
     * 标题
     */
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    /**
     * Holds the group member count in full-width parentheses; written only by setChatTitle.
     */
    @BindView(R2.id.tv_member_num)
    TextView mTvMemberNum;

    /**
     * Title bar container; the settings icon or settings text is added to it at runtime.
     */
    @BindView(R2.id.fl_title)
    FrameLayout mFlTitle;

    /**
     * 聊天对象 id
     */
    String mToChatUsername;

    /**
     * Built lazily on the first showOptionPpw call and reused for later shows; destroyed and
     * cleared in onDestroy.
     */
    private PopUtil mPopUtil;

    /**
     * 加入黑名单
     */
    public static final int BLACK_IN = 1;
    /**
     * 移除黑名单
     */
    public static final int BLACK_OUT = 2;
    /**
     * 是否是黑名单用户
     */
    private int mChatState;

    /**
     * Nickname from the intent; replaced by a "groupName" returned from the settings screen, which
     * is also copied into the fragment's mToUserName.
     */
    private String mTitle;

    /**
     * 用于判断成员界面回来
     */
    private static final int REQUEST_CODE_SETTING = 1;

    public static final String HIDE_FORM = "hideForm";

    /**
     * Created only for non-group chats; showOptionPpw anchors the popup below it.
     */
    private ImageView mIvSetting;
    /**
     * 聊天类型
     */
    private int mChatType;
    /**
     * Assigned in init and set to null in onDestroy; callbacks such as onBackPressed use it
     * directly, so they assume init has run and onDestroy has not.
     */
    private ChatFragment mChatFragment;
    /**
     * 群组名
     */
    private String mGroupName;

    /**
     * Permission notice card, shown while microphone permission is missing and hidden when the
     * permission request returns.
     */
    @BindView(R.id.public_card_view)
    CardView public_card_view;

    @BindView(R.id.ic_notice)
    ImageView ic_notice;

    @BindView(R.id.noticeTitle)
    TextView noticeTitle;

    @BindView(R.id.noticeContent)
    TextView noticeContent;

    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.message.R.layout.message_activity_chat;
    }

    @Override
    protected ChatPresenter createPresenter() {
        return new ChatPresenter();
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        mToChatUsername = intent.getStringExtra("chatUserId");
        mTitle = intent.getStringExtra("chatUserNick");
        // mChatType is read before the fragment is installed; CHATTYPE_SINGLE is the default
        // handed to parseInt for the chatType extra.
        mChatType = FormatUtil.parseInt(intent.getStringExtra("chatType"), EaseConstant.CHATTYPE_SINGLE);
        mChatFragment = ChatFragment.newInstance();
        replaceFragment(mChatFragment);
        // The input menu listener is attached inside this callback so getInputMenu is only called
        // after the fragment reports it has been created.
        mChatFragment.setFragmentCreateListener(new ChatFragment.FragmentCreateListener() {
            @Override
            public void onCreated() {
                //设置菜单动作
                mChatFragment.getInputMenu().setChatInputMenuListener(new EaseChatInputMenu.ChatInputMenuListener() {
                    @Override
                    public void onTyping(CharSequence s, int start, int before, int count) {
                        Log.e("sht", "");
                    }

                    @Override
                    public void onSendMessage(String content) {
                        mChatFragment.sendTextMessage(content);
                    }

                    /**
                     * 录音
                     */
                    @Override
                    public boolean onPressToSpeakBtnTouch(final View v, final MotionEvent event) {
                        // A one-element array lets the anonymous permission callback write a value
                        // that this method reads back at the end.
                        final boolean[] isPress = new boolean[1];
                        //提示声明
                        RxPermissions rxPermissions = new RxPermissions(ChatActivity.this);
                        boolean granted = rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
                        // Without RECORD_AUDIO the notice card is filled in and shown and no
                        // recording starts; with it, the touch goes straight to the voice recorder
                        // view and its result is returned, so the permission request below runs
                        // only when permission is missing.
                        if (!granted) {
                            public_card_view.setVisibility(View.VISIBLE);
                            noticeTitle.setText("麦克风权使用说明");
                            Glide.with(ChatActivity.this).load(com.garleza.home.R.drawable.base_ic_cd_phone).into(ic_notice);
                            noticeContent.setText("用于企点通聊天发送语音等功能");
                        } else {
                            // The recorder calls back with the file path and duration once
                            // recording completes, and the fragment sends them as a voice message.
                            return mChatFragment.getVoiceRecorderView().onPressToSpeakBtnTouch(v, event, new EaseVoiceRecorderView.EaseVoiceRecorderCallback() {

                                @Override
                                public void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength) {
                                    mChatFragment.sendVoiceMessage(voiceFilePath, voiceTimeLength);
                                }
                            });
                        }
                        // Whatever the outcome, the callback hides the notice card again.
                        mPresenter.requestPermission(ChatActivity.this, new BaseRequestPermissionView2() {
                            @Override
                            public void requestPermissionCallback(int requestCode, boolean isGranted) {
                                public_card_view.setVisibility(View.GONE);
                                isPress[0] = false;
                            }
                        }, 1, PermissionPageUtil.MICROPHONE);
                        // On the permission-missing path the returned value comes from isPress[0],
                        // which is only ever set to false.
                        return isPress[0];
                    }

                    @Override
                    public void onBigExpressionClicked(EaseEmojicon emojicon) {
                        mChatFragment.sendBigExpressionMessage(emojicon.getName(), emojicon.getIdentityCode());
                    }

                });
            }
        });

        // Any type other than group, including the single-chat default, gets the blacklist menu
        // instead of group settings.
        if (mChatType != EaseConstant.CHATTYPE_GROUP) {
            mTvTitle.setText(StringUtil.getNotNullString(mTitle));
            initChatSetting();
        } else {
            initGroupSetting();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Group member info is requested each time the screen resumes; the result arrives through
        // onGroupMemberInfo.
        if (mChatType == EaseConstant.CHATTYPE_GROUP) {
            mPresenter.getGroupMemberInfo(mToChatUsername);
        }


    }

    private void initChatSetting() {
        mIvSetting = new ImageView(this);
        int def_padding = UIUtil.getDimen(com.garleza.message.R.dimen.def_padding);
        mIvSetting.setPadding(def_padding, def_padding, def_padding, def_padding);
        mIvSetting.setImageResource(com.garleza.message.R.mipmap.ui_ic_more);
        mIvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero state means the blacklist status is still unknown: the first click asks
                // the presenter, whose initChatState reply stores the state and opens the popup,
                // and later clicks open the popup directly.
                if (mChatState == 0) {
                    mPresenter.checkBlackList(mToChatUsername);
                } else {
                    showOptionPpw();
                }
            }
        });

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the icon to the right end of the title bar, vertically centred.
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        mFlTitle.addView(mIvSetting, params);
    }

    private void showOptionPpw() {
        // Adapter and listener are built once but read mChatState when binding and clicking, and
        // notifyDataSetChanged before each show rebinds the single row with the current state.
        if (mPopUtil == null) {
            final String[] popNames = UIUtil.getStringArray(com.garleza.message.R.array.message_black_state);
            List<Integer> data = new ArrayList<>();
            //只有一条数据
            data.add(0);
            mPopUtil = new PopUtil(this)
                    .setAdapter(new BaseLoadAdapter<Integer>(com.garleza.message.R.layout.item_attendance_popupwin, data) {
                        @Override
                        protected void convert(BaseViewHolder helper, Integer item) {
                            int resId = mChatState == BLACK_IN ? com.garleza.message.R.mipmap.message_ic_cancel_black : com.garleza.message.R.mipmap.message_ic_add_black;
                            TextView textView = helper.getView(com.garleza.message.R.id.tv_time);
                            textView.setMinWidth(DisplayUtil.dip2px(80));
                            // Entry 1 is used when the state is BLACK_IN and entry 0 otherwise, so
                            // message_black_state needs at least two entries.
                            textView.setText(popNames[mChatState == BLACK_IN ? 1 : 0]);
                            textView.setCompoundDrawables(UIUtil.getDrawable(resId),
                                    null, null, null);
                            textView.setCompoundDrawablePadding(DisplayUtil.dip2px(8));
                        }
                    })
                    .setOnPopItemClicklistener(new PopUtil.OnItemPopClickListener() {
                        @Override
                        public void onItemClickListener(String content) {
                            // The flag is true exactly when the current state is BLACK_OUT;
                            // setChatStateSuccess then records the state the presenter reports
                            // back.
                            mPresenter.userToBlackList(mToChatUsername, mChatState == BLACK_OUT);
                        }
                    });
        }

        mPopUtil.notifyDataSetChanged();
        mPopUtil.showAsDropDown(mIvSetting);
    }

    private void initGroupSetting() {
        TextView mTvRightTitle = new TextView(this);
        int def_padding = UIUtil.getDimen(com.garleza.message.R.dimen.def_padding);
        mTvRightTitle.setPadding(def_padding, 0, def_padding, 0);
        mTvRightTitle.setGravity(Gravity.CENTER_VERTICAL);
        mTvRightTitle.setText(com.garleza.message.R.string.ui_setting);
        mTvRightTitle.setTextColor(UIUtil.getColor(com.garleza.message.R.color.ui_white));
        mTvRightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mChatType == EaseConstant.CHATTYPE_GROUP) {
                    ChatSettingActivity.startActivity(ChatActivity.this, mToChatUsername, 1);
                }
            }
        });

        // MATCH_PARENT height makes the text span the full title bar height at the right edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.RIGHT;
        mFlTitle.addView(mTvRightTitle, params);
    }

    @Override
    public void saveMessageSuccess() {

    }

    @Override
    public void saveMessageFailed() {

    }

    @Override
    public void onGroupMemberInfo(int size) {
        // The title uses whatever mGroupName held when the count arrives, as set earlier by
        // initGroupTitle.
        setChatTitle(mGroupName, size);
    }

    public void setChatTitle(String title, int memberSize) {
        mTvTitle.setText(StringUtil.getNotNullString(title));
        // For example, a size of 12 displays as （12）.
        mTvMemberNum.setText(String.format("（%s）", memberSize));
    }

    @Override
    public void initChatState(boolean isAdd) {
        // true stores BLACK_IN and false BLACK_OUT; since the callbacks only store these two
        // values, mChatState never returns to zero and later clicks skip the check.
        mChatState = isAdd ? BLACK_IN : BLACK_OUT;
        showOptionPpw();
    }

    @Override
    public void setChatStateSuccess(boolean isAdd) {
        mChatState = isAdd ? BLACK_IN : BLACK_OUT;
    }

    @Override
    public void initGroupTitle(String groupName) {
        mGroupName = groupName;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // 保证只有一个聊天页面
        String username = intent.getStringExtra("chatUserId");
        // The same peer keeps this screen with default handling; a different peer, or a missing
        // extra, finishes this activity and starts a new one with the incoming intent, so only one
        // chat screen stays open.
        if (mToChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected int getFragmentContentId() {
        return com.garleza.message.R.id.container;
    }

    @OnClick(R2.id.iv_back)
    void backClick(View view) {
        InputMethodUtil.hideSoftInputMethod(view);
        onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful settings return with no data closes the chat; otherwise any new group name
        // updates the title fields and member info is reloaded. Any other result is forwarded to
        // the fragment.
        if (requestCode == REQUEST_CODE_SETTING && resultCode == RESULT_OK) {
            //无返回数据时直接结束当前界面
            if(data == null){
                finish();
                return;
            }
            if(data.getStringExtra("groupName")!=null){
                mTitle=data.getStringExtra("groupName");
                mChatFragment.mToUserName=mTitle;
            }
            mPresenter.getGroupMemberInfo(mToChatUsername);
        } else {
            if (mChatFragment != null)
                mChatFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first; when this is the only activity in the task, the "main"
        // route is then started.
        mChatFragment.onBackPressed();
        if (EasyUtils.isSingleActivity(this)) {
            RouterUtil.startActivity(this, "main");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The popup is destroyed and its reference dropped so a later showOptionPpw would rebuild
        // it.
        if (mPopUtil != null) {
            mPopUtil.destory();
            mPopUtil = null;
        }

        mChatFragment = null;
    }

}
