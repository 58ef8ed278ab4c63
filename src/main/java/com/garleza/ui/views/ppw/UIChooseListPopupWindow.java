/*
 * Builds a full-screen single-choice list popup. Builder collects the items, title styling, check
 * icons and row padding, and build() passes the builder to the constructor. The constructor
 * inflates the layout, sets a transparent background and wires a TitleView and a RecyclerView.
 * ChooseAdapter reads the builder's items and the popup's mPosition to decide which row shows the
 * check icon. A row click stores its position in mPosition and calls the listener. Rows are
 * rebound with the new check state when show() next opens the window.
 */
package com.garleza.ui.views.ppw;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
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
import java.util.List;

/**
 * The window reads its settings from the builder it was given.
 */
public class UIChooseListPopupWindow extends BasePopupWindow {

    /**
     * Kept after construction so that show() can reach the activity and the adapter can read
     * padding and the right drawable.
     */
    private Builder mBuilder;
    private BaseLoadAdapter<Builder.ItemBean> mAdapter;
    /**
     * Index of the row drawn as checked. No layout position equals -1, so -1 checks no row. It is
     * set from the builder, by show(int) and by row clicks.
     */
    private int mPosition = -1;

    public UIChooseListPopupWindow(Builder builder) {
        // MATCH_PARENT for both sizes plus focusable true makes the window cover the whole screen
        // and take focus.
        super(View.inflate(builder.mActivity, R.layout.ui_ppw_choose_list, null),
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        /* 透明背景 */
        ColorDrawable cd = new ColorDrawable(ViewUtil.getColor(R.color.ui_def_transparent));
        // A transparent drawable is set as the window background, so only the inflated layout's
        // own colors are visible.
        setBackgroundDrawable(cd);

        setOutsideTouchable(false);
        // init must run after super has set the content view, because it looks up the title and
        // list inside it.
        init(builder);
    }

    private void init(Builder builder) {
        mBuilder = builder;
        // -1 is the builder's "not set" marker, which leaves the window's default animation in
        // place.
        if (builder.mAnimationStyle != -1) {
            setAnimationStyle(builder.mAnimationStyle);
        }
        mPosition = builder.mCheckPosition;
        View contentView = getContentView();
        TitleView titleView = ((TitleView) contentView.findViewById(R.id.titleView));
        titleView.setMiddleText(builder.mTitle);
        // A custom title background also adds a 1dp bottom margin under the title, leaving a gap
        // between the title and the list.
        if (builder.mTitleBgColor != -1) {
            int color = ViewUtil.getColor(builder.mTitleBgColor);
            titleView.setBackgroundColor(color);

            // The cast assumes the title sits directly in a LinearLayout in the inflated layout.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            lp.bottomMargin = DisplayUtil.dip2px(1);
        }
        int titleTextColor = builder.mTitleTextColor;
        if (titleTextColor != -1) {
            titleView.setMiddleTextColor(ViewUtil.getColor(titleTextColor));
        }

        int titleLeftDrawable = builder.mTitleLeftDrawable;
        if (titleLeftDrawable != -1) {
            titleView.setLeftViewImage(titleLeftDrawable);
        }
        // The title's left view acts as the close button.
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(builder.mActivity, LinearLayoutManager.VERTICAL, false));
        // Item changes do not change the list's own size, which lets RecyclerView skip relayout of
        // itself.
        recyclerView.setHasFixedSize(true);
        // The adapter must be created after mBuilder is assigned, because its constructor reads
        // ppw.mBuilder.
        mAdapter = new ChooseAdapter(this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Does nothing while already showing. Otherwise it hides the soft keyboard, places the window
     * at 0,0 on the activity's decor view, and rebinds every row so the check icons match the
     * current mPosition.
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

    public void show(int position) {
        // The position is stored even if the window is already showing, but the rows are only
        // rebound when show() actually opens the window.
        mPosition = position;
        show();
    }

    /**
     * An inner class: besides mPpw it reads the outer window's mBuilder directly for padding and
     * the right drawable.
     */
    private class ChooseAdapter extends BaseLoadAdapter<Builder.ItemBean> {
        private final UIChooseListPopupWindow.OnItemClickListener mListener;
        private final int mLeftDrawablePadding;
        private Drawable mCheckDraw;
        private Drawable mUnCheckDraw;
        private final int mItemDecorationWidth;
        private UIChooseListPopupWindow mPpw;

        public ChooseAdapter(UIChooseListPopupWindow ppw) {
            // Layout id 0 is passed because rows are built in code by onCreateDefViewHolder.
            super(0, ppw.mBuilder.mItems);
            mPpw = ppw;
            Builder builder = ppw.mBuilder;
            mListener = builder.mListener;
            mLeftDrawablePadding = builder.mLeftDrawablePadding;
            // Both icons are resolved once here from the builder's resource ids, which default to
            // 0 when never set.
            mCheckDraw = ViewUtil.getDrawable(builder.mCheckIconRes);
            mUnCheckDraw = ViewUtil.getDrawable(builder.mUnCheckIconRes);
            // A 1dp gap used as the bottom margin under every row.
            mItemDecorationWidth = DisplayUtil.dip2px(1);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setTextColor(ViewUtil.getColor(R.color.ui_black_3f));
            // Padding values are used as pixels.
            view.setPadding(mBuilder.mPaddingLeft, mBuilder.mPaddingTop, mBuilder.mPaddingRight, mBuilder.mPaddingBottom);
            view.setGravity(Gravity.CENTER_VERTICAL);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full-width rows whose height
            // comes from the text plus padding.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
            layoutParams.bottomMargin = mItemDecorationWidth;
            view.setLayoutParams(layoutParams);
            view.setBackgroundColor(Color.WHITE);
            return new BaseViewHolder(view);
        }

        @Override
        protected void convert(BaseViewHolder helper, Builder.ItemBean item) {
            // The bind-time position is captured both for the check test and for the click
            // handler.
            final int position = helper.getLayoutPosition();
            TextView itemView = ((TextView) helper.itemView);
            itemView.setText(item.text);
            // For example, with mPosition 2 only the row at position 2 gets mCheckDraw, and every
            // other row gets mUnCheckDraw.
            boolean isChoose = mPpw.mPosition == position;
            Drawable leftDraw = item.leftDraw;
            Drawable rightDrawable = mBuilder.mRightDrawable;
            // A right drawable set on the builder replaces both check icons, so the rows then show
            // no selection state.
            if (rightDrawable == null) {
                itemView.setCompoundDrawables(leftDraw, null, isChoose ? mCheckDraw : mUnCheckDraw, null);
            } else {
                itemView.setCompoundDrawables(leftDraw, null, rightDrawable, null);
            }

            if (leftDraw != null) {
                itemView.setCompoundDrawablePadding(mLeftDrawablePadding);
            }

            // The listener gets the state from before the tap: tapping the already-checked row
            // reports true, and any other row reports false.
            final boolean finalIsChoose = isChoose;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the selection index changes here; no rebind happens, so the icons
                    // update when the adapter is next notified, for example by show().
                    mPpw.mPosition = position;
                    if (mListener != null) {
                        // The CharSequence text is passed as a String, or null when the item has
                        // none.
                        mListener.onItemClick(mPpw, item.text != null ? item.text.toString() : null, position, finalIsChoose);
                    }
                }
            });
        }
    }

    /**
     * Defaults are no preselected row (-1), an 8dp icon gap, 10dp horizontal and 12dp vertical row
     * padding. -1 marks title styling and animation as unset.
     */
    public static class Builder {
        private ArrayList<ItemBean> mItems;
        Activity mActivity;
        String mTitle;
        private OnItemClickListener mListener;
        private int mCheckPosition = -1;
        private int mLeftDrawablePadding = DisplayUtil.dip2px(8);
        private int mPaddingLeft = DisplayUtil.dip2px(10);
        /**
         * This copies mPaddingLeft's default, so it starts at 10dp; a later setItemPaddingleft
         * call does not change it.
         */
        private int mPaddingRight = mPaddingLeft;
        private int mPaddingTop = DisplayUtil.dip2px(12);
        private int mPaddingBottom = DisplayUtil.dip2px(12);
        int mCheckIconRes;
        int mUnCheckIconRes;
        private int mAnimationStyle = -1;
        private int mTitleBgColor = -1;
        private int mTitleLeftDrawable = -1;
        private int mTitleTextColor = -1;
        private Drawable mRightDrawable;

        /**
         * The activity is used to inflate the layout, hide the keyboard and anchor the window to
         * its decor view.
         */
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
         * 设置动画样式
         */
        public Builder setAnimationStyle(@StyleRes int animationStyle) {
            mAnimationStyle = animationStyle;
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
         * 设置默认选中的位置
         */
        public Builder setCheckPosition(int position) {
            // Indexes the items in the order they were added; -1 or an out-of-range value leaves
            // every row unchecked.
            mCheckPosition = position;
            return this;
        }

        /***
         * pp显示的内容
         */
        public Builder addItem(CharSequence str) {
            mItems.add(new ItemBean(str));
            return this;
        }

        /***
         * pp显示的内容
         */
        public Builder addItem(String str) {
            mItems.add(new ItemBean(str));
            return this;
        }

        /***
         * pp显示的内容，带左边图标
         */
        public Builder addItem(String str, @DrawableRes int leftDrawRes) {
            // The drawable is resolved when the item is added, not when it is drawn.
            mItems.add(new ItemBean(str, ViewUtil.getDrawable(leftDrawRes)));
            return this;
        }

        /**
         * 设置左边图标与文字间距
         */
        public Builder setLeftDrawablePadding(int padding) {
            // Used as pixels, unlike the defaults, which are converted from dp.
            this.mLeftDrawablePadding = padding;
            return this;
        }

        /**
         * 设置所有item上间距
         */
        public Builder setItemPaddingTop(int paddingTop) {
            this.mPaddingTop = paddingTop;
            return this;
        }

        /**
         * 设置所有item下间距
         */
        public Builder setItemPaddingBottom(int paddingBottom) {
            this.mPaddingBottom = paddingBottom;
            return this;
        }

        /**
         * 设置所有item左间距
         */
        public Builder setItemPaddingleft(int paddingLeft) {
            this.mPaddingLeft = paddingLeft;
            return this;
        }

        /**
         * 设置所有item右间距
         */
        public Builder setItemPaddingRight(int paddingRight) {
            this.mPaddingRight = paddingRight;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            this.mListener = listener;
            return this;
        }


        /**
         * A null list is ignored. A null element becomes an item with null text.
         */
        public Builder addItemAll(List<String> strs) {
            if (strs != null) {
                for (String str : strs) {
                    mItems.add(new ItemBean(str));
                }
            }
            return this;
        }

        /**
         * A null array is ignored. A null element becomes an item with null text.
         */
        public Builder addItemAll(String[] strs) {
            if (strs != null) {
                for (String str : strs) {
                    mItems.add(new ItemBean(str));
                }
            }
            return this;
        }

        /**
         * The new window keeps a reference to this builder object rather than a snapshot of its
         * fields.
         */
        public UIChooseListPopupWindow build() {
            return new UIChooseListPopupWindow(this);
        }

        /**
         * leftDraw stays null for text-only items, so those rows get no left icon and no icon
         * padding.
         */
        private static class ItemBean {
            CharSequence text;
            Drawable leftDraw;

            public ItemBean(CharSequence text) {
                this.text = text;
            }

            public ItemBean(CharSequence text, Drawable leftDraw) {
                this.text = text;
                this.leftDraw = leftDraw;
            }
        }

        public Builder setRightDrawable(@DrawableRes int rightDrawable) {
            // Once set, convert() shows this drawable on every row in place of the check or
            // uncheck icon.
            mRightDrawable = ViewUtil.getDrawable(rightDrawable);
            return this;
        }
    }

    /**
     * position is the row's index. isChecked tells whether that row was already selected before
     * the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(PopupWindow ppw, String text, int position, boolean isChecked);
    }

}
