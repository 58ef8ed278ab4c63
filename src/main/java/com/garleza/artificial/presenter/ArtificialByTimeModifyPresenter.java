/*
 * Fetches one record's form data by id and reports the outcome to the view. The view gets the data
 * on success, or a separate failure callback on error.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.ArtificialByTimeBean;
import com.garleza.artificial.contract.ArtificialByTimeModifyContract;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

public class ArtificialByTimeModifyPresenter extends BasePresenter<ArtificialByTimeModifyContract.View>
        implements ArtificialByTimeModifyContract.Presenter {

    @Override
    public void getFormData(String id) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        // The id is sent under the key costPersonnelId, added to the default parameter map from
        // HttpParamUtil.
        params.put("costPersonnelId", id);

        addObservable(getApiService(ArtificialService.class).modifyArtByTime(params),
                new BaseSubsribe<BaseResponse<ArtificialByTimeBean>, ArtificialByTimeModifyContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<ArtificialByTimeBean> response) {
                mView.onGetFormDataSuccess(response.data);
            }

            @Override
            protected void onFailed(String failedText) {
                // Calling super first keeps the base subscriber's own failure handling, then the
                // view is told that loading the form data failed.
                super.onFailed(failedText);
                mView.onGetFormDataFaild();
            }
        });
    }


}
