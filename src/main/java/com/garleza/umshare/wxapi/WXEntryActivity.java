/*
 * Adds no code to Umeng's WXCallbackActivity, so all behavior comes from that library class.
 */
package com.garleza.umshare.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
