// Stand-in for the UMeng share SDK's SHARE_MEDIA: the share platforms the app offers, each with
// its board label and the app that receives its shares (SMS: the system composer).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm"),
    QQ("QQ", "com.tencent.mobileqq"),
    QZONE("QQ空间", "com.tencent.mobileqq"),
    SMS("短信", null);

    private final String mShowWord;
    private final String mPackageName;

    SHARE_MEDIA(String showWord, String packageName) {
        mShowWord = showWord;
        mPackageName = packageName;
    }

    public String getShowWord() {
        return mShowWord;
    }

    public String getPackageName() {
        return mPackageName;
    }
}
