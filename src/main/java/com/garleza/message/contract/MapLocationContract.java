/*
 * The presenter loads a page of POI items for the given page number, and results reach the
 * list-data view.
 */
package com.garleza.message.contract;

import com.amap.api.services.core.PoiItem;
import com.garleza.base.contract.ListDataView;

import java.util.ArrayList;

/**
 * 地址位置选择地图
 */
public interface MapLocationContract {

    interface View extends ListDataView {
    }

    interface Presenter {
        void loadLocationData(ArrayList<PoiItem> locations, int pageNum);
    }
}
