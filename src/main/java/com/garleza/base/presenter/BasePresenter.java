/*
 * Base for presenters. It keeps the attached view between attach and detach, and it owns one
 * CompositeSubscription that collects the Rx subscriptions it starts. The addObservable overloads
 * apply RxManager.rxSchedulerHelper() before subscribing, and can first ask a ShowLoadView to show
 * loading. detach unsubscribes the container and drops the view. Permission requests go through
 * RxPermissions on Android 6.0 and later, and a grant is reported directly below that version; the
 * result goes to the view's callback interface.
 */
package com.garleza.base.presenter;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import com.garleza.base.contract.BaseRequestPermissionView;
import com.garleza.base.contract.BaseRequestPermissionView2;
import com.garleza.base.contract.IPresenter;
import com.garleza.base.contract.IView;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.base.util.RxManager;
import com.garleza.model.api.ApiService;
import com.garleza.model.api.ApiServiceModule;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter<V extends IView> implements IPresenter<V> {
    /**
     * Null before attach and after detach; getView and isViewAttached read it.
     */
    private V mView;
    /**
     * Created lazily by getCompositeSub and set to null by unSubscribe.
     */
    private CompositeSubscription mCs;

    @Override
    public void attach(V mvpView) {
        mView = mvpView;
    }

    private Class<?>[] getInterfaces(Class clazz) {
        Class[] interfaces = clazz.getInterfaces();
        if (interfaces == null && !TextUtils.equals(clazz.getName(), Object.class.getName())) {
            getInterfaces(clazz.getSuperclass());
        }
        return interfaces;
    }

    @Override
    public void detach() {
        // Unsubscribing first cancels pending requests, so their subscribers stop receiving
        // results before the view reference is dropped.
        unSubscribe();
        mView = null;
    }

    //解除订阅，防止内存泄露
    public void unSubscribe() {
        if (mCs != null) {
            // An unsubscribed CompositeSubscription immediately unsubscribes anything added to it
            // later. The field is therefore also cleared, so getCompositeSub builds a fresh
            // container on the next request.
            if (!mCs.isUnsubscribed())
                mCs.unsubscribe();
            mCs = null;
        }
    }

    //获取订阅容器，不存在或已解除时重新创建
    public CompositeSubscription getCompositeSub() {
        if (mCs == null || mCs.isUnsubscribed())
            mCs = new CompositeSubscription();
        return mCs;
    }

    protected V getView() {
        return mView;
    }

    public void addObservable(Observable o, Subscriber s) {
        // Subscribing here starts the request at once, and its Subscription joins the container so
        // detach can cancel it.
        getCompositeSub().add(o.compose(RxManager.rxSchedulerHelper()).subscribe(s));
    }

    @Override
    public void addSubscription(Subscription s) {
        getCompositeSub().add(s);
    }

    public void addObservable(Observable o, Action1 a) {
        getCompositeSub().add(o.compose(RxManager.rxSchedulerHelper()).subscribe(a));
    }

    public void addObservable(Observable o, Subscriber s, boolean isLoading) {
        showLoading(isLoading);
        addObservable(o, s);
    }

    public void addObservable(Map<String, Object> params, String url, Subscriber s, boolean isLoading) {
        showLoading(isLoading);
        // Sends params to url through ApiService.defaultRequest, with the same scheduling and
        // tracking as the other overloads.
        addObservable(getApiService(ApiService.class).defaultRequest(params, url), s);
    }

    public void addObservable(Observable o, Action1 a, boolean isLoading) {
        showLoading(isLoading);
        addObservable(o, a);
    }

    protected void showLoading(boolean isLoading) {
        V v = getView();
        // Does nothing when isLoading is false, no view is attached, or the view does not
        // implement ShowLoadView.
        if (isLoading && v != null && v instanceof ShowLoadView) {
            ((ShowLoadView) v).showLoading();
        }
    }

    protected <T> T getApiService(Class<T> clz) {
        return ApiServiceModule.getApiService(clz);
    }

    protected <T> T getNotApiService(Class<T> clz) {
        return ApiServiceModule.getNotApiService(clz);
    }

    protected <T> T getHttpsApiService(Class<T> clz) {
        return ApiServiceModule.getHttpsApiService(clz);
    }

    protected <T> T getCacheApiService(Class<T> clz) {
        return ApiServiceModule.getCacheApiService(clz);
    }

    @Override
    public boolean isViewAttached() {
        return getView() != null;
    }

    @Override
    public void compositeSubClear() {
        // clear() unsubscribes the current members but leaves the container usable, whereas
        // unSubscribe discards it.
        getCompositeSub().clear();
    }

    @Override
    public void checkViewAttached() {
        // MvpViewNotAttachedException is unchecked, so callers are not forced to catch it.
        if (!isViewAttached())
            throw new MvpViewNotAttachedException();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call IPresenter.attachView(BaseMvpView) before requesting data to the IPresenter");
        }
    }

    @Override
    public void requestPermission(Activity activity, String... permissions) {
        // The view is read when the request is made and captured for the callback. A view that is
        // not a BaseRequestPermissionView gets no result on either path.
        V v = getView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Subscription subscribe = new RxPermissions(activity).request(permissions).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (v instanceof BaseRequestPermissionView) {
                        ((BaseRequestPermissionView) v).requestPermissionCallback(aBoolean);
                    }
                }
            });
            // Tracking the subscription lets detach cancel a pending permission result.
            getCompositeSub().add(subscribe);
        } else {
            if (v instanceof BaseRequestPermissionView) {
                ((BaseRequestPermissionView) v).requestPermissionCallback(true);
            }
        }
    }

    @Override
    public void requestPermission(Activity activity, final int requestCode, String... permissions) {
        V v = getView();
        // If the view is not a BaseRequestPermissionView2, the call does nothing.
        if (v instanceof BaseRequestPermissionView2) {
            requestPermission(activity, (BaseRequestPermissionView2) v, requestCode, permissions);
        }
    }

    @Override
    public void requestPermission(Activity activity, final BaseRequestPermissionView2 v, final int requestCode, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Subscription subscribe = new RxPermissions(activity).request(permissions).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    v.requestPermissionCallback(requestCode, aBoolean);
                }
            });
            getCompositeSub().add(subscribe);
        } else {
            // Below Android 6.0, permissions are granted at install, so the callback fires
            // synchronously with true and the given requestCode.
            v.requestPermissionCallback(requestCode, true);
        }
    }

}
