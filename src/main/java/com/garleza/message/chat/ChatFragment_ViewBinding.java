/*
 * Fills ChatFragment's message list, voice recorder, input menu and permission-notice fields from
 * views under the given root, and nulls them all again in unbind. Unlike the activity binding it
 * registers no click listeners and offers only the two-argument constructor, so the caller must
 * supply the fragment's root view.
 */
package com.garleza.message.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseVoiceRecorderView;
import com.garleza.message.R;

public class ChatFragment_ViewBinding implements Unbinder {
  private ChatFragment target;

  @UiThread
  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent or the view has another class, so the root view must
    // contain all seven ids.
    target.messageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'messageList'", ChatMessageList.class);
    target.mVoiceRecorder = Utils.findRequiredViewAsType(source, R.id.voice_recorder, "field 'mVoiceRecorder'", EaseVoiceRecorderView.class);
    target.inputMenu = Utils.findRequiredViewAsType(source, R.id.input_menu, "field 'inputMenu'", EaseChatInputMenu.class);
    target.public_card_view = Utils.findRequiredViewAsType(source, R.id.public_card_view, "field 'public_card_view'", CardView.class);
    target.ic_notice = Utils.findRequiredViewAsType(source, R.id.ic_notice, "field 'ic_notice'", ImageView.class);
    target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.noticeTitle, "field 'noticeTitle'", TextView.class);
    target.noticeContent = Utils.findRequiredViewAsType(source, R.id.noticeContent, "field 'noticeContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatFragment target = this.target;
    // Clearing the target first makes a second unbind call throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageList = null;
    target.mVoiceRecorder = null;
    target.inputMenu = null;
    target.public_card_view = null;
    target.ic_notice = null;
    target.noticeTitle = null;
    target.noticeContent = null;
  }
}
