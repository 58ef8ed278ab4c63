/*
 * Passes a page of map location results, supplied by the caller, on to the view; nothing is
 * fetched here.
 */
package com.garleza.message.presenter;

import com.amap.api.services.core.PoiItem;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.util.UIUtil;
import com.garleza.message.contract.MapLocationContract;

import java.util.ArrayList;

/**
 * 地址位置选择地图
 */
public class MapLocationPresenter extends BasePresenter<MapLocationContract.View> implements MapLocationContract.Presenter {

    @Override
    public void loadLocationData(ArrayList<PoiItem> locations, int pageNum) {
        // Page handling is delegated to UIUtil.setListLoad, which receives the view, the page
        // number and the items unchanged.
        UIUtil.setListLoad(getView(), pageNum, locations);
    }
}
