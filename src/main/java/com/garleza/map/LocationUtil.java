/*
 * Wraps the AMap location client to take a single position fix. It then runs a nearby POI search
 * around that fix and hands the first POI found to a weakly held listener. The constructor builds
 * and configures the client, and startLocation triggers a fix. A successful fix in
 * onLocationChanged starts an asynchronous search in getPoiPoint, whose result comes back through
 * onPoiSearched, where it is cached in mLocation. The isStop flag, set by stopLocation and
 * destroyLocation, makes both callbacks drop late results. Static helpers test a point against a
 * list of ranged locations and build an address string.
 */
package com.garleza.map;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 获取位置信息利用 高德
 */
public class LocationUtil implements PoiSearch.OnPoiSearchListener {

    /**
     * Default value passed to setInterval in getDefaultOption when the one-argument constructor is
     * used.
     */
    public static final int INTERVAL_TIME = 10000;

    /**
     * Holds the application context when an Activity is passed, so the client and toasts do not
     * keep that Activity reachable.
     */
    private Context mContext;

    public interface LocationListener {
        void onSuccess(PoiItem location);

        void onFailed();
    }

    /**
     * Weakly held, so a listener the caller no longer references can be collected; callbacks then
     * find null and are skipped.
     */
    private WeakReference<LocationListener> mListenerWeakReference;

    /**
     * Last POI delivered by onPoiSearched; stays null until the first successful search and keeps
     * its old value when a search fails.
     */
    PoiItem mLocation;

    private AMapLocationClient mLocationClient;
    private int mIntervalTime = INTERVAL_TIME;

    /**
     * Set by stopLocation and destroyLocation and cleared by startLocation; both callbacks return
     * early while it is true.
     */
    private boolean isStop = false;
    /**
     * Limits the failure toast to one per startLocation call.
     */
    private boolean isShowToast = true;

    public LocationUtil(Context context) {
        this.initLocation(context);
    }

    public LocationUtil(Context context, int intervalTime) {
        this.mIntervalTime = intervalTime;
        this.initLocation(context);
    }

    public PoiItem getLocation() {
        return mLocation;
    }


    /**
     * Must run before any start or stop call, since those use mLocationClient without a null
     * check.
     */
    private void initLocation (Context context) {
        if(context instanceof Activity){
            mContext = ((Activity)context).getApplicationContext();
        }else{
            mContext = context;
        }

        // 地图更新需要同意隐私政策才能用到 true代表已经同意了隐私协议
        AMapLocationClient.updatePrivacyAgree(mContext, true);
        AMapLocationClient.updatePrivacyShow(mContext, true, true);

        try {
            mLocationClient = new AMapLocationClient(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mLocationClient == null) {
            Log.e("LocationUtil", "定位初始化失败");
        }

        //初始化定位参数
        AMapLocationClientOption mLocationOption = getDefaultOption();
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //设置定位监听
        mLocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {

                // Ignores fixes that arrive after stopLocation or destroyLocation.
                if (isStop) return;

                LocationListener listener = null;

                if (aMapLocation != null) {

                    if (mListenerWeakReference != null) {
                        listener = mListenerWeakReference.get();
                    }

                    // On success the listener is not called here; it is notified later from
                    // onPoiSearched once the POI search finishes.
                    if (aMapLocation.getErrorCode() == 0) {
                        //poi搜索，得到定位的精确位置
                        getPoiPoint(aMapLocation);
                    } else {
                        //定位失败
                        StringBuffer sb = new StringBuffer();
                        sb.append("定位失败" + "\n");
                        sb.append("错误码:" + aMapLocation.getErrorCode() + "\n");
                        sb.append("错误信息:" + aMapLocation.getErrorInfo() + "\n");
                        sb.append("错误描述:" + aMapLocation.getLocationDetail() + "\n");

                        // Reset to true by startLocation, so repeated failures within one start
                        // show only the first toast.
                        if (isShowToast) {
                            isShowToast = false;
                            Toast.makeText(mContext, aMapLocation.getLocationDetail(), Toast.LENGTH_SHORT).show();
                        }

                        if (listener != null) {
                            listener.onFailed();
                        }
                        Log.i("高德定位：", sb.toString());

                    }
                } else {

                    if (listener != null) {
                        listener.onFailed();
                    }
                }
            }
        });
    }

    /**
     * @Description poi搜索，得到定位的精确位置
     */
    private void getPoiPoint(AMapLocation aMapLocation) {

        try {

            // An empty keyword and type combined with the bound below searches all POIs around the
            // fix rather than matching text.
            PoiSearch.Query query = new PoiSearch.Query("", "");
            PoiSearch poiSearch = new PoiSearch(mContext, query);
            // Results arrive asynchronously in onPoiSearched on this same object.
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()), 1000));//设置周边搜索的中心点以及区域
            poiSearch.searchPOIAsyn();//设置异步查询POI
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds options for a single fix that includes reverse-geocoded address data.
     * setLocationProtocol is static, so it applies to every client, not just this option object.
     */
    private AMapLocationClientOption getDefaultOption(){
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//可选，设置定位模式为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间
        mOption.setInterval(mIntervalTime);//可选，设置定位间隔
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息
        mOption.setOnceLocation(true);//可选，设置是否单次定位
        mOption.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选，设置网络请求的协议
        mOption.setSensorEnable(false);//可选，设置是否使用传感器
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位
        return mOption;
    }

    public void startLocation () {
        mLocationClient.startLocation();
        // Flags are reset after the client starts, so a stopped instance can be started again and
        // report failures anew.
        isStop = false;
        isShowToast = true;
    }

    public void stopLocation () {
        mLocationClient.stopLocation();
        isStop = true;
    }

    /**
     * Guarded by the null check, so calling it twice does nothing the second time; it also drops
     * the listener.
     */
    public void destroyLocation () {

        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
            isStop = true;
            removeListener();
        }
    }

    /**
     * 是否在定位范围内
     */
    public boolean isRangeLocation (List<MyLocation> mMyLocations, LatLng latLng) {
        // Returns true at the first location whose straight-line distance from latLng, in meters,
        // is at most its range. For example, a point 800 m from a location with range 1000 gives
        // true. A null or empty list gives false.
        boolean flag = false;
        if (mMyLocations != null) {
            for (MyLocation myLocation : mMyLocations) {
                LatLng mLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
                if (AMapUtils.calculateLineDistance(latLng, mLatLng) <= myLocation.getRange()) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    public void setListener (LocationListener listener) {
        // Replaces any earlier listener; only one is notified at a time.
        mListenerWeakReference = new WeakReference<>(listener);
    }

    public void removeListener () {
        if (mListenerWeakReference != null) {
            mListenerWeakReference.clear();
            mListenerWeakReference = null;
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        if (isStop) return;

        LocationListener listener = null;

        if (mListenerWeakReference != null) {
            listener = mListenerWeakReference.get();
        }

        try {
            // The result code is not checked. A null result or an empty POI list throws here, is
            // caught, and is reported as onFailed, leaving mLocation unchanged.
            mLocation = poiResult.getPois().get(0);

            if (listener != null) {
                if (mLocation != null) {
                    listener.onSuccess(mLocation);
                } else {
                    listener.onFailed();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onFailed();
            }
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * 定位信息转化成详细地址
     * @param poiItem 定位实体
     */
    public static String getAddress(PoiItem poiItem) {
        // Returns an empty string for null, so callers can concatenate or display the result
        // directly.
        if (poiItem == null) {
            return "";
        }
        // Joins province, city, district, snippet and title with no separators; a null part
        // appears as the text "null".
        return poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet() + poiItem.getTitle();
    }
}
