/*
 * Shows a full-screen popup listing companies as single-line text rows. The row whose companyId
 * equals the id passed to show gets blue text and a check icon. show stores that id before the
 * adapter's data is replaced, so convert compares each row against the current id. Row clicks are
 * passed by position, with this popup, to an optional OnChooseClickListener, and the caller maps
 * the position back to its own list.
 */
package com.garleza.home.ppw;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.util.UIUtil;
import com.garleza.home.R;
import com.garleza.home.bean.AppCompanyListBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.BasePopupWindow;
import com.garleza.ui.views.divider.DividerItemDecoration;

import java.util.List;

public class SwitchGoPopupWindow extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {

    private final MyAdapter mMyAdapter;
    private OnChooseClickListener mListener;
    /**
     * Read by convert on every row bind and set only by show.
     */
    private String mCompanyId;

    public SwitchGoPopupWindow(Activity activity) {
        super(View.inflate(activity, R.layout.ui_ppw_top, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ColorDrawable cd = new ColorDrawable(ViewUtil.getColor(com.garleza.ui.R.color.ui_def_transparent));
        setBackgroundDrawable(cd);
        setOutsideTouchable(true);

        View contentView = getContentView();
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Hides the iv_top image in the shared popup layout, so only the list is shown.
        contentView.findViewById(R.id.iv_top).setVisibility(View.GONE);

        RecyclerView view = (RecyclerView) contentView.findViewById(R.id.rv_ppw);
        view.setBackgroundColor(Color.WHITE);
        UIUtil.setDefaultRecyclerView(view);

        mMyAdapter = new MyAdapter();
        mMyAdapter.setOnItemClickListener(this);

        view.addItemDecoration(new DividerItemDecoration(activity, 1));
        view.setAdapter(mMyAdapter);

    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // With no listener set, the click is ignored and the popup stays open. The listener
        // receives the popup so it can dismiss it.
        if (null != mListener) mListener.onChooseClick(this, position);
    }

    public void setOnChooseClickListener(OnChooseClickListener listener) {
        mListener = listener;
    }

    public void show(View view, List<AppCompanyListBean> statusList, String companyId) {
        // Stored before replaceData rebinds the rows, so the new rows are highlighted against the
        // new id. TextUtils.equals makes a null id match only rows whose companyId is also null.
        mCompanyId = companyId;
        showAsDropDown(view);
        mMyAdapter.replaceData(statusList);
    }

    private class MyAdapter extends BaseLoadAdapter<AppCompanyListBean> {

        public MyAdapter() {
            // Starts with no data; rows arrive through replaceData in show.
            super(null);
        }

        @Override
        protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code, so convert can cast itemView directly
            // without looking up children.
            TextView view = new TextView(parent.getContext());
            view.setEllipsize(TextUtils.TruncateAt.END);
            view.setSingleLine();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 10dp horizontal and 16dp vertical padding, converted to pixels for the device
            // density.
            int horizontal = DisplayUtil.dip2px(10);
            int vertical = DisplayUtil.dip2px(16);
            view.setPadding(horizontal, vertical, horizontal, vertical);
            return new BaseViewHolder(view);
        }

        @Override
        protected void convert(BaseViewHolder helper, AppCompanyListBean item) {
            TextView view = (TextView) helper.itemView;

            // Example: with mCompanyId "A", the row whose companyId is "A" gets blue text and the
            // check drawable; every other row gets the dark text and no drawable.
            boolean isChoose = TextUtils.equals(item.companyId, mCompanyId);

            view.setText(item.companyName);
            view.setTextColor(UIUtil.getColor(isChoose ? R.color.ui_blue : R.color.ui_black_3f));
            // Unchosen rows are set to a null drawable and the dark color explicitly, because a
            // recycled row may still carry the check and blue text from an earlier bind.
            view.setCompoundDrawables(null, null, isChoose ? UIUtil.getDrawable(R.drawable.ui_ic_blue_checked) : null, null);
        }
    }

    /**
     * Called when a row is tapped; position indexes the list last passed to show.
     */
    public interface OnChooseClickListener {
        void onChooseClick(PopupWindow popupWindow, int position);
    }
}
