/*
 * Shows search suggestions as a list, binding only each tip's name into the title view. Tap
 * handling is left to whoever owns the adapter.
 */
package com.garleza.message.adapter;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.message.R;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class MapLocationSearchAdapter extends BaseLoadAdapter<Tip> {

    public MapLocationSearchAdapter() {
        super(R.layout.message_item_map_location_search);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Tip item) {
        baseViewHolder.setText(R.id.tv_title, item.getName());
    }
}
