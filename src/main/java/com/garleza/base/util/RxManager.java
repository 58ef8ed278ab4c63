/*
 * Supplies a transformer for compose() that moves an Observable's subscription work to the io
 * scheduler and delivers its results on the Android main thread; each call returns a new instance.
 */
package com.garleza.base.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rx 线程调度
 */
public class RxManager {

    /**
     * 在 io 线程订阅，主线程接收结果
     */
    public static <T> Observable.Transformer<T, T> rxSchedulerHelper() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
