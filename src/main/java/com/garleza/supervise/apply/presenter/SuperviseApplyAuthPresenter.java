/*
 * Sends the supervision apply requests and passes their results to the contract view.
 * saveRegulateApply posts the upload bean as JSON together with the access token.
 * queryMenuListByLevel splits the returned menus into two lists for initMenuList.
 * getCompanyOrderState hands the company's order-state integer to initPaymentState. Each request
 * goes through addObservable with a BaseSubsribe tied to the current view, and the view hears of a
 * result only from onSuccess.
 */
package com.garleza.supervise.apply.presenter;

import com.garleza.base.BaseApiService;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.supervise.SuperviseApiService;
import com.garleza.supervise.apply.bean.SuperviseApplyMenuListBean;
import com.garleza.supervise.apply.bean.SuperviseApplyUploadBean;
import com.garleza.supervise.apply.bean.SuperviseMenuInfoBean;
import com.garleza.supervise.apply.bean.SuperviseMenuListBean;
import com.garleza.supervise.apply.contract.SuperviseApplyAuthContract;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * <p>description：提交申请数据 <p>
 */
public class SuperviseApplyAuthPresenter extends BasePresenter<SuperviseApplyAuthContract.View>
        implements SuperviseApplyAuthContract.Presenter {
    @Override
    public void saveRegulateApply(SuperviseApplyUploadBean uploadBean) {
        // The whole bean is serialized with Gson into the request body, and the endpoint path is
        // given as a string to the generic defaultRequest.
        RequestBody requestBody = HttpParamUtil.getDefRequestBody(GsonUtil.getJson(uploadBean));

        // The access token is read from SpUtil at the moment of the call and sent along with the
        // body.
        addObservable(getApiService(BaseApiService.class).defaultRequest(requestBody, "mc/completeManage/businessRegulate/saveRegulateApply",
                SpUtil.getAccessToken()), new BaseSubsribe<BaseResponse, SuperviseApplyAuthContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse result) {
                mView.uploadSuccess();
            }
        }, true);
    }

    @Override
    public void queryMenuListByLevel() {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        addObservable(getApiService(SuperviseApiService.class).queryApplyMenuList(map), new BaseSubsribe<BaseResponse<List<SuperviseApplyMenuListBean>>, SuperviseApplyAuthContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<List<SuperviseApplyMenuListBean>> result) {
                List<SuperviseApplyMenuListBean> beans = result.data;
                List<SuperviseMenuListBean> workList = new ArrayList<>();
                List<SuperviseMenuListBean> mcList = new ArrayList<>();

                SuperviseMenuInfoBean menuInfoBean = new SuperviseMenuInfoBean();

                // Every item goes into exactly one of the two lists, and items keep the server's
                // order within each list.
                for (SuperviseApplyMenuListBean item : beans) {
                    // Items whose rootMenu equals 2000000 go to workList and all others to mcList;
                    // for example, rootMenu values 2000000, 1, 2000000 give a workList of two and
                    // an mcList of one. Each new entry gets false as its fourth constructor
                    // argument.
                    if (item.rootMenu == 2000000) {
                        workList.add(new SuperviseMenuListBean(item.menuId,
                                item.menuName,item.regulateDesc,false));
                    } else {
                        mcList.add(new SuperviseMenuListBean(item.menuId, item.menuName, item.regulateDesc,false));
                    }
                }

                menuInfoBean.mcList = mcList;
                menuInfoBean.workList = workList;

                // The view receives both lists together in a single SuperviseMenuInfoBean.
                mView.initMenuList(menuInfoBean);
            }
        }, true);
    }

    @Override
    public void getCompanyOrderState(String companyId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", companyId);
        addObservable(getApiService(SuperviseApiService.class).getCompanyOrderState(map), new BaseSubsribe<BaseResponse<Integer>, SuperviseApplyAuthContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<Integer> result) {
                // The integer is passed through unchanged, and its meaning is left to the view.
                mView.initPaymentState(result.data);
            }
        }, true);
    }
}
