/*
 * Provides a dialog pinned to the screen bottom at full width, plus a builder that turns a list of
 * text items into stacked rows inside it. build creates a fresh dialog each call, and its rows
 * report taps with their index and text to the listener, which alone decides whether to close it.
 */
package com.garleza.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garleza.ui.R;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出、铺满宽度的对话框
 */
public class UIBottomSheetDialog extends Dialog {

    public UIBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
        Window window = getWindow();
        if (window != null) {
            // Anchors the window to the lower edge; the animation style gives it the sheet's enter
            // and exit motion.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.ui_bottom_sheet_anim);
        }
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 内容铺满屏幕宽度
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 底部列表：每项一行文字（可带图标和颜色），点击交给 OnSheetItemClickListener，由它决定是否关闭
     */
    public static class BottomListSheetBuilder {

        private final Context mContext;
        private final List<Item> mItems = new ArrayList<>();
        private int mImageGravity = Gravity.CENTER;
        private OnSheetItemClickListener mListener;

        public BottomListSheetBuilder(Context context) {
            mContext = context;
        }

        public BottomListSheetBuilder addItem(String text) {
            // Uses no image and the ui_black_3f color; imageRes 0 is what build treats as having
            // no icon.
            return addItem(0, text, ViewUtil.getColor(R.color.ui_black_3f));
        }

        public BottomListSheetBuilder addItem(String text, @ColorInt int textColor) {
            return addItem(0, text, textColor);
        }

        public BottomListSheetBuilder addItem(@DrawableRes int imageRes, String text, @ColorInt int textColor) {
            mItems.add(new Item(imageRes, text, textColor));
            return this;
        }

        public BottomListSheetBuilder addItemRes(@StringRes int text) {
            return addItem(mContext.getString(text));
        }

        /**
         * 图标和文字整体的对齐方式，默认居中
         */
        public BottomListSheetBuilder setImageGravity(int gravity) {
            mImageGravity = gravity;
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            mListener = listener;
            return this;
        }

        public UIBottomSheetDialog build() {
            final UIBottomSheetDialog dialog = new UIBottomSheetDialog(mContext);
            LinearLayout list = new LinearLayout(mContext);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(ViewUtil.getColor(R.color.ui_line));
            // Row height 50dp and side padding 15dp go through DisplayUtil, e.g. at density 3 they
            // become 150px and 45px.
            int height = DisplayUtil.dip2px(50);
            int padding = DisplayUtil.dip2px(15);
            for (int i = 0; i < mItems.size(); i++) {
                final Item item = mItems.get(i);
                final int position = i;
                TextView view = new TextView(mContext);
                view.setText(item.text);
                view.setTextColor(item.textColor);
                view.setTextSize(16);
                // OR-ing CENTER_VERTICAL keeps text vertically centred whatever horizontal gravity
                // was set, e.g. Gravity.LEFT gives left-aligned, vertically centred rows.
                view.setGravity(mImageGravity | Gravity.CENTER_VERTICAL);
                view.setPadding(padding, 0, padding, 0);
                view.setBackgroundColor(ViewUtil.getColor(R.color.ui_white));
                if (item.imageRes != 0) {
                    Drawable drawable = ViewUtil.getDrawable(item.imageRes);
                    // setCompoundDrawables draws at the drawable's current bounds, not its
                    // intrinsic size, so the icon appears only if those bounds were set.
                    view.setCompoundDrawables(drawable, null, null, null);
                    view.setCompoundDrawablePadding(DisplayUtil.dip2px(8));
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The builder's listener field is read at click time, so one set after
                        // build still applies; with none set, taps do nothing and the dialog stays
                        // open.
                        if (mListener != null) {
                            mListener.onClick(dialog, v, position, item.text);
                        }
                    }
                });
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                // Each row after the first gets a 1px top margin, letting the list's ui_line
                // background show through as a divider; three items give two dividers.
                lp.topMargin = i == 0 ? 0 : 1;
                list.addView(view, lp);
            }
            // Goes through the overridden setContentView, so the list fills the width.
            dialog.setContentView(list);
            return dialog;
        }

        private static class Item {
            final int imageRes;
            final String text;
            final int textColor;

            Item(int imageRes, String text, int textColor) {
                this.imageRes = imageRes;
                this.text = text;
                this.textColor = textColor;
            }
        }

        /**
         * Gets the dialog so the handler can dismiss it, plus the tapped row and its index in add
         * order.
         */
        public interface OnSheetItemClickListener {
            /**
             * @param tag 该项的文字
             */
            void onClick(UIBottomSheetDialog dialog, View itemView, int position, String tag);
        }
    }
}
