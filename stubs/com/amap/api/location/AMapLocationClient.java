// Stand-in for AMap location SDK's AMapLocationClient (device positioning + vendor server).
// The fix comes from a setting on this machine: system property garleza.location = "lat,lng".
// Without it every fix fails with an error code and info. Fixes arrive on the main thread:
// one per startLocation, or one per interval until stopLocation when not "once".
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /** Error code of a failed fix: no position is set on this machine. */
    private static final int ERROR_NO_FIX = 13;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private AMapLocationListener mListener;
    private boolean mStarted;

    private final Runnable mFix = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) {
                return;
            }
            if (mOption.mOnceLocation) {
                mStarted = false;
            } else {
                mHandler.postDelayed(this, mOption.mInterval);
            }
            if (mListener != null) {
                mListener.onLocationChanged(readFix());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** The vendor's privacy consent; nothing leaves this machine here. */
    public static void updatePrivacyAgree(Context context, boolean agree) {
    }

    public static void updatePrivacyShow(Context context, boolean contains, boolean show) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void startLocation() {
        mHandler.removeCallbacks(mFix);
        mStarted = true;
        mHandler.post(mFix);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mFix);
    }

    public void onDestroy() {
        stopLocation();
        mListener = null;
    }

    private static AMapLocation readFix() {
        String setting = System.getProperty("garleza.location");
        if (setting != null) {
            String[] parts = setting.split(",");
            try {
                return new AMapLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()), 0, "success", "");
            } catch (RuntimeException e) {
                return new AMapLocation(0, 0, ERROR_NO_FIX, "定位失败", "位置设置无效: garleza.location=" + setting);
            }
        }
        return new AMapLocation(0, 0, ERROR_NO_FIX, "定位失败", "本机未设置位置 (garleza.location)");
    }
}
