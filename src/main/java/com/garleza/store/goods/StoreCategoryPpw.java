/*
 * Shows a full-screen popup with a title and a two-column grid of category names, opened below an
 * anchor by showAsDropDown with the list to display. The grid adapter is created on the first show
 * and reused afterwards, and each later show replaces its data. Tapping an item dismisses the
 * popup and reports only the item's position to the registered listener, so the caller maps it
 * back to the list it passed in. Tapping the title also dismisses the popup.
 */
package com.garleza.store.goods;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.store.R;
import com.garleza.store.category.bean.StoreCategoryBean;
import com.garleza.ui.adapter.BaseLoadAdapter;
import com.garleza.ui.views.BasePopupWindow;

import java.util.List;

/**
 * @类描述：服务商城 -- 类别选择
 */
public class StoreCategoryPpw extends BasePopupWindow implements BaseQuickAdapter.OnItemClickListener {
    private final RecyclerView mRvCategoryList;
    private TextView mTvCategoryTitle;
    private CategoryAdapter mCategoryAdapter;
    private OnItemClickListener mListener;

    public StoreCategoryPpw(Activity context) {
        super(View.inflate(context, R.layout.store_ppw_category_list, null), WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);

        // A non-null background together with setOutsideTouchable lets a touch outside the content
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());

        setOutsideTouchable(true);

        View contentView = getContentView();

        mTvCategoryTitle = (TextView) contentView.findViewById(R.id.tv_category_title);
        mRvCategoryList = (RecyclerView) contentView.findViewById(R.id.rv_category_list);
        mRvCategoryList.setHasFixedSize(true);
        mRvCategoryList.setLayoutManager(new GridLayoutManager(context, 2));

        contentView.findViewById(R.id.tv_category_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With no listener the tap is ignored and the popup stays open; with one, the popup closes
        // before the callback runs.
        if (mListener != null){
            dismiss();
            mListener.onItemClick(position);
        }
    }

    public void showAsDropDown(View anchor, String pTitle, List<StoreCategoryBean> list) {
        // The window is shown first, and its title and list are filled afterwards.
        super.showAsDropDown(anchor);

        mTvCategoryTitle.setText(pTitle);
        // The adapter and its click wiring are set up only once; on later calls only the data is
        // replaced.
        if (mCategoryAdapter == null){
            mCategoryAdapter = new CategoryAdapter();
            mCategoryAdapter.setOnItemClickListener(this);
            mRvCategoryList.setAdapter(mCategoryAdapter);
        }
        mCategoryAdapter.setNewData(list);
    }

    private static class CategoryAdapter extends BaseLoadAdapter<StoreCategoryBean>{
        public CategoryAdapter() {
            super(R.layout.store_item_category_tag);
        }

        @Override
        protected void convert(BaseViewHolder helper, StoreCategoryBean item) {
            TextView tvCategoryName = helper.getView(R.id.tv_category_name);
            tvCategoryName.setText(item.goodsTypeName);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }


    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
