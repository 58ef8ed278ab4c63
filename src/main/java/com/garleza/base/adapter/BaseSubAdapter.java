/*
 * Serves one block inside a vlayout DelegateAdapter, returning its LayoutHelper and creating
 * holders from a given view or an inflated layout. A bound list, if given, fixes the row count and
 * supplies each item; otherwise a fixed count is used. Each bind goes to convert, which subclasses
 * override, and a nonzero type from setItemType replaces the default view type.
 */
package com.garleza.base.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaseSubAdapter<T> extends DelegateAdapter.Adapter<BaseViewHolder> {
  private Context mContext;
  /**
   * 布局辅助工具
   */
  private LayoutHelper mLayoutHelper;
  /**
   * 子adapter绑定的数据
   */
  protected List<T> mList;
  /**
   * 数量
   */
  private int mCount;

  /**
   * 没有数据时用,一般用于继承
   */
  private int mLayoutId = -1;
  /**
   * 没有数据时用,直接使用传入的view
   */
  private View mView;
  /**
   * 子adapter的布局类型区分标识
   */
  private int mItemType;

  //没有数据时用,一般用于继承
  public BaseSubAdapter(Context context, LayoutHelper layoutHelper, int count, @LayoutRes int layoutId) {
    mContext = context;
    mLayoutHelper = layoutHelper;
    mCount = count;
    mLayoutId = layoutId;
  }

  //没有数据时用,直接使用传入的view
  public BaseSubAdapter(Context context, LayoutHelper layoutHelper, int count, View view) {
    mContext = context;
    mLayoutHelper = layoutHelper;
    // The one view fits only one row, so a count above one gives one row.
    mCount = Math.min(count, 1);
    mView = view;
  }

  public BaseSubAdapter(Context context, LayoutHelper layoutHelper, List<T> list, @LayoutRes int layoutId) {
    mContext = context;
    mLayoutHelper = layoutHelper;
    mLayoutId = layoutId;
    mList = list;
  }


  @Override
  public LayoutHelper onCreateLayoutHelper() {
    return mLayoutHelper;
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The view constructor's single view is returned for every holder; the other constructors rely
    // on mLayoutId being a real layout.
    View view = mView == null ? LayoutInflater.from(mContext).inflate(mLayoutId, parent, false) : mView;
    return new BaseViewHolder(view);
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    // Fixed-count blocks hold no list, so convert then gets a null item and only the position.
    T item = null;
    if (mList != null) {
      item = mList.get(position);
    }
    convert(holder, item, position);
  }

  @Override
  public int getItemCount() {
    // A list, once set, decides the size. Otherwise the fixed count does, e.g. count 3 with a
    // layout gives three rows.
    return mList != null ? mList.size() : mCount;
  }

  protected void convert(BaseViewHolder helper, T item, final int position) {

  }

  /**
   * 刷新列表中的数据
   */
  public void refresh(List<T> list) {
    // Only an existing list that is a different object is refilled in place; with no list, or the
    // same one passed back, refresh just notifies.
    if (mList != null && mList != list) {
      if (mList.size() != 0) {
        mList.clear();
      }
      mList.addAll(list);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    // Zero means unset, so type 0 falls back to the default type.
    return mItemType != 0 ? mItemType : super.getItemViewType(position);
  }

  /**
   * 设置子adapter的布局类型区分标识,以便区分多种布局的item
   */
  public void setItemType(int itemType) {
    mItemType = itemType;
  }
}
