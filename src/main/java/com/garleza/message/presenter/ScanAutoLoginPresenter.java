/*
 * Sends a scanned QR key to the server to confirm a login and reports the outcome to the view.
 * scan posts the key through MessageApiService, and on success the response message goes to
 * onScanSuccess. On either a failed response or an error, the base subscriber's handling runs
 * first and then onReStart lets the view scan again.
 */
package com.garleza.message.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.message.contract.ScanAutoLoginContract;
import com.garleza.message.model.api.MessageApiService;
import com.garleza.model.bean.BaseResponse;

/**
 * 二维码扫码登录
 */
public class ScanAutoLoginPresenter extends BasePresenter<ScanAutoLoginContract.View> implements ScanAutoLoginContract.Presenter {

    @Override
    public void scan(String key) {
        addObservable(
                getApiService(MessageApiService.class).scans(key),
                new BaseSubsribe<BaseResponse, ScanAutoLoginContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse result) {
                        mView.onScanSuccess(result.msg);
                    }

                    /**
                     * 如果扫描过程中出现异常，则会继续扫描
                     * */
                    @Override
                    protected void onFailed(BaseResponse baseResponse) {
                        // super runs first so the base subscriber's default failure handling still
                        // happens before the scanner restarts.
                        super.onFailed(baseResponse);
                        mView.onReStart();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mView.onReStart();
                    }
                },true);
    }
}
