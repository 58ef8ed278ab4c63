/*
 * Builder that holds one pending text and its spans and commits them to a MySpannable only when
 * the next append() or create() calls flush(). flush adds the pending text with all collected
 * spans and then clears both, so each style call affects only the current segment.
 */
package com.garleza.ui.views.text;

import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import com.garleza.ui.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分段设置样式的文本：getBuilder("a").setTextSize(14).append("b").setForegroundColor(c).create()，
 * 样式作用于最近一次 getBuilder/append 的文本
 */
public class SpannableStringUtil {

    public static Builder getBuilder(String text) {
        return new Builder(text);
    }

    public static class Builder {
        private final MySpannable mSpannable = new MySpannable();
        private CharSequence mText;
        private final List<Object> mSpans = new ArrayList<>();

        private Builder(String text) {
            mText = text;
        }

        /**
         * 字号（dp）
         */
        public Builder setTextSize(int size) {
            // true means the size is in dip.
            mSpans.add(new AbsoluteSizeSpan(size, true));
            return this;
        }

        public Builder setForegroundColorRes(@ColorRes int colorRes) {
            // The resource is resolved through ViewUtil.getColor.
            return setForegroundColor(ViewUtil.getColor(colorRes));
        }

        public Builder setForegroundColor(@ColorInt int color) {
            mSpans.add(new ForegroundColorSpan(color));
            return this;
        }

        /**
         * 开始新的一段文本
         */
        public Builder append(String text) {
            flush();
            mText = text;
            return this;
        }

        public MySpannable create() {
            flush();
            // Later calls return the same instance, with nothing further added.
            return mSpannable;
        }

        private void flush() {
            // A null pending text is skipped and its collected spans are dropped.
            if (mText != null) {
                mSpannable.append(mText, mSpans.toArray());
            }
            mText = null;
            mSpans.clear();
        }
    }
}
