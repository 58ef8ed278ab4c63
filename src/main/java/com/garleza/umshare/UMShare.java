/*
 * Registers the WeChat and QQ Zone app credentials with Umeng's PlatformConfig and marks the
 * Tencent permission as granted.
 */
package com.garleza.umshare;

import com.tencent.tauth.Tencent;
import com.umeng.socialize.PlatformConfig;

/**
 * @description: 分享
 */

public class UMShare {

    public static void initShare(String qqId, String qqKey, String wxId, String wxSecret) {
        PlatformConfig.setWeixin(wxId, wxSecret);

        PlatformConfig.setQQZone(qqId, qqKey);

        Tencent.setIsPermissionGranted(true);
    }
}
