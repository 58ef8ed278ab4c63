/*
 * SpannableStringBuilder whose append methods return MySpannable for chaining; the varargs form
 * applies each non-null span only to the range just appended.
 */
package com.garleza.ui.views.text;

import android.text.Spanned;
import android.text.SpannableStringBuilder;

/**
 * 可链式拼接带样式文本：new MySpannable("共").append("3", colorSpan).append("个")
 */
public class MySpannable extends SpannableStringBuilder {

    public MySpannable() {
        super();
    }

    /**
     * @param spans 作用于整段 text 的样式
     */
    public MySpannable(CharSequence text, Object... spans) {
        super();
        append(text, spans);
    }

    /**
     * 追加 text，spans 只作用于追加的这段文本
     */
    public MySpannable append(CharSequence text, Object... spans) {
        int start = length();
        super.append(text);
        if (spans != null) {
            for (Object span : spans) {
                if (span != null) {
                    // Exclusive at both ends, so text later inserted at the boundaries does not
                    // take the span.
                    setSpan(span, start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return this;
    }

    @Override
    public MySpannable append(CharSequence text) {
        super.append(text);
        return this;
    }
}
