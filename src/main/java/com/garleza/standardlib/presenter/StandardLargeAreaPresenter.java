/*
 * Loads the list of large areas for a picker. getLargeAreaList sends only the default parameters
 * to queryLargeAreaList and forwards the returned list to getLargeAreaListSuccess. It calls the
 * same service method as BooksStandardPresenter.queryLargeAreaList but reports to a different view
 * contract, and it passes an extra true argument to addObservable.
 */
package com.garleza.standardlib.presenter;

import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.standardlib.StandardService;
import com.garleza.standardlib.bean.LargeAreaBean;
import com.garleza.standardlib.contract.StandardLargeAreaContract;

import java.util.List;
import java.util.Map;

public class StandardLargeAreaPresenter extends BasePresenter<StandardLargeAreaContract.View> implements StandardLargeAreaContract.Presenter {
    @Override
    public void getLargeAreaList() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(StandardService.class).queryLargeAreaList(map),
                new BaseSubsribe<BaseResponse<List<LargeAreaBean>>, StandardLargeAreaContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<LargeAreaBean>> baseResponse) {
                        // data is forwarded as received, so the view must handle a null or empty
                        // list.
                        mView.getLargeAreaListSuccess(baseResponse.data);
                    }
                }, true
        );
    }
}
