/*
 * Answers the chat library's settings queries; the message argument is ignored, so every
 * notification depends only on the saved switch.
 */
package com.garleza.message.home;

import com.garleza.model.util.SpUtil;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;

/**
 * 聊天设置：新消息按通知开关提醒，语音用扬声器播放
 */
public class MsgSettingProfileProvider implements EaseUI.EaseSettingsProvider {

    @Override
    public boolean isMsgNotifyAllowed(EMMessage message) {
        return SpUtil.isOpenNotice();
    }

    @Override
    public boolean isSpeakerOpened() {
        return true;
    }
}
