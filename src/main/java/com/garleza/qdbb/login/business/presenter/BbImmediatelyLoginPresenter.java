/*
 * Submits the first-login upload and tells the view when it succeeds. The bean is turned into JSON
 * by GsonUtil, wrapped into a request body by HttpParamUtil, and sent through publishGoods. The
 * response's String payload is never read; success alone triggers loginSuccess, which finishes the
 * fragment's flow.
 */
package com.garleza.qdbb.login.business.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.qdbb.BbApiService;
import com.garleza.qdbb.login.bean.BbFirstLoginUploadBean;
import com.garleza.qdbb.login.business.contract.BbImmediatelyLoginContract;

/**
 * 立即注册登录
 *
 */

public class BbImmediatelyLoginPresenter extends BasePresenter<BbImmediatelyLoginContract.View> implements BbImmediatelyLoginContract.Presenter {

    @Override
    public void publishGoods(BbFirstLoginUploadBean uploadBean) {
        addObservable(getApiService(BbApiService.class)
                        .publishGoods(HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean)))
                , new BaseSubsribe<BaseResponse<String>, BbImmediatelyLoginContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        mView.loginSuccess();
                    }
                }, true);
    }
}
