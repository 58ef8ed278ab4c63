/*
 * Makes the view's error layout follow each response. The layout is hidden when HttpRequestUtil
 * accepts the code. It is shown, as type 1, on stream errors, null responses and codes the base
 * class treats as neither success nor special.
 */
package com.garleza.base.subscribe;

import android.text.TextUtils;

import com.garleza.base.contract.ShowErrorView;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpRequestUtil;

/**
 * 基本的请求数据订阅
 * V 继承能操作请求数据错误布局的View
 */
public abstract class BaseErrorSubsribe<T extends BaseResponse, V extends ShowErrorView> extends BaseSubsribe<T, V> {

    public BaseErrorSubsribe(V iView) {
        super(iView);
    }

    public BaseErrorSubsribe(V iView, boolean isHide) {
        super(iView, isHide);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        mView.showError(1);
    }

    @Override
    public void onNext(T t) {
        if (t == null) {
            mView.showError(1);
        } else {

            String code = t.code;
            if (HttpRequestUtil.isRequestSuccess(code)) {
                mView.hideErrorLayout();
            }
            super.onNext(t);

            // This check runs after super.onNext, so for codes such as "-99" or "1001" the base
            // handling runs first and the error layout appears afterwards.
            if (!(TextUtils.equals(code, "1") || TextUtils.equals(code, "SUCCESS") || TextUtils.equals(code, "2"))) {
                mView.showError(1);
            }
        }
    }

}
