package com.garleza.banner.listen;

/**
 * item 点击监听
 *
 */

public interface OnItemClickListener<T> {
    /**
     * item click listener
     * @param item Banner item
     * @param position position
     */
    void onItemClick(T item, int position);
}
