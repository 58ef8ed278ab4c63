/*
 * Backs a shared cost form that handles personnel, machine and material cost records, choosing
 * request keys and endpoints by an integer type. Type 3020101 selects the personnel branch,
 * 3020102 the machine branch, and any other value falls to the material branch. Each method builds
 * its parameters, subscribes via addObservable and reports success through one view callback.
 * Sending and deleting work sheets go through the generic defaultRequest with a relative path
 * instead of a typed service method.
 */
package com.garleza.cost.presenter;

import android.text.TextUtils;

import com.garleza.base.BaseApiService;
import com.garleza.base.presenter.BaseUploadDataPresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.cost.CostApiService;
import com.garleza.cost.contract.ShareFormContract;
import com.garleza.materials.model.api.MaterialsService;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.Map;

import rx.Observable;

public class ShareFormPresenter extends BaseUploadDataPresenter<ShareFormContract.View> implements ShareFormContract.Presenter {

    @Override
    public void isApproveStatus(String id) {
        // Only success reaches the view, as noApprove, and the response body is ignored; other
        // outcomes are left to BaseSubsribe.
        addObservable(getApiService(MaterialsService.class).isApproveStatus(id),
                new BaseSubsribe<BaseResponse,ShareFormContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.noApprove();
                    }
                });
    }

    @Override
    public void queryTableDetailById(String id,int type) {
        // A null or empty id returns at once, so no request is made and no view callback fires.
        if (TextUtils.isEmpty(id)) return;
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        Observable observable;
        String key;
        CostApiService service = getApiService(CostApiService.class);
        switch (type) {
            // The personnel and machine branches add nothing beyond the id key put in below.
            case 3020101:
                key = "costPersonnelId";
                observable = service.queryCostPersonnelDetail(params);
                break;
            case 3020102:
                key = "costMachineId";
                observable = service.queryCostMachineById(params);
                break;
            default:
                key = "costMaterialId";
                observable = service.queryCostExpensePayById(params);
                // Only the material branch adds the company id and menu id 3020103, the same menu
                // id that MaterialsDetailPresenter sends.
                params.put("companyId", SpUtil.getCompanyId());
                params.put("menuId", 3020103);
                break;
        }
        // For example, type 3020102 with id "42" puts costMachineId=42 into the map built above.
        params.put(key, id);
        addObservable(observable,
                new BaseSubsribe<BaseResponse, ShareFormContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.setTableDetail(response.data);
                    }
                }, true);
    }

    public void queryTableDetailById(String id, int type, int dateType) {
        Observable observable = null;
        switch (type) {
            case 3020101:
                observable = getApiService(CostApiService.class).queryApprovePersonnelDetailById(id, dateType);
                break;
            case 3020102:
                observable = getApiService(CostApiService.class).queryApproveMachineDetailById(id, dateType);
                break;
            default:
                break;
        }
        addObservable(observable,
                new BaseSubsribe<BaseResponse, ShareFormContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.setTableDetail(response.data);
                    }
                }, true);
    }

    @Override
    public void sendWorkSheet(String id, String workSheetUrl, int type, boolean loading) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        String key;
        String url;
        // Each type maps to its own id key and path. The material branch uses the key materialId
        // and a path ending in sendWorkingOrder.
        switch (type) {
            case 3020101:
                key = "costPersonnelId";
                url = "mc/fourCost/personnel/personnelCost/sendWorkSheet";
                break;
            case 3020102:
                key = "costMachineId";
                url = "mc/constructManage/fourCost/mcCostMachine/sendWorkSheet";
                break;
            default:
                key = "materialId";
                url = "mc/constructManage/fourcost/costMaterial/sendWorkingOrder";
                break;
        }
        params.put(key, id);
        // A null URL leaves the key out entirely, while an empty string is still sent.
        if (workSheetUrl != null) {
            params.put("workSheetUrl", workSheetUrl);
        }
        // The caller's loading flag goes to addObservable in the slot where the other methods here
        // pass true.
        addObservable(getApiService(BaseApiService.class).defaultRequest(params, url),
                new BaseSubsribe<BaseResponse, ShareFormContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.sendWorkSheetSuccess();
                    }
                }, loading);
    }

    @Override
    public void delWorkSheet(String id, int type) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        String key;
        String url;
        switch (type) {
            case 3020101:
                // Personnel deletion uses the key personnelCostId, not costPersonnelId as in the
                // other methods, so keys here cannot be copied between methods.
                key = "personnelCostId";
                url = "mc/fourCost/personnel/personnelCost/delPersonnelCost";
                break;
            case 3020102:
                key = "costMachineId";
                url = "mc/constructManage/fourCost/mcCostMachine/delCostMachine";

                break;
            default:
                key = "costMaterialId";
                url = "mc/constructManage/fourcost/costMaterial/deleteMaterial";
                break;
        }
        params.put(key, id);
        // Deletion always passes true in the flag slot that sendWorkSheet takes from its loading
        // argument.
        addObservable(getApiService(BaseApiService.class).defaultRequest(params, url),
                new BaseSubsribe<BaseResponse, ShareFormContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse response) {
                        mView.delWorkSheetSuccess();
                    }
                }, true);
    }

}
