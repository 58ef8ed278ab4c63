// Stand-in for the Tencent QQ open SDK's Tencent (sign-in/share service). The app only passes
// on the user's privacy consent; nothing is collected here, so the consent changes nothing.
package com.tencent.tauth;

public class Tencent {

    public static void setIsPermissionGranted(boolean granted) {
    }
}
