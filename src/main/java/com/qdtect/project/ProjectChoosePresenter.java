/*
 * Fetches one page of projects filtered by name and hands it to the list view. The request goes
 * through ProjectService, and on success UIUtil.setListLoad receives the page number, the total
 * count and that page's records.
 */
package com.qdtect.project;

import com.garleza.base.contract.BaseProjectListContract;
import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.Map;

/**
 * 查询项目列表
 */
public class ProjectChoosePresenter extends BasePresenter<BaseProjectListContract.View> implements BaseProjectListContract.Presenter {

    @Override
    public void queryMcProjectListPage(final int page, String projectName) {
        // page is final because the subscriber's onSuccess reads it later to tell the list which
        // page arrived.
        Map<String, Object> params = HttpParamUtil.getQueryListParams("projectName", projectName, page);
        addObservable(getApiService(ProjectService.class).queryMcProjectListPage(params),
                new BaseListSubsribe<BaseResponse<BaseListResponse<ProjectListBean>>, BaseProjectListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<ProjectListBean>> result) {
                        UIUtil.setListLoad((ListDataView) mView, page, result.data.totalCount, result.data.recordList);
                    }
                });
    }
}
