/*
 * The presenter submits a scanned URL, and the outcome comes back through onScanSuccess or
 * onReStart, with loading shown by ShowLoadView.
 */
package com.garleza.message.contract;

import com.garleza.base.contract.ShowLoadView;

/**
 * 二维码扫码登录
 */
public interface ScanAutoLoginContract {

    interface View extends ShowLoadView {
        /**
         * 扫码请求成功，msg 为服务器提示
         */
        void onScanSuccess(String msg);

        /**
         * 请求失败，重新扫描
         */
        void onReStart();
    }

    interface Presenter {
        void scan(String url);
    }
}
