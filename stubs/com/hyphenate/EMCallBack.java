// Stand-in for the Hyphenate chat SDK (native code and vendor server unavailable): result of an asynchronous IM call.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
