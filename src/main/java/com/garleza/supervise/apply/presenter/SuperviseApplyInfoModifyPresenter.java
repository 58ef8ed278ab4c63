/*
 * Confirms or rejects a regulate apply and loads its details. conformOperate posts the edited bean
 * as JSON with applyState as an extra parameter, then passes the same applyState to uploadSuccess
 * so the view can tell which action finished. queryBusinessRegulateDetail fetches the details by
 * regulateId and hands them to initDetails together with the caller's isMenu flag.
 */
package com.garleza.supervise.apply.presenter;

import com.garleza.base.BaseApiService;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.supervise.SuperviseApiService;
import com.garleza.supervise.apply.contract.SuperviseApplyInfoModifyContract;
import com.garleza.supervise.info.bean.SuperviseBusinessRegulateDetailBean;
import com.garleza.supervise.info.bean.SuperviseUpdateBean;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * <p>description：申请信息<p>
 */
public class SuperviseApplyInfoModifyPresenter extends BasePresenter<SuperviseApplyInfoModifyContract.View>
        implements SuperviseApplyInfoModifyContract.Presenter {

    @Override
    public void conformOperate(SuperviseUpdateBean applyComfirmBean, int applyState) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        // applyState travels in the parameter map, separate from the JSON body built from the
        // bean.
        map.put("applyState", applyState);
        RequestBody requestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(applyComfirmBean));
        addObservable(getApiService(BaseApiService.class).defaultRequest(requestBody, "mc/completeManage/businessRegulate/conformOperate",map), new BaseSubsribe<BaseResponse, SuperviseApplyInfoModifyContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                // Passing back the captured applyState lets one success callback serve both
                // outcomes.
                mView.uploadSuccess(applyState);
            }
        }, true);
    }

    @Override
    public void queryBusinessRegulateDetail(String regulateId, boolean isMenu) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("regulateId", regulateId);
        // This calls queryBusinessRegulateDetail, whereas SuperviseApplyInfoPresenter calls
        // queryBusinessRegulateApplyDetail for the same bean type.
        addObservable(getApiService(SuperviseApiService.class).queryBusinessRegulateDetail(map), new BaseSubsribe<BaseResponse<SuperviseBusinessRegulateDetailBean>, SuperviseApplyInfoModifyContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<SuperviseBusinessRegulateDetailBean> result) {
                SuperviseBusinessRegulateDetailBean data = result.data;
                // A response with null data is dropped without telling the view, so the screen
                // keeps whatever it showed before.
                if (data != null){
                    // isMenu is never sent to the server and is only carried through to the view.
                    mView.initDetails(data,isMenu);
                }
            }
        }, true);
    }
}
