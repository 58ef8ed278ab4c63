/*
 * Routes each response by its code without touching any view: "1" or "SUCCESS" reach the abstract
 * onSuccess, "2" goes to an empty private hook, and any other code shows its msg as a toast.
 */
package com.garleza.base.subscribe;

import android.text.TextUtils;

import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.ToastUtil;

import rx.Subscriber;

public abstract class BaseDataSubscriber<T extends BaseResponse> extends Subscriber<T> {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {
        String code = t.code;
        if (TextUtils.equals(code, "1") || TextUtils.equals(code, "SUCCESS")) {
          onSuccess(t);
        } else if (TextUtils.equals(code, "2")) {
            onSpecialResponse(t.msg);
        } else {
            onFailed(t.msg);
        }
    }


    /**
     * Stream errors are swallowed here, so subclasses must override this to react to them.
     */
    @Override
    public void onError(Throwable e) {

    }

    protected abstract void onSuccess(T t);

    private void onSpecialResponse(String message) {

    }

    private void onFailed(String message) {
        ToastUtil.showToast(message);
    }

}
