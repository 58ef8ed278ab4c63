/*
 * Loads four cost statistics lists (labour, machine, material and project fee), one page of 20 at
 * a time. Each server record becomes a common CostConvertBean row with a display mode, summary
 * text, state and a row id. Each page goes first to the view's searchDefaultName with a tab index
 * from 0 to 3, then to UIUtil.setListLoad with the page number and server total. The same
 * presenter also searches and pages projects and deletes or transfers labour and machine cost
 * records, then refreshes or notifies the view on success.
 */
package com.garleza.cost.presenter;

import android.util.Log;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.cost.CostApiService;
import com.garleza.cost.bean.ArtificialListItemBean;
import com.garleza.cost.bean.ChargeListItemBean;
import com.garleza.cost.bean.CostConvertBean;
import com.garleza.cost.bean.MachineListItemBean;
import com.garleza.cost.bean.MaterialListItemBean;
import com.garleza.cost.contract.CostContract;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.overview.ServerApi;
import com.qdtect.project.ProjectListBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * @Description: 成本核算presenter
 */
public class CostPresenter extends BasePresenter<CostContract.View> implements CostContract.Presenter {

    /**
     * Requests page curPage of labour records for the current company, filtered by businessDate
     * and by the projectId taken from keyWord. Each record becomes a row whose mode is 计时 when
     * workMode is 1 and 包工 for any other value; its summary joins a technician figure and a
     * general-worker figure. The last argument to addObservable is true only when curPage is 1.
     */
    @Override
    public void getArtificialStatistics(String searchData, String keyWord, final int curPage) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("companyId", SpUtil.getCompanyId());
        map.put("currentPage", curPage);
        map.put("pageSize", 20);
        map.put("businessDate", searchData);
        map.put("projectId", keyWord);
        System.out.println("请求参数: " + map.toString());
        Observable<BaseResponse<BaseListResponse<ArtificialListItemBean>>> observable = getApiService(CostApiService.class).queryArtificial(map);
        addObservable(observable, new BaseListSubsribe<BaseResponse<BaseListResponse<ArtificialListItemBean>>, CostContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseListResponse<ArtificialListItemBean>> data) {
                // data.data and its recordList must be non-null; an empty list still goes to both
                // view calls along with the server total.
                int total = data.data.totalCount;
                List<ArtificialListItemBean> list = data.data.recordList;
                List<CostConvertBean> convertList = new ArrayList<>();
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        ArtificialListItemBean itemBean = list.get(i);
                        CostConvertBean bean = new CostConvertBean();
                        bean.setTitle(itemBean.getProjectName());
                        bean.setMode(itemBean.getWorkMode()==1?"计时":"包工");
                        String s1 = String.format("技术工%s人", FormatUtil.formatDoubleNumber(list.get(i).getMechanicSumCost()));
                        String s2 = String.format("普工%s人", FormatUtil.formatDoubleNumber(list.get(i).getGeneralNumber()));
                        bean.setWorkersAndNum(s1 + " , " + s2);
                        bean.setSupplierName(itemBean.getSupplierName());
                        bean.setState(itemBean.getState());
                        // nextUseId holds the record's costPersonnelId, and flag keeps the raw
                        // workMode next to the display text.
                        bean.setNextUseId(itemBean.getCostPersonnelId());
                        bean.setFlag(itemBean.getWorkMode());
                        bean.setCreateUserId(itemBean.getCreateUserId());
                        bean.setAssignUserId(itemBean.getAssignUserId());
                        bean.personType=itemBean.personType;
                        bean.sumCost=itemBean.sumCost;
                        // personType 2 overrides the mode and summary set above: the row shows
                        // 一次性报销 and the formatted sumCost instead of worker counts, and its state
                        // is forced to 2 whatever the server sent. It is the only case that copies
                        // stateResult. Example: personType 2 with sumCost 500 gives mode 一次性报销, a
                        // summary formatted from 500 and state 2.
                        if(bean.personType==2){
                            bean.setMode("一次性报销");
                            bean.setWorkersAndNum(FormatUtil.formatMoneyUnit(bean.sumCost));
                            bean.setState(2);
                            bean.setStateResult(itemBean.getStateResult());
                        }
                        convertList.add(bean);
                    }
                }
                // Tab index 0 is labour; the machine, material and fee queries use 1, 2 and 3.
                getView().searchDefaultName(convertList, 0, curPage);
                UIUtil.setListLoad(mView, curPage, total, convertList);
            }

        },curPage==1);
    }

    /**
     * Same paging and first-page flag as the labour query, but these params carry no companyId. A
     * machineWorkMode of 1 shows 计时 and any other value 包工; the summary is the machine name, two
     * spaces, then the formatted machine count.
     */
    @Override
    public void getMachineStatistics(String searchData, String keyWord, final int curPage) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("currentPage", curPage);
        map.put("pageSize", 20);
        map.put("businessDate", searchData);
        map.put("projectId", keyWord);
        Observable<BaseResponse<BaseListResponse<MachineListItemBean>>> observable = getApiService(CostApiService.class).queryMachine(map);
        addObservable(observable, new BaseListSubsribe<BaseResponse<BaseListResponse<MachineListItemBean>>, CostContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseListResponse<MachineListItemBean>> data) {
                int total = data.data.totalCount;
                List<MachineListItemBean> list = data.data.recordList;
                List<CostConvertBean> convertList = new ArrayList<>();
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        MachineListItemBean itemBean = list.get(i);
                        CostConvertBean bean = new CostConvertBean();
                        bean.setTitle(itemBean.getProjectName());
                        bean.setMode(itemBean.getMachineWorkMode()==1?"计时":"包工");
                        bean.setFlag(itemBean.getMachineWorkMode());
                        bean.setWorkersAndNum(itemBean.getMachineName() + "  " + FormatUtil.formatDoubleNumber(list.get(i).getMachineNumber()));
                        bean.setSupplierName(itemBean.getSupplierName());
                        bean.setState(itemBean.getState());
                        bean.setNextUseId(itemBean.getCostMachineId());
                        bean.setCreateUserId(itemBean.getCreateUserId());
                        bean.setAssignUserId(itemBean.getAssignUserId());
                        bean.personType=itemBean.personType;
                        bean.sumCost=itemBean.sumCost;
                        // Same personType 2 override as the labour rows: one-time mode, formatted
                        // sumCost as summary, state fixed at 2 and stateResult copied.
                        if(bean.personType==2){
                            bean.setMode("一次性报销");
                            bean.setWorkersAndNum(FormatUtil.formatMoneyUnit(bean.sumCost));
                            bean.setState(2);
                            bean.setStateResult(itemBean.getStateResult());
                        }
                        convertList.add(bean);
                    }
                }
                getView().searchDefaultName(convertList, 1, curPage);
                UIUtil.setListLoad(mView, curPage, total, convertList);
            }

        },curPage==1);
    }

    /**
     * Adds companyId as the labour query does. costType picks the row layout: 1 is 材料预报销, 2 is
     * 一次性报销, and every other value falls through to 包料进场验报.
     */
    @Override
    public void getMaterialStatistics(String searchData, String keyWord, final int curPage) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("currentPage", curPage);
        map.put("pageSize", 20);
        map.put("companyId",SpUtil.getCompanyId());
        map.put("businessDate", searchData);
        map.put("projectId", keyWord);
        Observable<BaseResponse<BaseListResponse<MaterialListItemBean>>> observable = getApiService(CostApiService.class).queryMaterial(map);
        addObservable(observable, new BaseListSubsribe<BaseResponse<BaseListResponse<MaterialListItemBean>>, CostContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseListResponse<MaterialListItemBean>> data) {
                int total = data.data.totalCount;
                List<MaterialListItemBean> list = data.data.recordList;
                List<CostConvertBean> convertList = new ArrayList<>();
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        MaterialListItemBean b = list.get(i);
                        boolean isOnce = b.getCostType() == 2; //costType==2时为一次性报销数据
                        CostConvertBean bean = new CostConvertBean();
                        bean.setTitle(b.getProjectName());
                        String mode = b.getCostType() == 1 ? "材料预报销" : b.getCostType() == 2 ? "一次性报销" : "包料进场验报";
                        if(b.getCostType() == 2){
                            bean.setStateResult(b.getStateResult());
                        }
                        bean.setMode(mode);
                        bean.setFlag(b.getCostType());
                        // For one-time rows the summary is empty and the supplier slot shows the
                        // formatted total cost instead of a supplier name. Other rows join the
                        // material name, formatted number and unit with no separators between
                        // them.
                        bean.setWorkersAndNum(isOnce ? "" : (b.getMaterialName() + FormatUtil.formatDoubleNumber(b.getMaterialNumber()) + b.getMaterialUnit()));
                        bean.setSupplierName(isOnce ? FormatUtil.formatMoneyUnit(b.getMaterialSumCost()) : b.getSupplierName());
                        // Display state stays -1 only when sState is -1; any other sState shows as
                        // 2, so sState 0 or 1 both give state 2. The raw value is kept on its own
                        // in sstate.
                        if(b.getSState()==-1){
                            bean.setState(b.getSState());
                        }else {
                            bean.setState(2);
                        }
                        bean.setSstate(b.getSState());
                        bean.test="啦啦啦啦";
                        bean.setCostCode(b.getCostCode());
                        bean.setNextUseId(b.getCostMaterialId());
                        bean.setCostType(b.getCostType());
                        convertList.add(bean);
                    }
                }
                getView().searchDefaultName(convertList, 2, curPage);
                Log.e("获取的json",GsonUtil.getJson(convertList));
                UIUtil.setListLoad(mView, curPage, total, convertList);
            }

        },curPage == 1);
    }

    /**
     * The fee query also sends the current userId. Every fee row gets the fixed mode 项目费用, flag 0
     * and state 2, with the formatted feeSumMoney as its summary and projectFeeId as its row id.
     */
    @Override
    public void getChargeStatistics(String searchData, String keyWord, final int curPage) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("currentPage", curPage);
        map.put("pageSize", 20);
        map.put("companyId",SpUtil.getCompanyId());
        map.put("userId",SpUtil.getUserId());
        map.put("projectId",keyWord);
        map.put("businessDate", searchData);
        Observable<BaseResponse<BaseListResponse<ChargeListItemBean>>> observable = getApiService(CostApiService.class).queryCharage(map);
        addObservable(observable, new BaseListSubsribe<BaseResponse<BaseListResponse<ChargeListItemBean>>, CostContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseListResponse<ChargeListItemBean>> data) {
                int total = data.data.totalCount;
                List<ChargeListItemBean> list = data.data.recordList;
                List<CostConvertBean> convertList = new ArrayList<>();
                if (!list.isEmpty()) {
                    for (int i = 0; i < list.size(); i++) {
                        CostConvertBean bean = new CostConvertBean();
                        bean.setTitle(list.get(i).projectName);
                        bean.setMode("项目费用");
                        bean.setFlag(0);
                        bean.setWorkersAndNum(FormatUtil.formatMoneyUnit(list.get(i).feeSumMoney));
                        bean.setState(2);
                        bean.setStateResult(list.get(i).stateResult);
                        bean.setNextUseId(list.get(i).projectFeeId);
                        bean.setCostType(list.get(i).costType);
                        convertList.add(bean);
                    }
                }
                getView().searchDefaultName(convertList, 3, curPage);
                UIUtil.setListLoad(mView, curPage, total, convertList);
            }

        },curPage==1);
    }

    /**
     * Project search by name: getQueryListParams builds the keyword and page params, then pageSize
     * is overridden to 60. Only the record list reaches the view and the total count is dropped;
     * addObservable is called here without the extra flag.
     */
    @Override
    public void findProjectToKeyWord(String keyWord, int curPage) {
        Map<String, Object> params = HttpParamUtil.getQueryListParams("projectName", keyWord, curPage);
        params.put("pageSize", 60);
        Observable<BaseResponse<BaseListResponse<ProjectListBean>>> observable = getApiService(CostApiService.class).queryMcProjectListPage(params);
        addObservable(observable, new BaseListSubsribe<BaseResponse<BaseListResponse<ProjectListBean>>, CostContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse<BaseListResponse<ProjectListBean>> data) {
                mView.findProjectSuccessful(data.data.recordList);
            }
        });
    }

    /**
     * Deletes by id, and on success asks the view to reload through refreshData instead of
     * removing the row locally.
     */
    @Override
    public void delPersonnelCost(String personnelCostId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("personnelCostId", personnelCostId);
        Observable<BaseResponse> observable = getApiService(CostApiService.class).delPersonnelCost(map);
        addObservable(observable, new BaseSubsribe<BaseResponse, CostContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse data) {
                mView.refreshData();
            }
        },true);
    }

    /**
     * Reassigns a labour cost record to another user of the given company. userName is captured by
     * the anonymous subscriber, so transferSuccess receives the same name that was sent.
     */
    @Override
    public void transferPersonnelCost(String companyId, String userId, String userName, String personnelCostId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("personnelCostId", personnelCostId);
        map.put("companyId", companyId);
        map.put("userId", userId);
        map.put("userName", userName);

        Observable<BaseResponse> observable = getApiService(CostApiService.class).transferPersonnelCost(map);
        addObservable(observable, new BaseSubsribe<BaseResponse, CostContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse data) {
                mView.transferSuccess(userName);
            }
        },true);
    }

    /**
     * Machine version of delPersonnelCost, keyed by costMachineId.
     */
    @Override
    public void delCostMachine(String costMachineId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("costMachineId", costMachineId);
        Observable<BaseResponse> observable = getApiService(CostApiService.class).delCostMachine(map);
        addObservable(observable, new BaseSubsribe<BaseResponse, CostContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse data) {
                mView.refreshData();
            }
        },true);
    }

    /**
     * Machine version of transferPersonnelCost: the same params with costMachineId, and the same
     * success callback.
     */
    @Override
    public void transferCostMachine(String companyId, String userId, String userName, String costMachineId) {
        Map<String, Object> map = HttpParamUtil.getParamDefultMap();
        map.put("costMachineId", costMachineId);
        map.put("companyId", companyId);
        map.put("userId", userId);
        map.put("userName", userName);

        Observable<BaseResponse> observable = getApiService(CostApiService.class).transferCostMachine(map);
        addObservable(observable, new BaseSubsribe<BaseResponse, CostContract.View>(getView()) {

            @Override
            public void onSuccess(BaseResponse data) {
                mView.transferSuccess(userName);
            }
        },true);
    }
    /**
     * 查询当前用户企业下的项目
     */
    public void queryProjects(int curPage) {
        // Pages the company's projects 100 at a time through the cache API service and passes both
        // the page's records and the server total to setProjects.
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("currentPage", curPage);
        params.put("pageSize", 100);
        params.put("companyId", SpUtil.getCompanyId());
        addObservable(getCacheApiService(ServerApi.class).queryCompanyProject(params), new BaseListSubsribe<BaseResponse<BaseListResponse<ProjectListBean>>, CostContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<BaseListResponse<ProjectListBean>> result) {
                List<ProjectListBean> data = result.data.recordList;
                getView().setProjects(data, result.data.totalCount);
            }
        }, true);
    }
}
