/*
 * Builds a full-screen multi-select list popup whose selection state lives in caller-supplied
 * ItemBean objects. Builder gathers the items and styling, and the constructor inflates the layout
 * and has init wire the title, a save button and a RecyclerView. Each row tap flips its item's
 * checked flag and rebinds only that row. The save button hands the builder's whole item list to
 * OnConfirmClickListener. show(List) replaces the builder's items before showing.
 */
package com.garleza.ui.views.ppw;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.ui.R;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.InputMethodUtil;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.BasePopupWindow;
import com.garleza.ui.views.TitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 多选listPPw
 */
public class UIMultiChooseListPopupWindow extends BasePopupWindow {
    /**
     * Holds the items and styling. Both the save callback and show(List) work on its mItems.
     */
    private Builder mBuilder;
    private BaseLoadAdapter<ItemBean> mAdapter;

    public UIMultiChooseListPopupWindow(Builder builder) {
        // MATCH_PARENT for both sizes plus focusable true makes the window cover the whole screen
        // and take focus.
        super(View.inflate(builder.mActivity, R.layout.ui_ppw_multi_choose_list, null),
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        /* 透明背景 */
        ColorDrawable cd = new ColorDrawable(ViewUtil.getColor(R.color.ui_def_transparent));
        setBackgroundDrawable(cd);

        setOutsideTouchable(false);
        init(builder);
    }

    /**
     * The styling values are read once here. No animation style and no title margin are applied.
     */
    private void init(final Builder builder) {
        mBuilder = builder;
        View contentView = getContentView();
        TitleView titleView = ((TitleView) contentView.findViewById(R.id.titleView));
        titleView.setMiddleText(builder.mTitle);
        if (builder.mTitleBgColor != -1) {
            int color = ViewUtil.getColor(builder.mTitleBgColor);
            titleView.setBackgroundColor(color);
        }
        int titleTextColor = builder.mTitleTextColor;
        if (titleTextColor != -1) {
            titleView.setMiddleTextColor(ViewUtil.getColor(titleTextColor));
        }

        int titleLeftDrawable = builder.mTitleLeftDrawable;
        if (titleLeftDrawable != -1) {
            titleView.setLeftViewImage(titleLeftDrawable);
        }
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The label is always the ui_save string. The callback receives every item, checked or
        // not, so the receiver must test isChecked to find the selection.
        TextView tvSubmit = (TextView) contentView.findViewById(R.id.tv_submit);
        tvSubmit.setText(R.string.ui_save);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, tapping save does nothing. The window is not dismissed here in
                // either case.
                if (builder.mListener != null) {
                    builder.mListener.onConfirmClick(UIMultiChooseListPopupWindow.this, builder.mItems);
                }
            }
        });

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(builder.mActivity, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        // The adapter must be created after mBuilder is assigned, because its constructor reads
        // ppw.mBuilder.
        mAdapter = new ChooseAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Does nothing while already showing. Otherwise it hides the keyboard, places the window at
     * 0,0 on the decor view and rebinds all rows.
     */
    public void show() {
        if (!isShowing()) {
            InputMethodUtil.hideSoftInputMethod(mBuilder.mActivity);
            showAtLocation(mBuilder.mActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The items are replaced even while the window is showing, but rows are only rebound when
     * show() opens the window. itemBeans must not be null: ArrayList.addAll(null) throws
     * NullPointerException after the list has already been cleared.
     */
    public void show(List<? extends ItemBean> itemBeans) {
        if(mBuilder != null){
            mBuilder.mItems.clear();
            mBuilder.mItems.addAll(itemBeans);
        }
        show();
    }

    /**
     * Defaults are an 8dp icon gap and 10dp top and bottom row padding. -1 marks each title style
     * as unset.
     */
    public static class Builder {
        private ArrayList<ItemBean> mItems;
        Activity mActivity;
        String mTitle;
        private OnConfirmClickListener mListener;
        private int mLeftDrawablePadding = DisplayUtil.dip2px(8);
        private int mPaddingTop = DisplayUtil.dip2px(10);
        private int mPaddingBottom = DisplayUtil.dip2px(10);
        /**
         * Both ids default to 0 when never set and are passed unchanged to ViewUtil.getDrawable.
         */
        int mCheckIconRes;
        int mUnCheckIconRes;
        private int mTitleBgColor = -1;
        private int mTitleLeftDrawable = -1;
        private int mTitleTextColor = -1;
        private Drawable mLeftDrawable;
        private Drawable mRightDrawable;

        public Builder(Activity activity) {
            mActivity = activity;
            mItems = new ArrayList<>();
        }

        /***
         * 设置选中后的图标
         */
        public Builder setCheckIconRes(@DrawableRes int res) {
            mCheckIconRes = res;
            return this;
        }

        /**
         * 设置标题
         */
        public Builder setTitle(String title) {
            mTitle = title;
            return this;
        }

        /**
         * 设置标题背景色
         */
        public Builder setTitleBg(@ColorRes int color) {
            mTitleBgColor = color;
            return this;
        }


        /**
         * 设置标题文字色
         */
        public Builder setTitleTextColor(@ColorRes int color) {
            mTitleTextColor = color;
            return this;
        }

        /**
         * 设置左边图标
         */
        public Builder setTitleLeftDrawable(@DrawableRes int leftDrawable) {
            mTitleLeftDrawable = leftDrawable;
            return this;
        }

        /***
         * 设置未选中后的图标
         */
        public Builder setUnCheckIconRes(@DrawableRes int res) {
            mUnCheckIconRes = res;
            return this;
        }


        /***
         * pp显示的内容
         */
        public Builder addItem(ItemBean itemBean) {
            // The caller's object itself is stored, so row taps change its checked flag directly.
            mItems.add(itemBean);
            return this;
        }

        /**
         * 设置左边图标与文字间距
         */
        public Builder setLeftDrawablePadding(int padding) {
            this.mLeftDrawablePadding = padding;
            return this;
        }

        /**
         * Used as pixels, unlike the dp-converted default.
         */
        public Builder setItemPaddingTop(int paddingTop) {
            this.mPaddingTop = paddingTop;
            return this;
        }

        public Builder setItemPaddingBottom(int paddingBottom) {
            this.mPaddingBottom = paddingBottom;
            return this;
        }

        /**
         * 确认按钮点击监听
         */
        public Builder setOnConfirmClickListener(OnConfirmClickListener listener) {
            this.mListener = listener;
            return this;
        }


        /**
         * A null list throws NullPointerException from addAll.
         */
        public Builder addItemAll(List<? extends ItemBean> itemBeans) {
            mItems.addAll(itemBeans);
            return this;
        }

        public Builder addItemAll(ItemBean[] itemBeans) {
            // A null array throws NullPointerException from Arrays.asList.
            mItems.addAll(Arrays.asList(itemBeans));
            return this;
        }

        public UIMultiChooseListPopupWindow build() {
            return new UIMultiChooseListPopupWindow(this);
        }

        /**
         * 设置右边图标
         */
        public Builder setRightDrawable(@DrawableRes int rightDrawable) {
            // Once set, every row shows this drawable in place of the check or uncheck icon.
            mRightDrawable = ViewUtil.getDrawable(rightDrawable);
            return this;
        }
    }

    /**
     * An inner class that also reads the outer window's mBuilder for padding and the right
     * drawable.
     */
    private class ChooseAdapter extends BaseLoadAdapter<ItemBean> {
        private final int mLeftDrawablePadding;
        private Drawable mCheckDraw;
        private Drawable mUnCheckDraw;
        private final int mItemDecorationWidth;
        private final Drawable mLeftDrawable;

        public ChooseAdapter(UIMultiChooseListPopupWindow ppw) {
            // Layout id 0 is passed because rows are built in code by onCreateDefViewHolder.
            super(0, ppw.mBuilder.mItems);
            Builder builder = ppw.mBuilder;
            mLeftDrawablePadding = builder.mLeftDrawablePadding;
            mCheckDraw = ViewUtil.getDrawable(builder.mCheckIconRes);
            mUnCheckDraw = ViewUtil.getDrawable(builder.mUnCheckIconRes);
            mItemDecorationWidth = DisplayUtil.dip2px(1);
            mLeftDrawable = builder.mLeftDrawable;
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            int dimensPix = DisplayUtil.dip2px(12);//默认左右的间距
            view.setTextColor(ViewUtil.getColor(R.color.ui_black_3f));
            // The builder's top and bottom values are applied as top and bottom padding, with 10dp
            // by default. Horizontal padding stays fixed at 12dp.
            view.setPadding(dimensPix, mBuilder.mPaddingTop, dimensPix, mBuilder.mPaddingBottom);
            view.setGravity(Gravity.CENTER_VERTICAL);
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
            // The 1dp gap goes above each row as a top margin.
            layoutParams.topMargin = mItemDecorationWidth;
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(Color.WHITE);
            return new BaseViewHolder(view);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final ItemBean item) {
            TextView itemView = ((TextView) helper.itemView);
            itemView.setText(item.value());
            // The state comes from the item itself, so it survives rebinding and carries over when
            // the same objects are passed to show(List).
            final boolean isChoose = item.isChecked();
            Drawable rightDrawable = mBuilder.mRightDrawable;
            if (rightDrawable == null) {
                itemView.setCompoundDrawables(mLeftDrawable, null, isChoose ? mCheckDraw : mUnCheckDraw, null);
            } else {
                itemView.setCompoundDrawables(mLeftDrawable, null, rightDrawable, null);
            }

            if (mLeftDrawable != null) {
                itemView.setCompoundDrawablePadding(mLeftDrawablePadding);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag: tapping twice restores the original state. Only this row is
                    // rebound, using its position at click time.
                    item.setChecked(!item.isChecked());
                    notifyItemChanged(helper.getLayoutPosition());
                }
            });
        }
    }

    public interface OnConfirmClickListener {
        /**
         * items is the builder's own list, holding every item in the order added.
         */
        void onConfirmClick(PopupWindow ppw, ArrayList<ItemBean> items);
    }

    /**
     * Implemented by the caller. value() supplies the row text. setChecked must store what
     * isChecked later returns, because each tap reads, flips and re-reads it.
     */
    public interface ItemBean {
        String value();

        boolean isChecked();

        void setChecked(boolean checked);
    }
}
