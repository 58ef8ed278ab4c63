package com.garleza.banner.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 轮播图适配器基类
 *
 */

public interface BaseBannerAdapter<T> {
    /**
     * Replaces the items; positions passed to the other methods here are real indexes into this
     * data.
     */
    void setNewData(List<T> data);
    /**
     * 获取真实的数据总量
     * @return
     */
    int getCount();

    T getItem(int position);

    /**
     * 初始化对象
     * @param container 容器
     * @param position 当前位置
     * @return object
     */
    Object instantiateItem(ViewGroup container, int position);

    void destroyItem(ViewGroup container, int position, Object object);

    boolean isViewFromObject(View view, Object object);
}
