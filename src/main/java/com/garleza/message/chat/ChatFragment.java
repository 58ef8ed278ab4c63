/*
 * Runs one chat screen on Hyphenate. init reads the peer id, nick, avatar and chat type from the
 * host activity's intent, binds the message list, registers the extend-menu items and a message
 * listener, and may send an initial text. Every outgoing message goes through sendMessage, whether
 * it comes from text, voice or expression input or from an activity result (album, camera,
 * location, form, file). sendMessage tags the chat type and the peer attributes and then refreshes
 * the list. The host activity must implement ChatContract.View. onDestroyView removes the listener
 * and detaches the presenter.
 */
package com.garleza.message.chat;

import android.content.Intent;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.fragment.BaseFragment;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.message.MessageUtil;
import com.garleza.message.MessageValue;
import com.garleza.message.R;
import com.garleza.message.R2;
import com.garleza.message.activity.MapLocationListActivity;
import com.garleza.takephotoview.TakePhotoViewUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;

import java.util.List;

/**
 * 聊天消息列表与输入，发送文字、语音、表情、图片、位置、表单和文件
 */
public class ChatFragment extends BaseFragment {
    /**
     * These item ids are registered with the input menu and switched on in its click listener;
     * ITEM_FILE is handled by the default branch.
     */
    private static final int ITEM_PICTURE = 1;
    private static final int ITEM_LOCATION = 2;
    private static final int ITEM_FORM = 3;
    private static final int ITEM_FILE = 4;

    /**
     * Request codes matched in onActivityResult. Album and camera results both come from the image
     * dialog.
     */
    private static final int REQUEST_ALBUM = 101;
    private static final int REQUEST_CAMERA = 102;
    private static final int REQUEST_LOCATION = 103;
    private static final int REQUEST_FORM = 104;
    private static final int REQUEST_FILE = 105;

    @BindView(R2.id.message_list)
    ChatMessageList messageList;
    @BindView(R2.id.voice_recorder)
    EaseVoiceRecorderView mVoiceRecorder;
    @BindView(R2.id.input_menu)
    EaseChatInputMenu inputMenu;
    @BindView(R2.id.public_card_view)
    CardView public_card_view;
    @BindView(R2.id.ic_notice)
    ImageView ic_notice;
    @BindView(R2.id.noticeTitle)
    TextView noticeTitle;
    @BindView(R2.id.noticeContent)
    TextView noticeContent;

    /**
     * 聊天对象昵称，群聊为群名
     */
    String mToUserName;
    /**
     * The conversation id. It is used as the recipient of every created message and as the filter
     * for incoming messages.
     */
    private String mToChatUsername;
    private String mToUserPic;
    /**
     * Parsed from the "chatType" string extra, with CHATTYPE_SINGLE passed as the fallback.
     */
    private int mChatType;
    private ChatPresenter mPresenter;
    /**
     * Must be set before init runs, or onCreated is never called.
     */
    private FragmentCreateListener mFragmentCreateListener;

