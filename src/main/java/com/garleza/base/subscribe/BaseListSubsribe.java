/*
 * Tells a list view through loadError that loading failed, on stream errors and on failed
 * responses, on top of the inherited error-layout handling.
 */
package com.garleza.base.subscribe;

import com.garleza.base.contract.ListDataView;
import com.garleza.model.bean.BaseResponse;

/**
 * 列表请求订阅
 * V 继承能操作请求列表数据的View
 */
public abstract class BaseListSubsribe<T extends BaseResponse,V extends ListDataView> extends BaseErrorSubsribe<T,V> {

    public BaseListSubsribe(V iView) {
        super(iView);
    }

    @Override
    public void onError(Throwable e) {
        // Runs before super, so loadError comes ahead of the error layout and messages.
        if (mView != null) {
            mView.loadError();
        }
        super.onError(e);
    }


    @Override
    protected void onFailed(T t) {
        super.onFailed(t);
        if (mView != null) {
            mView.loadError();
        }
    }
}
