// Stand-in for AMap search SDK's Inputtips (vendor server): suggests the one place this
// machine is set to (see ConfiguredPlace) when its address holds the keyword. Results arrive
// on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.ConfiguredPlace;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final InputtipsQuery mQuery;
    private InputtipsListener mListener;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    public Inputtips(Context context, InputtipsQuery query) {
        mQuery = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        mListener = listener;
    }

    public void requestInputtipsAsyn() {
        final List<Tip> tips = new ArrayList<>();
        PoiItem place = ConfiguredPlace.get();
        String keyword = mQuery.mKeyword;
        if (place != null && keyword != null && !keyword.isEmpty()
                && System.getProperty("garleza.address").contains(keyword)) {
            tips.add(new Tip(place.getProvinceName() + place.getCityName() + place.getAdName() + place.getTitle(), place.getPoiId()));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetInputtips(tips, 1000);
                }
            }
        });
    }
}
