// Stand-in for EaseUI: a big-expression row; the kit's expression pictures are not shipped here, so
// it shows the expression's name.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;

import com.hyphenate.chat.EMMessage;

public class EaseChatRowBigExpression extends EaseChatRowText {

    public EaseChatRowBigExpression(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }
}
