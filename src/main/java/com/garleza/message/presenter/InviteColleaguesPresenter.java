/*
 * Builds a QR code bitmap for a URL and hands it to the view. getQRcode wraps the blocking encode
 * in an Observable so that addObservable, from BasePresenter, can run and track it. The emitted
 * bitmap is cast back from Object and passed to showQRcode.
 */
package com.garleza.message.presenter;

import android.graphics.Bitmap;
import android.graphics.Color;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.message.contract.InviteColleaguesContract;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

public class InviteColleaguesPresenter extends BasePresenter<InviteColleaguesContract.View>
        implements InviteColleaguesContract.Presenter {

    @Override
    public void getQRcode(final String url, final int size, final Bitmap logo) {
        addObservable(Observable.create(new Action1<Emitter<Object>>() {
            @Override
            public void call(Emitter<Object> emitter) {
                // The encode happens inside the Observable, so it runs only when addObservable
                // subscribes, not at the moment getQRcode is called.
                Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(url, size, Color.BLACK, logo);
                emitter.onNext(bitmap);

            }
        }, Emitter.BackpressureMode.NONE), new Action1() {
            @Override
            public void call(Object o) {
                // The cast matches the one value emitted above, the bitmap returned by the
                // encoder.
                Bitmap qrBitmap = (Bitmap) o;
                getView().showQRcode(qrBitmap);
            }
        });
    }

}
