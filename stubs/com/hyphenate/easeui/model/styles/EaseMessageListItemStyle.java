// Stand-in for EaseUI: how chat rows look; group chats show the sender's nick.
package com.hyphenate.easeui.model.styles;

public class EaseMessageListItemStyle {
    private final boolean showUserNick;

    public EaseMessageListItemStyle(boolean showUserNick) {
        this.showUserNick = showUserNick;
    }

    public boolean isShowUserNick() {
        return showUserNick;
    }
}
