/*
 * Lists nearby points of interest with one of them marked as chosen. A row tap records that point,
 * reports it to the listener and redraws the whole list. setDefaultPoiItem preselects a point
 * without calling the listener.
 */
package com.garleza.message.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garleza.message.R;
import com.garleza.ui.adapter.BaseLoadAdapter;

public class MapLocationAdapter extends BaseLoadAdapter<PoiItem> {

    private MarkerLocationListener locationListener;

    /**
     * The selection, matched against rows by POI id rather than by object identity. Null means no
     * row is marked.
     */
    private PoiItem checkPoiItem;

    public MapLocationAdapter(MarkerLocationListener locationListener) {
        super(R.layout.message_item_map_location);
        this.locationListener = locationListener;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final PoiItem poiItem) {
        baseViewHolder.setText(R.id.tv_title, poiItem.getTitle());
        baseViewHolder.setText(R.id.tv_content, poiItem.getSnippet());
        ImageView imageView = baseViewHolder.getView(R.id.choose_ok_btn);
        // Reset to hidden first, because recycled row views may still show a previous mark.
        imageView.setVisibility(View.INVISIBLE);

        if (checkPoiItem != null && TextUtils.equals(checkPoiItem.getPoiId(), poiItem.getPoiId())) {
            imageView.setVisibility(View.VISIBLE);
        }
        baseViewHolder.getView(R.id.list_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPoiItem = poiItem;
                locationListener.marker(poiItem);
                // A full refresh is used so that the old row's mark clears as well as the new
                // one's appearing.
                notifyDataSetChanged();
            }
        });

    }

    public interface MarkerLocationListener {
        void marker(PoiItem poiItem);
    }

    /**
     * Passing null clears the mark, since no row then matches.
     */
    public void setDefaultPoiItem(PoiItem poiItem){
        checkPoiItem = poiItem;
        notifyDataSetChanged();
    }
}
