/*
 * The presenter builds a QR code bitmap from a URL, a size and a logo bitmap, and returns it
 * through showQRcode.
 */
package com.garleza.message.contract;

import android.graphics.Bitmap;

import com.garleza.base.contract.IView;

/**
 * 邀请同事
 */
public interface InviteColleaguesContract {

    interface View extends IView {
        void showQRcode(Bitmap bitmap);
    }

    interface Presenter {
        /**
         * 生成邀请链接的二维码
         */
        void getQRcode(String url, int size, Bitmap logo);
    }
}
