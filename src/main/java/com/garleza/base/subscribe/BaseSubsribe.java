/*
 * Turns each response and stream error into calls on a ShowLoadView. onNext sorts a response by
 * its code string into success, special, forced-message and failure paths, and each path has its
 * own hook for subclasses. When mIsHideLoading is true, the loading indicator is hidden on
 * completion; when it is false, it is hidden on failure instead. onError hides loading whenever it
 * reports anything, after mapping the error to a network dialog or a short message.
 */
package com.garleza.base.subscribe;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.garleza.base.R;
import com.garleza.base.contract.ShowErrorView;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.NetWorkUtil;
import com.garleza.model.util.ToastUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import org.json.JSONException;

import retrofit2.HttpException;

import rx.Subscriber;

/**
 * 基础订阅类
 * 规范网络请求回调类型
 */
public abstract class BaseSubsribe<T extends BaseResponse,V extends ShowLoadView> extends Subscriber<T> {

    protected V mView;

    /**
     * Defaults to true. When false, onCompleted leaves the loading view up and onFailed(T) hides
     * it instead.
     */
    private boolean mIsHideLoading = true;//自定义的隐藏loadin

    public BaseSubsribe(V iView) {
        mView = iView;
    }

    public BaseSubsribe(V iView, boolean isHide) {
        mView = iView;
        mIsHideLoading = isHide;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("onStart");
    }

    @Override
    public void onNext(T t) {
        //空值判断
        if (t == null) {
            // A null response only gets a toast. Neither onSuccess nor onFailed runs for it.
            ToastUtil.showToast(R.string.data_load_error);
            //请求失败到逻辑处理
        } else {
            String code = t.code;
            if (TextUtils.equals(code, "1") || TextUtils.equals(code, "SUCCESS")) {
                onSuccess(t);
            } else if (TextUtils.equals(code, "2")) {
                if (mView instanceof ShowErrorView) {
                    ((ShowErrorView) mView).hideErrorLayout();
                }
                onSpecialResponse(t.msg);
            } else if (TextUtils.equals(code, "-99")) {
                mView.hideLoading();
                if (!TextUtils.isEmpty(t.msg)) {
                    mView.showErrorInfo(t.msg);
                }
            } else {
                onFailed(t);
            }
        }
    }

    @Deprecated
    protected void onFailed(String message) {

    }

    protected void onFailed(T response) {
        if (!mIsHideLoading) {
            mView.hideLoading();
        }

        // Codes "1001" and "1002" still go through onFailed but show no message; any other failure
        // code with a non-empty msg is shown.
        if (!(TextUtils.equals(response.code, "1002") ||
                TextUtils.equals(response.code, "1001"))) {
            //code不是1001、1002且有信息时，弹出提示
            if (!TextUtils.isEmpty(response.msg)) {
                mView.showErrorInfo(response.msg);
            }
        }
        //回掉
        onFailed(response.msg);
    }


    protected void onSpecialResponse(String message) {

    }

    public abstract void onSuccess(T response);

    @Override
    public void onCompleted() {
        LogUtil.d("onCompleted");
        if (mIsHideLoading) {
            mView.hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.d("onError");
        e.printStackTrace();
        // Nothing is reported when DevicesUtil.checkThread() returns false. Connectivity is
        // checked before the exception type, so a timeout while offline shows the network dialog
        // instead of "网络超时".
        if (DevicesUtil.checkThread()) {
            if (!NetWorkUtil.isNetworkConnected()) {
                mView.showNetErrorDialog(true);
            } else if (!NetWorkUtil.isNetworkAvailable()) {
                mView.showNetErrorDialog(false);
            } else if (e instanceof HttpException) {
                //HTTP错误
                mView.showErrorInfo("服务器异常");
            } else if (e instanceof SocketTimeoutException) {
                //连接超时
                mView.showErrorInfo("网络超时");
            } else if (e instanceof JsonParseException || e instanceof JSONException) {
                //解析数据失败
                mView.showErrorInfo("解析错误");
            } else if (e instanceof ConnectException) {
                //连接失败
                mView.showErrorInfo("连接失败");
            } else {
                mView.showErrorInfo("程序错误了");
            }
            // Hidden here whatever mIsHideLoading says, because a failed stream ends in onError
            // and onCompleted is not called.
            mView.hideLoading();
        }
    }
}
