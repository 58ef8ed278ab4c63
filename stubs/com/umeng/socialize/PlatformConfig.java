// Stand-in for the UMeng share SDK's PlatformConfig: the share platforms' app ids. A share
// request is addressed by its platform's app id, so a share to a platform not configured fails.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class PlatformConfig {
    private static String sWeixinId;
    private static String sQQId;

    public static void setWeixin(String appId, String appSecret) {
        sWeixinId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        sQQId = appId;
    }

    /** The app id of a platform's app, or null when not configured (SMS needs none). */
    public static String getAppId(SHARE_MEDIA media) {
        switch (media) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return sWeixinId;
            case QQ:
            case QZONE:
                return sQQId;
            default:
                return "";
        }
    }
}
