/*
 * Adds nothing to BaseSubsribe; its only constructor keeps the default mode, where loading is
 * hidden on completion.
 */
package com.garleza.base.subscribe;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.model.bean.BaseResponse;

/**
 * 数据上传标准订阅
 */
public abstract class UploadDataSubscriber<T extends BaseResponse, V extends ShowLoadView> extends BaseSubsribe<T, V> {

    public UploadDataSubscriber(V iView) {
        super(iView);
    }

}
