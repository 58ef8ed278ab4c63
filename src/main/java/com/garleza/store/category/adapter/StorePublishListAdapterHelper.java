/*
 * Turns a list of publish sections into an ordered list of vlayout sub-adapters for a
 * DelegateAdapter. Each section adds a one-row title adapter, followed by a 4-column grid adapter
 * when it has items. Every grid item reports clicks to one shared listener. notifyData rebuilds
 * the same LinkedList in place, so the list returned by getAdapters stays the same object, but the
 * caller must hand it to the DelegateAdapter again.
 */
package com.garleza.store.category.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.base.adapter.BaseSubAdapter;
import com.garleza.store.R;
import com.garleza.store.category.bean.StorePublishListBean;
import com.garleza.ui.util.ImageLoadUtil;

import java.util.LinkedList;
import java.util.List;

public class StorePublishListAdapterHelper {
    /**
     * Order matters: for each section in input order, its title adapter comes first and its grid
     * adapter second.
     */
    private final LinkedList mAdapters = new LinkedList();
    private OnItemClickListener mListener;
    private Activity mActivity;

    public StorePublishListAdapterHelper(Activity context, List<StorePublishListBean> datas) {
        super();
        this.mActivity = context;
        init(datas);
    }

    private void init(List<StorePublishListBean> datas) {
        // A null datas list throws NullPointerException here, both at construction and in
        // notifyData.
        for (StorePublishListBean bean : datas) {
            intOneCategories(bean.pushTitle);
            intTwoCategories(bean.goodsPushTypeVoList);
        }
    }

    private void intTwoCategories(List<StorePublishListBean.GoodsPushTypeVoListBean> categoryBeans) {
        if (categoryBeans != null && !categoryBeans.isEmpty()) {
            // 4 spans, and the item count equals the list size; 6 items give a row of 4 and a row
            // of 2.
            GridLayoutHelper helper2 = new GridLayoutHelper(4, categoryBeans.size());
            // Keeps the items of a short last row at one span wide instead of stretching them to
            // fill the row.
            helper2.setAutoExpand(false);
            BaseSubAdapter subAdapter2 = new BaseSubAdapter<StorePublishListBean.GoodsPushTypeVoListBean>(mActivity, helper2, categoryBeans, R.layout.store_item_publish_list) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    final StorePublishListBean.GoodsPushTypeVoListBean bean = mList.get(position);
                    holder.setText(R.id.tv_category_name, bean.goodsTypeName);
                    ImageView ivCategory = (ImageView) holder.getView(R.id.iv_category);
                    ImageLoadUtil.displayImage(holder.itemView.getContext(), bean.goodsTypeIconUrl, ivCategory);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // mListener is read at click time, so a listener set after
                            // construction still applies to rows that are already bound.
                            if (mListener != null)
                                mListener.onClick(bean);
                        }
                    });
                }
            };
            mAdapters.add(subAdapter2);
        }
    }

    private void intOneCategories(final String pushTitle) {
        LinearLayoutHelper helper = new LinearLayoutHelper();
        // Item count 1: each section title takes exactly one row.
        BaseSubAdapter subAdapter = new BaseSubAdapter(mActivity, helper, 1, R.layout.store_item_publish_list_title) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.setText(R.id.tv_category_title, pushTitle);
            }
        };
        mAdapters.add(subAdapter);
    }

    public void notifyData(List<StorePublishListBean> datas) {
        // Empties the list before init refills it; otherwise the old sections would stay ahead of
        // the new ones.
        if (mAdapters != null) mAdapters.clear();
        init(datas);
    }

    public LinkedList getAdapters() {
        return mAdapters;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {

        void onClick(StorePublishListBean.GoodsPushTypeVoListBean bean);
    }

}
