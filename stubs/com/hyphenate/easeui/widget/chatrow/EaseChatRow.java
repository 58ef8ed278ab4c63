// Stand-in for EaseUI (the served kit needs AndroidX): one chat row built in code, with the time,
// the sender's name in group chats and a bubble aligned by direction. Subclasses fill the bubble.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.model.styles.EaseMessageListItemStyle;
import com.hyphenate.easeui.ui.EaseMessageListItemClickListener;

/**
 * Rows here have no avatar, send status or resend button, which EaseUI's rows show, and colour the
 * bubble instead of using bubble images.
 */
public abstract class EaseChatRow extends LinearLayout {
    /**
     * Rows further apart than this show their time.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    protected final Context context;
    protected final LayoutInflater inflater;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected EaseMessageListItemClickListener itemClickListener;
    protected TextView timeStampView;
    protected TextView usernickView;
    protected FrameLayout bubbleLayout;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.message = message;
        this.position = position;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding / 2, padding, padding / 2);
        timeStampView = new TextView(context);
        timeStampView.setGravity(Gravity.CENTER);
        addView(timeStampView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        usernickView = new TextView(context);
        addView(usernickView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bubbleLayout = new FrameLayout(context);
        bubbleLayout.setPadding(padding, padding, padding, padding);
        addView(bubbleLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        bubbleLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener == null || !itemClickListener.onBubbleClick(EaseChatRow.this.message)) {
                    onBubbleClick();
                }
            }
        });
        onInflateView();
        onFindViewById();
    }

    public void setUpView(EMMessage message, int position, EaseMessageListItemClickListener itemClickListener, EaseMessageListItemStyle itemStyle) {
        this.message = message;
        this.position = position;
        this.itemClickListener = itemClickListener;
        boolean send = message.direct() == EMMessage.Direct.SEND;
        int gravity = send ? Gravity.END : Gravity.START;
        ((LayoutParams) bubbleLayout.getLayoutParams()).gravity = gravity;
        ((LayoutParams) usernickView.getLayoutParams()).gravity = gravity;
        bubbleLayout.setBackgroundColor(send ? Color.rgb(0xA0, 0xE7, 0x5A) : Color.WHITE);

        EMMessage previous = position > 0 ? (EMMessage) adapter.getItem(position - 1) : null;
        // A time shows after a five-minute gap here; EaseUI hides it only within a much shorter
        // interval and writes it relative to today.
        if (previous == null || message.getMsgTime() - previous.getMsgTime() > TIME_GAP) {
            timeStampView.setText(DateFormat.format("MM-dd HH:mm", message.getMsgTime()));
            timeStampView.setVisibility(VISIBLE);
        } else {
            timeStampView.setVisibility(GONE);
        }
        boolean showNick = !send && itemStyle != null && itemStyle.isShowUserNick();
        usernickView.setText(message.getFrom());
        usernickView.setVisibility(showNick ? VISIBLE : GONE);
        onSetUpView();
    }

    /**
     * Puts the row's content into bubbleLayout.
     */
    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    /**
     * Shows the current message.
     */
    protected abstract void onSetUpView();

    protected void onBubbleClick() {
    }
}