    /**
     * Refreshes the list once per batch if any message belongs to this conversation. messageList
     * is checked in case no view is bound when the callback arrives.
     */
    private final EMMessageListener mMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (TextUtils.equals(message.conversationId(), mToChatUsername) && messageList != null) {
                    messageList.refreshSelectLast();
                    break;
                }
            }
        }

        // Command, read, delivery, recall and change events are ignored on this screen.
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {
        }
    };

    public static ChatFragment newInstance() {
        return new ChatFragment();
    }

    public void setFragmentCreateListener(FragmentCreateListener listener) {
        mFragmentCreateListener = listener;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_fragment_chat;
    }

    @Override
    protected void init() {
        // All chat parameters come from the host activity's intent, not from fragment arguments.
        Intent intent = mActivity.getIntent();
        mToChatUsername = intent.getStringExtra("chatUserId");
        mToUserName = intent.getStringExtra("chatUserNick");
        mToUserPic = intent.getStringExtra("chatUserPic");
        mChatType = FormatUtil.parseInt(intent.getStringExtra("chatType"), EaseConstant.CHATTYPE_SINGLE);
        mPresenter = new ChatPresenter();
        // The cast throws if the host activity does not implement ChatContract.View.
        mPresenter.attach((ChatContract.View) mActivity);

        // Must run before refreshSelectLast, because the list's adapter is created here.
        messageList.init(mToChatUsername, mChatType);
        // Only the text "true" (in any letter case) hides the form and file items. A missing or
        // other value shows them.
        initExtendMenu(Boolean.parseBoolean(intent.getStringExtra(ChatActivity.HIDE_FORM)));
        // Paired with removeMessageListener in onDestroyView so the listener does not outlive the
        // view.
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);
        messageList.refreshSelectLast();
        // Called after the views and menu are ready, so the host can use getInputMenu or
        // getVoiceRecorderView.
        if (mFragmentCreateListener != null) {
            mFragmentCreateListener.onCreated();
        }
        // 建群时带入的第一条消息
        String message = intent.getStringExtra("message");
        // An empty or missing extra sends nothing.
        if (!TextUtils.isEmpty(message)) {
            sendTextMessage(message);
        }
    }

    private void initExtendMenu(boolean hideForm) {
        EaseChatInputMenu.EaseChatExtendMenuItemClickListener listener = new EaseChatInputMenu.EaseChatExtendMenuItemClickListener() {
            @Override
            public void onClick(int itemId, android.view.View view) {
                // The default branch handles ITEM_FILE and any id not listed.
                switch (itemId) {
                    case ITEM_PICTURE:
                        // The dialog allows one image. Its result returns under REQUEST_ALBUM or
                        // REQUEST_CAMERA.
                        TakePhotoViewUtil.createSelectedImageDialog(mActivity, null, 1, REQUEST_ALBUM, REQUEST_CAMERA).show();
                        break;
                    case ITEM_LOCATION:
                        MapLocationListActivity.startActivityForResult(mActivity, REQUEST_LOCATION);
                        break;
                    case ITEM_FORM:
                        startForm("1", REQUEST_FORM);
                        break;
                    default:
                        startForm("2", REQUEST_FILE);
                        break;
                }
            }
        };
        inputMenu.registerExtendMenuItem("图片", 0, ITEM_PICTURE, listener);
        inputMenu.registerExtendMenuItem("位置", 0, ITEM_LOCATION, listener);
        // The form and file items are skipped when hideForm is true, leaving only the picture and
        // location items.
        if (!hideForm) {
            inputMenu.registerExtendMenuItem("表单", 0, ITEM_FORM, listener);
            inputMenu.registerExtendMenuItem("文件", 0, ITEM_FILE, listener);
        }
    }

    /**
     * 表单助手 type 1 发表单，2 文件箱
     */
    private void startForm(String type, int requestCode) {
        // Opens the "qdDefH5Form" route with the peer's id and name. The choice comes back to
        // onActivityResult under requestCode.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("type", type);
        bundle.putString("toUserId", mToChatUsername);
        bundle.putString("toUserName", mToUserName);
        RouterUtil.startActivityForResult(mActivity, "qdDefH5Form", bundle, requestCode);
    }

    public EaseChatInputMenu getInputMenu() {
        return inputMenu;
    }

    public EaseVoiceRecorderView getVoiceRecorderView() {
        return mVoiceRecorder;
    }

    public void sendTextMessage(String content) {
        sendMessage(EMMessage.createTxtSendMessage(content, mToChatUsername));
        // Only plain text is also saved through the presenter, with type 1. Voice, expression,
        // image and other messages are not.
        mPresenter.saveMessage(content, 1, mChatType, mToUserName, mToChatUsername, null);
    }

    public void sendVoiceMessage(String filePath, int length) {
        sendMessage(EMMessage.createVoiceSendMessage(filePath, length, mToChatUsername));
    }

    public void sendBigExpressionMessage(String name, String identityCode) {
        // A big expression travels as a text of the form "[name]". The two attributes let the
        // receiver show the expression instead.
        EMMessage message = EMMessage.createTxtSendMessage("[" + name + "]", mToChatUsername);
        message.setAttribute(EaseConstant.MESSAGE_ATTR_IS_BIG_EXPRESSION, true);
        message.setAttribute(EaseConstant.MESSAGE_ATTR_EXPRESSION_ID, identityCode);
        sendMessage(message);
    }

    private void sendMessage(EMMessage message) {
        // The group flag must be set before sending, or the message is sent as a single chat.
        if (mChatType == EaseConstant.CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        // 双方头像昵称存入扩展字段，会话列表和搜索据此显示
        MessageUtil.setMessageExt(message);
        message.setAttribute(MessageValue.TO_USER_ID, mToChatUsername);
        // Null nick and avatar are stored as empty strings so the attribute is always present.
        message.setAttribute(MessageValue.TO_USER_NICK, mToUserName == null ? "" : mToUserName);
        message.setAttribute(MessageValue.TO_USER_PIC, mToUserPic == null ? "" : mToUserPic);
        // Both success and error refresh the list so the row's send status updates.
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                refresh();
            }

            @Override
            public void onError(int code, String error) {
                refresh();
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
        // An immediate refresh shows the message while it is still being sent.
        refresh();
    }

    private void refresh() {
        if (messageList != null) {
            messageList.refreshSelectLast();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without data sends nothing.
        if (resultCode != BaseFragment.RESULT_OK || data == null) {
            return;
        }
        EMMessage message;
        switch (requestCode) {
            case REQUEST_ALBUM:
                // Takes the first picked path, since the dialog limits the pick to one image.
                message = EMMessage.createImageSendMessage(TakePhotoViewUtil.getImagePickersPath(data, true).get(0).path, false, mToChatUsername);
                break;
            case REQUEST_CAMERA:
                message = EMMessage.createImageSendMessage(TakePhotoViewUtil.getCameraResultPath(data, true).path, false, mToChatUsername);
                break;
            case REQUEST_LOCATION:
                // Latitude and longitude default to 0 when the extras are missing. The place title
                // is stored separately as MAP_TITLE.
                message = EMMessage.createLocationSendMessage(data.getDoubleExtra("latitude", 0), data.getDoubleExtra("longitude", 0),
                        data.getStringExtra("address"), mToChatUsername);
                message.setAttribute(MessageValue.MAP_TITLE, data.getStringExtra("title"));
                break;
            case REQUEST_FORM:
                // A form result without FORM_URL is dropped.
                if (data.getStringExtra(MessageValue.FORM_URL) == null) {
                    return;
                }
                message = EMMessage.createTxtSendMessage("[表单]" + data.getStringExtra(MessageValue.FORM_TITLE), mToChatUsername);
                message.setAttribute(MessageValue.IS_FORM, "1");
                // Copies the five form extras into attributes that ChatRowForm reads back. A
                // missing extra is copied as null.
                for (String key : new String[]{MessageValue.FORM_TYPE, MessageValue.FORM_TYPE_URL, MessageValue.FORM_TITLE, MessageValue.FORM_URL, MessageValue.FORM_CONTENT}) {
                    message.setAttribute(key, data.getStringExtra(key));
                }
                break;
            case REQUEST_FILE:
                // 文件箱选中的文件：标题为文件名，链接为文件地址，内容为大小
                if (data.getStringExtra(MessageValue.FORM_URL) == null) {
                    return;
                }
                // File results reuse the FORM_ extras: title to DOC_NAME, URL to DOC_URL and
                // content to DOC_SIZE, which ChatRowFile displays.
                message = EMMessage.createTxtSendMessage("[文件]" + data.getStringExtra(MessageValue.FORM_TITLE), mToChatUsername);
                message.setAttribute(MessageValue.IS_DOC, "1");
                message.setAttribute(MessageValue.DOC_NAME, data.getStringExtra(MessageValue.FORM_TITLE));
                message.setAttribute(MessageValue.DOC_URL, data.getStringExtra(MessageValue.FORM_URL));
                message.setAttribute(MessageValue.DOC_SIZE, data.getStringExtra(MessageValue.FORM_CONTENT));
                break;
            default:
                return;
        }
        // Every branch that did not return leaves a message here, so every result goes through the
        // same tagging and refresh.
        sendMessage(message);
    }

    /**
     * ChatActivity 不调 super，由这里结束页面
     */
    public void onBackPressed() {
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        // Removed first so no incoming message triggers a refresh during teardown.
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        if (messageList != null) {
            // Releases the adapter held by the list.
            messageList.destory();
        }
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroyView();
    }

    public interface FragmentCreateListener {
        void onCreated();
    }
}
