// Stand-in for AMap search SDK's PoiSearch (vendor server): it searches the one place this
// machine is set to (see ConfiguredPlace). A search answers that place when it lies within the
// bound's radius and its title or address holds the keyword, on the first page; else nothing.
// Results arrive on the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.ConfiguredPlace;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private static final int SUCCESS = 1000;
    private static final int NOT_FOUND = -1;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Query mQuery;
    private SearchBound mBound;
    private OnPoiSearchListener mListener;

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String mKeyword;
        int mPageNum = 1;

        public Query(String keyword, String type) {
            this(keyword, type, "");
        }

        /**
         * The type and city arguments are ignored in this stub, while the AMap SDK uses them to
         * narrow the search to a category of place and to a city.
         */
        public Query(String keyword, String type, String city) {
            mKeyword = keyword;
        }

        /**
         * The page size is ignored here, while the AMap SDK returns at most that many items on
         * each page.
         */
        public void setPageSize(int pageSize) {
        }

        public void setPageNum(int pageNum) {
            mPageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint mCenter;
        final int mRadius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            mCenter = center;
            mRadius = radiusInMeters;
        }
    }

    public PoiSearch(Context context, Query query) throws AMapException {
        mQuery = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        mListener = listener;
    }

    public void setBound(SearchBound bound) {
        mBound = bound;
    }

    public void searchPOIAsyn() {
        final ArrayList<PoiItem> pois = new ArrayList<>();
        PoiItem place = ConfiguredPlace.get();
        if (place != null && (mQuery == null || mQuery.mPageNum <= 1 && matches(mQuery.mKeyword))
                && (mBound == null || distance(mBound.mCenter, place.getLatLonPoint()) <= mBound.mRadius)) {
            pois.add(place);
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPoiSearched(new PoiResult(pois), SUCCESS);
                }
            }
        });
    }

    public void searchPOIIdAsyn(String poiId) {
        PoiItem place = ConfiguredPlace.get();
        final PoiItem found = place != null && place.getPoiId().equals(poiId) ? place : null;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onPoiItemSearched(found, found != null ? SUCCESS : NOT_FOUND);
                }
            }
        });
    }

    private static boolean matches(String keyword) {
        return keyword == null || keyword.isEmpty() || System.getProperty("garleza.address").contains(keyword);
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] result = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
        return result[0];
    }
}
