// Stand-in for EaseUI: clicks on a chat row's bubble; true means handled.
package com.hyphenate.easeui.ui;

import com.hyphenate.chat.EMMessage;

public interface EaseMessageListItemClickListener {
    boolean onBubbleClick(EMMessage message);
}
