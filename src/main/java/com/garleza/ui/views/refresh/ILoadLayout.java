package com.garleza.ui.views.refresh;

import android.support.v7.widget.RecyclerView;

import com.garleza.ui.adapter.BaseLoadAdapter;

/**
 * 加载布局相关操作接口
 */
public interface ILoadLayout {
    /**
     * 设置RecyclerView所使用的Adapter
     */
    void setAdapter(BaseLoadAdapter baseQuickAdapter);

    /**
     * 显示加载View
     */
    void show();

    /**
     * 隐藏加载View
     */
    void hide();

    /**
     * 设置RecyclerView展示样式
     */
    void setLayoutManager(RecyclerView.LayoutManager layoutManager);

}
