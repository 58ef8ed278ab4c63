/*
 * Lets the user pick a place on a 2D map and returns it to the caller as result extras. onCreate
 * starts a device location fix; onSuccess saves the city code, registers the camera listener and
 * animates the camera to that point. Each finished camera move stores the camera centre and
 * reloads page 1 of a POI search within 1000 m of it, unless isRefresh has just been cleared.
 * Results go to the presenter, and on page 1 the first item becomes the adapter default and the
 * marker. Choosing a list item or a search-popup tip moves the camera, and the title bar's right
 * button returns the marked POI.
 */
package com.garleza.message.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.garleza.base.activity.BaseListActivity;
import com.garleza.map.LocationUtil;
import com.garleza.message.R;
import com.garleza.message.R2;
import com.garleza.message.adapter.MapLocationAdapter;
import com.garleza.message.contract.MapLocationContract;
import com.garleza.message.presenter.MapLocationPresenter;
import com.garleza.model.util.ToastUtil;
import com.garleza.ui.adapter.BaseLoadAdapter;

import java.util.ArrayList;

/**
 * 高德地图获取位置
 */
public class MapLocationListActivity extends BaseListActivity<MapLocationPresenter>
        implements LocationUtil.LocationListener, MapLocationContract.View, PoiSearch.OnPoiSearchListener,
        MapLocationAdapter.MarkerLocationListener, MapLocationSearchPopupWindow.MapLocationSearchListener,
        AMap.OnCameraChangeListener {
    /**
     * Page of the POI search: onLoad sets it and onPoiSearched checks it, because page 1 resets
     * the default item and the marker.
     */
    private int currentPage = 1;
    /**
     * Centre of the POI search, copied from the camera target in onCameraChangeFinish together
     * with longitude.
     */
    private double latitude;
    private double longitude;
    private Marker marker;
    /**
     * Last POI passed to addMarker; while it is null, the confirm button does nothing.
     */
    private PoiItem currentPoiItem;
    private MapLocationAdapter adapter;
    /**
     * Taken from the located PoiItem and handed to the search popup on every open; null until a
     * location fix succeeds.
     */
    private String cityCode;
    /**
     * marker() sets this to false so the camera move it causes does not reload the list;
     * onCameraChangeFinish sets it back to true after every move, so only one move is skipped.
     */
    private boolean isRefresh = true;
    @BindView(R2.id.map_view)
    MapView mMapView;
    @BindView(R2.id.ib_location)
    ImageButton mLocationButton;
    @BindView(R2.id.tv_search)
    TextView mSearchView;

    AMap mAMap;
    private MapLocationSearchPopupWindow popupWindow;

    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MapLocationListActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The MapView must get onCreate with the saved state before getMap is used; the other
        // lifecycle overrides forward resume, pause, destroy and save the same way.
        mMapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }

        mAMap.getUiSettings().setZoomControlsEnabled(false);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        //地图自带定位，暂时不使用
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
        mAMap.setMyLocationEnabled(false);
        startLocation();
    }

    private void startLocation() {
        // The dialog shown here is hidden by onSuccess or onFailed.
        showProgressDialog();
        // Creates a fresh LocationUtil; the location button instead restarts the existing one when
        // there is one.
        locationUtil = new LocationUtil(this);
        locationUtil.setListener(this);
        locationUtil.startLocation();
    }

    @Override
    protected void initData() {
        mTitleView.setMiddleText("位置");
        mTitleView.setRightText("确定");
        mTitleView.setRightViewEnabled(true);

        mSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is created on the first tap and reused afterwards, while the city code
                // is set again on every open because a later fix may change it.
                if (popupWindow == null) {
                    popupWindow = new MapLocationSearchPopupWindow(MapLocationListActivity.this,
                            MapLocationListActivity.this);
                }
                popupWindow.showAsDropDown(mTitleView);
                popupWindow.setFocusable();
                popupWindow.setCityCode(cityCode);
            }
        });

        mLocationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果定位工具类为空则重启定位
                if (locationUtil == null) {
                    startLocation();
                } else {
                    showProgressDialog();
                    locationUtil.startLocation();
                }
            }
        });

        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm only works once a POI has been marked; the four extras carry its
                // snippet, title and coordinates.
                if (currentPoiItem != null) {
                    Intent intent = new Intent();
                    intent.putExtra("address", currentPoiItem.getSnippet());
                    intent.putExtra("title", currentPoiItem.getTitle());
                    intent.putExtra("latitude", currentPoiItem.getLatLonPoint().getLatitude());
                    intent.putExtra("longitude", currentPoiItem.getLatLonPoint().getLongitude());
                    setResult(RESULT_OK, intent);
                    mMapView.onDestroy();
                    finish();
                }
            }
        });
    }

    @Override
    public void onSuccess(PoiItem poiItem) {
        hideProgressDialog();
        // Stops updates after the first fix, so each start of location gives one camera move.
        locationUtil.stopLocation();
        cityCode = poiItem.getCityCode();
        // The camera listener is registered only after a fix, so camera moves before then never
        // start a POI search.
        mAMap.setOnCameraChangeListener(this);
        moveCamera(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
    }


    //搜索周边POI
    private void searchPoiData() {
        // Empty keyword, type and city, so the results are limited only by the 1000 m bound set
        // below.
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        query.setPageSize(20);
        query.setPageNum(currentPage);

        try {
            PoiSearch poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            //设置搜索区域，以当前位置为中心点，周边1000米范围
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
            // Results arrive in onPoiSearched; exceptions from building the search are caught and
            // the list stays as it was.
            poiSearch.searchPOIAsyn();
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public void onSearchPoiId(String poiId) {
        try {
            // No query is needed because this search only looks up a single POI by id.
            PoiSearch poiSearch = new PoiSearch(this, null);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {

                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                    // Tips with no POI or no coordinates are ignored, and the camera stays where
                    // it is.
                    if (poiItem == null || poiItem.getLatLonPoint() == null) {
                        return;
                    }
                    //根据PoiItem的经纬度移动摄像头
                    moveCamera(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                }
            });
            poiSearch.searchPOIIdAsyn(poiId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void marker(PoiItem poiItem) {
        //不用刷新
        isRefresh = false;
        //重新设置标点位置
        addMarker(poiItem);
        moveCamera(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
    }

    //移动摄像头
    private void moveCamera(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);
        //zoom就是地图缩放的级别
        CameraPosition cameraPosition = new CameraPosition(latLng, 17, 0, 0);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(
                cameraPosition);
        mAMap.animateCamera(cameraUpdate);
    }

    /**
     * 添加地图标记
     */
    public void addMarker(PoiItem poiItem) {
        // Saved before the map is updated, so confirm returns this POI even when the marker
        // already exists.
        currentPoiItem = poiItem;
        LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
        // A single marker is reused: the first call creates it with a draggable custom icon, and
        // later calls only move it, so its title and snippet stay those of the first POI.
        if (marker == null) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            markerOption.title(poiItem.getTitle()).snippet(poiItem.getSnippet());
            //标点可拖拽
            markerOption.draggable(true);
            //设置marker图标
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.message_ic_map_location)));
            marker = mAMap.addMarker(markerOption);
        } else {
            marker.setPosition(latLng);
        }
    }

    @Override
    public void onFailed() {
        hideProgressDialog();
        // locationUtil is checked for null before stopping it.
        if (locationUtil != null) {
            locationUtil.stopLocation();
        }
        ToastUtil.showToast("获取位置失败");
    }


    /**
     * 位置回调
     */
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        if (poiResult == null) {
            return;
        }
        ArrayList<PoiItem> result = poiResult.getPois();
        // A null or empty result list leaves the list and the marker unchanged.
        if (null != result && !result.isEmpty() && null != mPresenter) {
            mPresenter.loadLocationData(result, currentPage);
            // Example: a finished camera move calls onLoad(1), so the first nearby result becomes
            // the default and is marked; pages after 1 only pass data to the presenter.
            if (currentPage == 1) {
                PoiItem poiItem = result.get(0);
                //保存默认的PoiItem
                adapter.setDefaultPoiItem(poiItem);
                addMarker(poiItem);
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    protected MapLocationPresenter createPresenter() {
        return new MapLocationPresenter();
    }

    @Override
    public BaseLoadAdapter getAdapter() {
        // A new adapter is made on every call, and the field keeps the most recent one for
        // setDefaultPoiItem.
        adapter = new MapLocationAdapter(this);
        return adapter;
    }

    @Override
    protected void onLoad(int pageIndex) {
        // pageIndex comes from the base list's paging, or is 1 when a camera move finishes.
        currentPage = pageIndex;
        //获取位置
        searchPoiData();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_activity_map_location;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // mMapView is checked for null before its teardown, then the base onDestroy runs.
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Loads nearby POIs only for moves that marker() did not start.
        if (isRefresh) {
            latitude = cameraPosition.target.latitude;
            longitude = cameraPosition.target.longitude;
            onLoad(1);
        }
        isRefresh = true;
    }

    LocationUtil locationUtil;
}
