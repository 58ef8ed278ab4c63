/*
 * Backs a screen that adds either a material cost or a project charge. It asks the server whether
 * the user has permission on a project and passes the returned string to the view. Both kinds of
 * entry are sent through the inherited uploadTable together with a WorkFlowManager. Material
 * uploads go to a path the caller supplies, while charge uploads always go to one fixed path.
 */
package com.garleza.materials.presenter;

import com.garleza.artificial.CommonService;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.materials.contract.AddOnceOrChargePredictContract;
import com.garleza.materials.model.bean.ChargeAddedUploadBean;
import com.garleza.materials.model.bean.MaterialAddedUploadBean;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

import java.util.Map;

public class AddOnceOrChargePredictPresenter extends BaseUploadTablePresenter<AddOnceOrChargePredictContract.View> implements AddOnceOrChargePredictContract.Presenter {
    @Override
    public void isHavePermission(String pid) {
        // Starts from the shared default parameter map and adds the project id. The server's data
        // string is handed to checkAddPermissionSuccess unchanged.
        Map<String, Object> paramDefultMap = HttpParamUtil.getParamDefultMap();
        paramDefultMap.put("projectId", pid);
        addObservable(getApiService(CommonService.class).isHavePermission(paramDefultMap), new BaseSubsribe<BaseResponse<String>, AddOnceOrChargePredictContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.checkAddPermissionSuccess(response.data);
            }
        }, true);
    }

    @Override
    public void addCostMaterial(MaterialAddedUploadBean body, WorkFlowManager workFlowManager, String savePath) {
        // The save path comes from the caller, so the view decides where material entries are
        // posted.
        uploadTable(body, workFlowManager, savePath);
    }

    @Override
    public void addCostCharge(ChargeAddedUploadBean model, WorkFlowManager workFlowManager) {
        // Charges take no caller path; this fixed endpoint is the only one used for them.
        uploadTable(model, workFlowManager, "mc/constructManage/fourCost/projectFee/addProjectFee");
    }
}
