package com.garleza.ui.views.pickerview.adapter;

/**
 * The wheel adapter
 * @param <T> the element type
 */
public interface WheelAdapter<T> {

	/**
	 * Gets items count 获得条目数目
	 * @return the count of wheel items
	 */
	int getItemsCount();

	/**
	 * Gets a wheel item by index. 通过索引获得轮子项目
	 * @param index the item index
	 * @return the wheel item text or null
	 */
	T getItem(int index);

	/**
	 * Maps an item back to a wheel index; implementations decide the lookup.
	 */
	int indexOf(T o);

}
