/*
 * Asks the server whether the current user has permission on a project and passes the returned
 * string to the view's checkAddPermissionSuccess. It sends the same request as the add presenter
 * but extends the plain BasePresenter, which has no upload support.
 */
package com.garleza.materials.presenter;

import com.garleza.artificial.CommonService;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.materials.contract.CheckPermissionContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

public class CheckPermissionPresenter extends BasePresenter<CheckPermissionContract.View> implements CheckPermissionContract.Presenter {
    @Override
    public void isHavePermission(String pid) {
        // Only the project id is added to the default parameters; the id is sent as given and is
        // not checked here.
        Map<String, Object> paramDefultMap = HttpParamUtil.getParamDefultMap();
        paramDefultMap.put("projectId", pid);
        addObservable(getApiService(CommonService.class).isHavePermission(paramDefultMap), new BaseSubsribe<BaseResponse<String>, CheckPermissionContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.checkAddPermissionSuccess(response.data);
            }
        }, true);
    }
}
