package com.garleza.qdbb.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * @功能描述 & 分享后回调的页面
 */
public class WXEntryActivity extends WXCallbackActivity {

}
