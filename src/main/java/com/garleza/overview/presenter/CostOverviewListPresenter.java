/*
 * Presenter for the cost-overview list: it sends the filtered, paged list request, offers a fixed
 * set of cost types, and pages through the company's projects, turning each into an id–name pair
 * for the view. Network results arrive through subscriber callbacks registered with addObservable,
 * which hand them back to the current view.
 */
package com.garleza.overview.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.overview.ServerApi;
import com.garleza.overview.bean.CostOverviewListBean;
import com.garleza.overview.bean.CostOverviewTypeUiBean;
import com.garleza.overview.contract.CostOverviewListContract;
import com.garleza.overview.util.ListHashMap;
import com.qdtect.project.ProjectListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CostOverviewListPresenter extends BasePresenter<CostOverviewListContract.View>
        implements CostOverviewListContract.Presenter {

    @Override
    public void queryList(String costType, String projectId, String createTime, final int page) {
        // ListHashMap already holds currentPage and pageSize 20 and ignores null values, so a null
        // costType, projectId or createTime is left out of the request instead of being sent.
        HashMap<String, Object> map = new ListHashMap(page);
        map.put("costType", costType);
        map.put("projectId", projectId);
        map.put("createTime", createTime);
        addObservable(getApiService(ServerApi.class).queryFourCostListPage(map),
                new BaseSubsribe<BaseResponse<BaseListResponse<CostOverviewListBean>>, CostOverviewListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<CostOverviewListBean>> result) {
                        // page is captured as final so the callback reports the same page number
                        // that was requested.
                        UIUtil.setListLoad((ListDataView) CostOverviewListPresenter.this.getView(), page, result.data.recordList);
                    }
                });
    }

    @Override
    public void queryTypes() {
        List<CostOverviewTypeUiBean> typeList = new ArrayList<>();
        // A null id marks the all-types entry; if passed to queryList as costType, ListHashMap
        // drops it.
        typeList.add(new CostOverviewTypeUiBean(null, "全部类型"));
        typeList.add(new CostOverviewTypeUiBean("1", "人工"));
        typeList.add(new CostOverviewTypeUiBean("2", "机械"));
        typeList.add(new CostOverviewTypeUiBean("3", "材料"));
        typeList.add(new CostOverviewTypeUiBean("4", "费用"));
        getView().setType(typeList);
    }

    @Override
    public void queryProjects(final int page) {
        // Projects use the cached API service and a plain parameter map, so the paging keys are
        // put by hand with the same page size of 20.
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("currentPage", page);
        params.put("pageSize",20);
        params.put("companyId", SpUtil.getCompanyId());
        addObservable(getCacheApiService(ServerApi.class).queryCompanyProject(params),
                new BaseListSubsribe<BaseResponse<BaseListResponse<ProjectListBean>>, CostOverviewListContract.View>(getView()) {
                    @Override
                    public void onSuccess(BaseResponse<BaseListResponse<ProjectListBean>> result) {
                        List<ProjectListBean> data = result.data.recordList;
                        List<CostOverviewTypeUiBean> projectList = new ArrayList<>();
                        // Only the first page prepends an all-projects entry with a null id, so
                        // later pages append real projects without repeating it.
                        if (page == 1){
                            projectList.add(new CostOverviewTypeUiBean(null, "全部项目"));
                        }
                        for (ProjectListBean p : data) {
                            projectList.add(new CostOverviewTypeUiBean(p.projectId, p.projectName));
                        }
                        // The server's totalCount goes with each page's entries, which on page 1
                        // include the extra all-projects entry.
                        CostOverviewListPresenter.this.getView().setProjects(projectList,result.data.totalCount);
                    }
                }, true);
    }

}
