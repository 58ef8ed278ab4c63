// Stand-in for the Hyphenate chat SDK: result of an asynchronous IM call that answers a value.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
