/*
 * Loads the details of one regulate apply by regulateId through queryBusinessRegulateApplyDetail
 * and passes them to the view's initDetails. Unlike the modify presenter, it takes no extra flag
 * and has no confirm action.
 */
package com.garleza.supervise.apply.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.supervise.SuperviseApiService;
import com.garleza.supervise.apply.contract.SuperviseApplyInfoContract;
import com.garleza.supervise.info.bean.SuperviseBusinessRegulateDetailBean;

import java.util.Map;

/**
 * <p>description：申请信息<p>
 */
public class SuperviseApplyInfoPresenter extends BasePresenter<SuperviseApplyInfoContract.View>
        implements SuperviseApplyInfoContract.Presenter {


    @Override
    public void queryBusinessRegulateDetail(String regulateId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The id is added to the default map from HttpParamUtil, so the request carries whatever
        // that map already holds as well.
        map.put("regulateId", regulateId);
        addObservable(getApiService(SuperviseApiService.class).queryBusinessRegulateApplyDetail(map), new BaseSubsribe<BaseResponse<SuperviseBusinessRegulateDetailBean>, SuperviseApplyInfoContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<SuperviseBusinessRegulateDetailBean> result) {
                SuperviseBusinessRegulateDetailBean data = result.data;
                // Null data produces no callback at all, so the view gets neither details nor an
                // error message.
                if (data != null){
                    mView.initDetails(data);
                }
            }
        }, true);
    }

}
