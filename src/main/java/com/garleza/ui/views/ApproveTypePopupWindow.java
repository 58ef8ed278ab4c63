/*
 * Acts as a clickable filter header that drops down a two-column grid of approval types. setDatas
 * fills the grid and setCheckId marks the selected type. A click on the header switches it to the
 * active look and shows the popup below it. Choosing an item marks that item's menu id as checked,
 * passes the item's bean to the listener and closes the popup. Closing the popup restores the
 * normal header look. The popup is created on the first click and reused afterwards, so its size
 * is fixed at that moment.
 */
package com.garleza.ui.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garleza.ui.R;
import com.garleza.ui.adapter.ApproveTypeAdapter;
import com.garleza.ui.bean.ApproveTypeBean;
import com.garleza.ui.util.DisplayUtil;
import com.garleza.ui.util.ViewUtil;
import com.garleza.ui.views.divider.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class ApproveTypePopupWindow extends RelativeLayout implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener {

    TextView tvText;
    ImageView ivImage;
    ImageView ivArrow;
    Context context;
    CustomPopWindow mCustomPopWindow;
    RecyclerView recyclerView;
    ApproveTypeAdapter adapter;
    OnItemClickListener onItemClickListener;

    public ApproveTypePopupWindow(Context context) {
        super(context);
        initPop(context);
    }

    public ApproveTypePopupWindow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPop(context);
    }

    public ApproveTypePopupWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPop(context);
    }

    private void initPop(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_approve_type_view, this);
        ivImage = (ImageView) view.findViewById(R.id.iv_image);
        tvText = (TextView) view.findViewById(R.id.tv_text);
        ivArrow = (ImageView) view.findViewById(R.id.iv_arrow);
        this.setOnClickListener(this);
        this.setClickable(true);
        this.context = context;
        // The grid is built in code instead of inflated: full width, wrapped height, a white
        // background, grid dividers and two columns.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(context));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        // The adapter starts with an empty list, so the popup shows no items until setDatas is
        // called.
        adapter = new ApproveTypeAdapter(R.layout.item_approve_type_grid, new ArrayList<ApproveTypeBean>());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        showOnUI();
        if (mCustomPopWindow == null) {
            Log.e("1111111", "3333333");
            if (recyclerView == null)
                Log.e("1111111", "null");

            ViewUtil.measure(recyclerView);
            // The popup is sized to the full window width and two thirds of the window height. The
            // division happens before the multiplication, so a 1000 px window gives 333 * 2 = 666
            // px rather than 667.
            mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(context)
                    .setOnDissmissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            dismissOnUI();
                        }
                    })
                    .enableBackgroundDark(true)
                    .setBgDarkAlpha(0.9f)
                    .setView(recyclerView)
                    .size(DisplayUtil.getWindowWidth(), DisplayUtil.getWindowHeight() / 3 * 2)
                    .create();
        }
        // Keeps the popup from being shown again while it is already open.
        if (!mCustomPopWindow.getPopupWindow().isShowing())
            mCustomPopWindow.showAsDropDown(this, 0, 1);
    }

    private void showOnUI() {
        ivImage.setImageResource(R.mipmap.icon_shenpileixing2);
        tvText.setTextColor(context.getResources().getColor(R.color.tab_text_color));
        ivArrow.setImageResource(R.mipmap.icon_sanjiaoxing2);
    }

    private void dismissOnUI() {
        ivImage.setImageResource(R.mipmap.icon_shenpileixing);
        tvText.setTextColor(context.getResources().getColor(R.color.black));
        ivArrow.setImageResource(R.mipmap.icon_sanjiaoxing1);
    }

    /**
     * Replaces the whole item list on the shared adapter. This works whether or not the popup has
     * been built.
     */
    public void setDatas(List<ApproveTypeBean> datas) {
        adapter.setNewData(datas);
        Log.d("11111", "" + adapter.getItemCount());
    }

    public void setCheckId(int checkId) {
        adapter.setCheckId(checkId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ApproveTypeBean itemData = this.adapter.getItem(position);
        this.adapter.setCheckId(itemData.getMenuId());
        if (onItemClickListener != null)
            onItemClickListener.onItemClick(itemData);
        mCustomPopWindow.dissmiss();
    }

    public interface OnItemClickListener {
        void onItemClick(ApproveTypeBean bean);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }
}
