package com.garleza.ui.views.pickerview.adapter;

/**
 * A wheel with exactly one item; every lookup returns the stored value, which sits at index 0.
 */
public class OnceWheelAdapter implements com.garleza.ui.views.pickerview.adapter.WheelAdapter {

	int mouth;

	public OnceWheelAdapter(int mouth){
		this.mouth=mouth;
	}

	@Override
	public Object getItem(int index) {
		return mouth;
	}

	@Override
	public int getItemsCount() {
		return 1;
	}

	@Override
	public int indexOf(Object o) {
		return 0;
	}
}
