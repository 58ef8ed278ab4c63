/*
 * Sends the paged request for one cost category of a project and maps list rows to approval-detail
 * screens. queryProjectCostListPage turns the selected filter beans into request keys and picks
 * one of four endpoints by type. On success it takes the matching sub-list out of the shared
 * PcCostBean response and passes it to the list view, with the totals of all four categories.
 * showApproveDetail uses the row's runtime class, and its work mode or cost type, to choose a page
 * name, an id and a menu id.
 */
package com.garleza.projectcost.presenter;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseListSubsribe;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseListResponse;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.projectcost.PcApiService;
import com.garleza.projectcost.bean.PcCostBean;
import com.garleza.projectcost.bean.PcFeeListBean;
import com.garleza.projectcost.bean.PcMachineListBean;
import com.garleza.projectcost.bean.PcMaterialListBean;
import com.garleza.projectcost.bean.PcPersonListBean;
import com.garleza.projectcost.bean.PcWindowsItemUiBean;
import com.garleza.projectcost.contract.PcCostListContract;

import java.util.List;
import java.util.Map;

import rx.Observable;

public class PcCostListPresenter extends BasePresenter<PcCostListContract.View> implements PcCostListContract.Presenter {

    /**
     * type selects the cost category (1 person, 2 machine, 3 material, 4 fee); the filter beans
     * add extra keys on top of the paging params and the default currentYear.
     */
    @Override
    public void queryProjectCostListPage(String projectId, String yearStr, int timeType, List<PcWindowsItemUiBean> pcWindowsItemUiBeans, final int page, final int type) {
        Map<String, Object> map = HttpParamUtil.getListParams(page);
        map.put("projectId", projectId);
        map.put("currentYear", yearStr);
        for (PcWindowsItemUiBean pcWindowsItemUiBean : pcWindowsItemUiBeans) {
            // Filters with no selected values add nothing, so only filters the user actually chose
            // reach the request.
            if (pcWindowsItemUiBean.valueBeans.size() == 0) {
                continue;
            } else {
                String key = "";
                switch (pcWindowsItemUiBean.type) {
                    // A time filter replaces the default currentYear: with timeType 1 the value
                    // goes under yearMonth, otherwise under yearStr. Example: timeType 1 with one
                    // month chosen sends yearMonth and no currentYear.
                    case 1:
                        map.remove("currentYear");
                        if (timeType == 1) {
                            key = "yearMonth";
                        } else {
                            key = "yearStr";
                        }
                        break;
                    case 2:
                    // Types 2 and 7 share the createUserId key, and types 4, 5 and 6 share
                    // workMode; if more than one of a group is set, the bean later in the list
                    // overwrites the earlier value in the map.
                    case 7:
                        key = "createUserId";
                        break;
                    case 3:
                        key = "supplierId";
                        break;
                    case 4:
                    case 5:
                    case 6:
                        key = "workMode";
                        break;
                }
                // The value sent is whatever toValueId builds from the bean's selected values.
                map.put(key, pcWindowsItemUiBean.toValueId());
            }
        }

        PcApiService pcMainService = getApiService(PcApiService.class);
        Observable<BaseResponse<PcCostBean>> observable = null;
        // Each type has its own endpoint, but all four return the same PcCostBean wrapper; any
        // other type leaves observable null and no request is made.
        switch (type) {
            //人工成本
            case 1:
                observable = pcMainService.queryProjectPersonCostListPage(map);
                break;
            //机械成本
            case 2:
                observable = pcMainService.queryProjectMachineCostListPage(map);
                break;
            //材料成本
            case 3:
                observable = pcMainService.queryProjectmaterialCostListPage(map);
                break;
            //费用成本
            case 4:
                observable = pcMainService.queryProjectFeeCostListPage(map);
                break;
        }
        if (observable != null) {
            // The last argument is true only for page 1, as with isProgressShow in
            // PcMainPresenter.
            addObservable(observable, new BaseListSubsribe<BaseResponse<PcCostBean>, PcCostListContract.View>(getView()) {
                @Override
                public void onSuccess(BaseResponse<PcCostBean> result) {
                    BaseListResponse response = null;
                    // The same type decides which field of the shared response holds this
                    // category's page; the material field is named matrialCostVo.
                    switch (type) {
                        //人工成本
                        case 1:
                            response = result.data.personCostVo;
                            break;
                        //机械成本
                        case 2:
                            response = result.data.machineCostVo;
                            break;
                        //材料成本
                        case 3:
                            response = result.data.matrialCostVo;
                            break;
                        //费用成本
                        case 4:
                            response = result.data.feeCostVo;
                            break;
                    }

                    // The totals of all four categories go to the view on every page, before the
                    // list update.
                    mView.fourCostFee(result.data.fourCostFeeVo);
                    // UIUtil.setListLoad gets the page number together with the chosen sub-list's
                    // total count and records.
                    UIUtil.setListLoad((ListDataView) mView, page, response.totalCount, response.recordList);
                }

            }, page == 1);
        }

    }

    /**
     * Any object that is not one of the four row classes leaves approveUrl null, so nothing opens.
     */
    @Override
    public void showApproveDetail(Object object) {
        String id = null;
        String approveUrl = null;
        int menuId = 0;
        if (object instanceof PcPersonListBean) {
            PcPersonListBean personListBean = (PcPersonListBean) object;
            menuId = 3020101;
            id = personListBean.costPersonnelId;
            // Person rows: workMode 1 opens costShareForm, 3 opens costOneForecastDetail with its
            // own menu id, and any other value opens costContractorDetail. Example: workMode 2
            // gives costContractorDetail with menu id 3020101.
            if (personListBean.workMode == 1) {
                approveUrl = "costShareForm";
            } else if (personListBean.workMode == 3) {//一次性报销
                menuId = 3020111;
                approveUrl = "costOneForecastDetail";
            } else {
                approveUrl = "costContractorDetail";
            }

        } else if (object instanceof PcMachineListBean) {
            PcMachineListBean machineListBean = (PcMachineListBean) object;
            menuId = 3020102;
            id = machineListBean.costMachineId;
            // Machine rows follow the same rule as person rows, using machineWorkMode and their
            // own menu ids.
            if (machineListBean.machineWorkMode == 1) {
                approveUrl = "costShareForm";
            } else if (machineListBean.machineWorkMode == 3) {//一次性报销
                menuId = 3020112;
                approveUrl = "costOneForecastDetail";
            } else {
                approveUrl = "costContractorDetail";
            }
        } else if (object instanceof PcMaterialListBean) {
            PcMaterialListBean materialListBean = (PcMaterialListBean) object;
            id = materialListBean.costMaterialId;
            menuId = 3020103;
            // Material rows: costType 2 opens costOneForecastDetail and every other value opens
            // costShareForm; the menu id is the same in both cases.
            if (materialListBean.costType == 2) {
                approveUrl = "costOneForecastDetail";
            } else {
                approveUrl = "costShareForm";
            }
        } else if (object instanceof PcFeeListBean) {
            PcFeeListBean feeListBean = (PcFeeListBean) object;
            menuId = 3020104;
            id = feeListBean.projectFeeId;
            // Every fee row goes to costOneForecastDetail, the fee record's detail, as on the cost list.
            approveUrl = "costOneForecastDetail";
        }
        if (approveUrl != null) {
            getView().startApproveDetailActivity(approveUrl, id, menuId);
        }

    }
}
