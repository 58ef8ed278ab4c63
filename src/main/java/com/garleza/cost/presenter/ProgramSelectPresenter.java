/*
 * Lists the company's projects for the 成本管理 project-fee approval picker, optionally filtered by
 * name. The company id is always sent, and projectName is added only when it is non-empty, so a
 * null or empty name asks for every project. The server returns a plain list, not a paged
 * envelope.
 */
package com.garleza.cost.presenter;

import android.text.TextUtils;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.CostApiService;
import com.garleza.cost.bean.ProgramBean;
import com.garleza.cost.contract.ProgramSelectContract;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;

import java.util.List;
import java.util.Map;

/**
 * 成本管理 工程费 审批 选择项目
 */
public class ProgramSelectPresenter extends BasePresenter<ProgramSelectContract.View> implements ProgramSelectContract.Presenter {
    @Override
    public void queryCompanyProject(String projectName) {
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("companyId", SpUtil.getCompanyId());
        // TextUtils.isEmpty treats null and "" alike, so neither is sent as a filter value.
        if (!TextUtils.isEmpty(projectName)) {
            params.put("projectName", projectName);
        }
        addObservable(getCacheApiService(CostApiService.class).queryCompanyProject(params),
                new BaseListSubsribe<BaseResponse<List<ProgramBean>>, ProgramSelectContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<List<ProgramBean>> response) {
                        List<ProgramBean> list = response.data;
                        // The whole list counts as page 1 with its size as the total; the cast
                        // needs the view to implement ListDataView as well as the contract view.
                        UIUtil.setListLoad((ListDataView) mView, 1, list.size(), list);
                    }
                });
    }
}
