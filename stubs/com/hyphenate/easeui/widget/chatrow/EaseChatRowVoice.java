// Stand-in for EaseUI: a voice message row; a tap plays the recording.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.media.MediaPlayer;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMVoiceMessageBody;

import java.io.IOException;

public class EaseChatRowVoice extends EaseChatRow {
    private TextView lengthView;

    public EaseChatRowVoice(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        lengthView = new TextView(context);
        bubbleLayout.addView(lengthView);
    }

    @Override
    protected void onFindViewById() {
    }

    @Override
    protected void onSetUpView() {
        lengthView.setText(((EMVoiceMessageBody) message.getBody()).getLength() + "''");
    }

    @Override
    protected void onBubbleClick() {
        EMVoiceMessageBody body = (EMVoiceMessageBody) message.getBody();
        MediaPlayer player = new MediaPlayer();
        try {
            // A received voice streams from its remote URL; EaseUI plays the downloaded local file
            // and stops any other voice first.
            player.setDataSource(message.direct() == EMMessage.Direct.SEND ? body.getLocalUrl() : body.getRemoteUrl());
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.prepare();
            player.start();
        } catch (IOException e) {
            player.release();
        }
    }
}
