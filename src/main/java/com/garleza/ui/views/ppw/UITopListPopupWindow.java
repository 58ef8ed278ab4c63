/*
 * Shows a full-screen popup below an anchor view, holding an optional arrow image above a vertical
 * RecyclerView list. Builder gathers the rows, check icon, arrow side, an optional outside adapter
 * and an item listener, and build hands it to the constructor, whose init sets up the arrow, the
 * list and the click forwarding. A click that reaches the content view itself dismisses the
 * window, while item clicks go to the listener and leave the window open. The show overloads
 * anchor the window and, for the built-in adapter, mark one row with the check icon or replace all
 * rows with plain strings.
 */
package com.garleza.ui.views.ppw;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.ui.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.BasePopupWindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * 利用recyclerview的顶部指向的窗口
 */
public class UITopListPopupWindow extends BasePopupWindow
        implements View.OnClickListener {
    /**
     * Either the adapter from Builder.setAdapter or a MyAdapter built from the builder rows; the
     * chosen-row marking in the show methods only applies to a MyAdapter.
     */
    private BaseLoadAdapter mAdapter;
    /**
     * Row to mark with the check icon. It starts at 0 and show(view, data) passes whatever value
     * was stored last, so without an earlier choice the first row gets the icon when one is set.
     */
    private int mChoosePosition;

    /**
     * The popup is passed to the listener because item clicks do not close it; the listener
     * decides whether to dismiss.
     */
    public interface OnItemClickListener {
        /**
         * 窗口列表点击条目
         *
         * @param ppw     UITopListPopupWindow
         * @param adapter BaseQuickAdapter
         * @param view    View
         * @param i       position
         */
        void onItemClick(PopupWindow ppw, BaseQuickAdapter adapter, View view, int i);
    }

    public UITopListPopupWindow(Builder builder) {
        super(View.inflate(builder.mActivity, R.layout.ui_ppw_top, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ColorDrawable cd = new ColorDrawable(ViewUtil.getColor(R.color.ui_def_transparent));
        setBackgroundDrawable(cd);
        setOutsideTouchable(true);
        // init reads views from the content view that super inflated, so it has to run after the
        // super call.
        init(builder);
    }

    private void init(Builder builder) {
        View contentView = getContentView();
        // TOP_ARROW_NO hides the arrow, TOP_ARROW_LEFT puts it at the left, and every other value,
        // including the default 0 (TOP_ARROW_RIGHT), puts it at the right.
        int position = builder.mTopArrowPosition;
        View ivTop = contentView.findViewById(R.id.iv_top);
        ivTop.setVisibility(position == Builder.TOP_ARROW_NO ? View.GONE : View.VISIBLE);
        // The cast requires iv_top to sit directly in a LinearLayout in ui_ppw_top; otherwise this
        // throws ClassCastException.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ivTop.getLayoutParams();
        params.gravity = position == Builder.TOP_ARROW_LEFT ? Gravity.LEFT : Gravity.RIGHT;

        // Clicks that land on the content view rather than on a row reach onClick, which dismisses
        // the window.
        contentView.setOnClickListener(this);

        RecyclerView rvPpw = (RecyclerView) contentView.findViewById(R.id.rv_ppw);
        rvPpw.setLayoutManager(new LinearLayoutManager(builder.mActivity, LinearLayoutManager.VERTICAL, false));
        rvPpw.setHasFixedSize(true);
        // An outside adapter replaces MyAdapter completely, so rows added with addItem and the
        // check icon are then not shown.
        mAdapter = builder.mOutAdapter;
        if (mAdapter == null)
            mAdapter = new MyAdapter(builder);
        rvPpw.setAdapter(mAdapter);

        // The listener is read once here, so changing the Builder after build has no effect on
        // this window.
        final OnItemClickListener onItemClickListener = builder.mOnItemClickListener;
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Without a listener a row click does nothing and the window stays open.
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(UITopListPopupWindow.this, adapter, view, position);

            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    public void show(View view) {
        showAsDropDown(view);
    }

    /**
     * notifyDataSetChanged rebinds every row, which both adds the icon to the new row and removes
     * it from the previous one.
     */
    public void show(View view, int choosePosition) {
        mChoosePosition = choosePosition;
        if (mAdapter != null && mAdapter instanceof MyAdapter) {
            ((MyAdapter) mAdapter).setChoosePosition(mChoosePosition);
            mAdapter.notifyDataSetChanged();
        }
        showAsDropDown(view);
    }

    /**
     * The position must be stored before delegating, since show(view, data) reads mChoosePosition
     * when it rebuilds the rows.
     */
    public void show(View view, List<String> data, int choosePosition) {
        mChoosePosition = choosePosition;
        show(view, data);
    }

    public void show(View view, List<String> data) {
        InputMethodUtil.hideSoftInputMethod(view);
        showAsDropDown(view);
        if (mAdapter != null) {
            // Each string becomes a text-only row, and null data gives an empty list, clearing the
            // popup. An outside adapter receives the same PpwListItemData rows.
            ArrayList<Builder.PpwListItemData> itemData = new ArrayList<>();
            if (data != null) {
                for (String s : data) {
                    itemData.add(new Builder.PpwListItemData(s));
                }
            }
            if (mAdapter instanceof MyAdapter)
                ((MyAdapter) mAdapter).setChoosePosition(mChoosePosition);
            // replaceData rebinds the rows, so the choose position set just above takes effect in
            // the same pass.
            mAdapter.replaceData(itemData);
        }
    }

    /**
     * Fluent configuration whose private fields the window constructor and MyAdapter read
     * directly; each setter returns the builder for chaining.
     */
    public static class Builder {
        public static final int TOP_ARROW_NO = -1;
        public static final int TOP_ARROW_RIGHT = 0;
        public static final int TOP_ARROW_LEFT = 1;
        private final ArrayList<PpwListItemData> mItems;
        private Activity mActivity;
        /**
         * -1 means no check icon is drawn on the chosen row.
         */
        private int mCheckIconRes = -1;
        private BaseLoadAdapter mOutAdapter;
        private int mTopArrowPosition;
        private OnItemClickListener mOnItemClickListener;

        public Builder(Activity activity) {
            this.mActivity = activity;
            mItems = new ArrayList<>();
        }

        /**
         * Rows are appended in call order, which becomes the list order; the resource overloads
         * resolve their strings at the moment they are called.
         */
        public Builder addItem(String text) {
            mItems.add(new PpwListItemData(text));
            return this;
        }

        public Builder addItemRes(@StringRes int text) {
            mItems.add(new PpwListItemData(ViewUtil.getResources().getString(text)));
            return this;
        }

        public Builder setCheckIconRes(@DrawableRes int res) {
            mCheckIconRes = res;
            return this;
        }

        public Builder addItem(@DrawableRes int imageRes, @StringRes int text) {
            mItems.add(new PpwListItemData(imageRes, ViewUtil.getResources().getString(text)));
            return this;
        }

        public Builder addItem(@DrawableRes int imageRes, String text) {
            mItems.add(new PpwListItemData(imageRes, text));
            return this;
        }

        public Builder addItem(Drawable image, String text) {
            mItems.add(new PpwListItemData(image, text));
            return this;
        }

        public Builder addItem(String text, @ColorRes int textColor) {
            mItems.add(new PpwListItemData(text, textColor));
            return this;
        }

        public Builder addItem(@DrawableRes int imageRes, String text, @ColorRes int textColor) {
            mItems.add(new PpwListItemData(imageRes, text, textColor));
            return this;
        }

        public Builder setAdapter(BaseLoadAdapter outAdapter) {
            this.mOutAdapter = outAdapter;
            return this;
        }

        public Builder setTopArrowPosition(int topArrowPosition) {
            this.mTopArrowPosition = topArrowPosition;
            return this;
        }

        public Builder setOnItemClickListener(@Nullable OnItemClickListener listener) {
            this.mOnItemClickListener = listener;
            return this;
        }

        public UITopListPopupWindow build() {
            return new UITopListPopupWindow(this);
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface TopArrowPosition {

        }

        /**
         * Data for one row: a set Drawable wins over imageResourceId, and -1 in imageResourceId or
         * textColor means none, so the row gets no icon or the default text colour.
         */
        private static class PpwListItemData {
            Drawable image = null;
            int imageResourceId = -1;
            String text;

            int textColor = -1;

            boolean isDisabled = false;

            public PpwListItemData(int imageResourceId,
                                   String text) {
                this.text = text;
                this.imageResourceId = imageResourceId;
            }

            public PpwListItemData(int imageResourceId,
                                   String text, @ColorRes int textColor) {
                this.text = text;
                this.imageResourceId = imageResourceId;
                this.textColor = textColor;
            }

            public PpwListItemData(Drawable image,
                                   String text) {
                this.image = image;
                this.text = text;
            }

            public PpwListItemData(Drawable image,
                                   String text, @ColorRes int textColor) {
                this.image = image;
                this.text = text;
                this.textColor = textColor;
            }

            public PpwListItemData(String text) {
                this.text = text;
            }

            public PpwListItemData(String text, @ColorRes int textColor) {
                this.text = text;
                this.textColor = textColor;
            }
        }
    }

    /**
     * Built-in adapter. Layout id 0 is passed because its rows come from onCreateDefViewHolder
     * rather than from a layout resource.
     */
    private class MyAdapter extends BaseLoadAdapter<Builder.PpwListItemData> {
        /**
         * -1 marks no row, so the check icon appears only after setChoosePosition.
         */
        private int mPosition = -1;
        private int mCheckRes;


        public MyAdapter(Builder builder) {
            super(0, builder.mItems);
            this.mCheckRes = builder.mCheckIconRes;
        }

        public void setChoosePosition(int position) {
            this.mPosition = position;
        }

        @Override
        protected void convert(BaseViewHolder helper, Builder.PpwListItemData item) {
            TextView tv = (TextView) helper.itemView;
            tv.setText(item.text);
            int textColor = item.textColor;
            // A set textColor is treated as a colour resource id and resolved here; -1 falls back
            // to ui_black_3f.
            if (textColor == -1) textColor = ViewUtil.getColor(R.color.ui_black_3f);
            else textColor = ViewUtil.getColor(textColor);
            tv.setTextColor(textColor);
            Drawable image = item.image;
            // The resource is loaded only when no Drawable was given.
            if (image == null && item.imageResourceId != -1) {
                image = ViewUtil.getDrawable(item.imageResourceId);
            }
            Drawable drawable = mCheckRes != -1 ? ViewUtil.getDrawable(mCheckRes) : null;
            // The check icon goes on the right side only for the row whose layout position equals
            // mPosition; all other rows pass null, so recycled rows lose a stale icon.
            tv.setCompoundDrawables(image, null, mPosition != helper.getLayoutPosition() ? null : drawable, null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Each row is a white TextView 60dp high with 10dp side padding; the 1dp bottom margin
            // leaves a gap between rows through which the background shows.
            TextView tv = new TextView(parent.getContext());
            tv.setCompoundDrawablePadding(DisplayUtil.dip2px(8f));
            tv.setBackgroundColor(0xffffffff);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(60f));
            layoutParams.bottomMargin = DisplayUtil.dip2px(1f);
            tv.setLayoutParams(layoutParams);
            int padding = DisplayUtil.dip2px(10f);
            tv.setPadding(padding, 0, padding, 0);
            tv.setGravity(Gravity.CENTER_VERTICAL);

            return new BaseViewHolder(tv);
        }

    }
}
