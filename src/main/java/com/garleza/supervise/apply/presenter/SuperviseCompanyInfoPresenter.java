/*
 * Looks up a company by its identification number and reports the result to the view. A response
 * counts as found only when data is present and has a non-empty companyId. Otherwise the server's
 * msg is shown through showErrorInfo.
 */
package com.garleza.supervise.apply.presenter;

import android.text.TextUtils;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.supervise.SuperviseApiService;
import com.garleza.supervise.apply.bean.SuperviseCompanyInfoBean;
import com.garleza.supervise.apply.contract.SuperviseCompanyInfoContract;

import java.util.Map;

/**
 * <p>description：公司信息<p>
 */
public class SuperviseCompanyInfoPresenter extends BasePresenter<SuperviseCompanyInfoContract.View>
        implements SuperviseCompanyInfoContract.Presenter {

    @Override
    public void initRegulateCompanyInfo(String companyOrg) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // The argument named companyOrg is sent under the key identifyNumber.
        map.put("identifyNumber",companyOrg);
        addObservable(getApiService(SuperviseApiService.class).initRegulateCompanyInfo(map), new BaseSubsribe<BaseResponse<SuperviseCompanyInfoBean>, SuperviseCompanyInfoContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<SuperviseCompanyInfoBean> result) {
                SuperviseCompanyInfoBean data = result.data;
                // TextUtils.isEmpty treats both null and "" as empty, so a company without an id
                // is handled like a missing one; for example, data with a companyId of "" goes to
                // showErrorInfo.
                if (data != null && !TextUtils.isEmpty(data.companyId)) {
                    mView.initCompanyInfo(data);
                }else {
                    // The server's msg text is shown exactly as it arrives.
                    mView.showErrorInfo(result.msg);
                }
            }
        }, true);
    }
}
