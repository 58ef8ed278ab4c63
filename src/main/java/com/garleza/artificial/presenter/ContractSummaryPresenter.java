/*
 * Builds the day-by-day summary lists for machines and for personnel. Each query sends its filters
 * through getCacheApiService, puts the header totals on the view, and then turns each daily detail
 * into a ContractSummaryBean row. The rows are handed to UIUtil.setListLoad as page 1 with their
 * own count. The two queries share the row type but fill its columns differently.
 */
package com.garleza.artificial.presenter;

import com.garleza.artificial.ArtificialService;
import com.garleza.artificial.bean.ArtificialSummaryBean;
import com.garleza.artificial.bean.ContractSummaryBean;
import com.garleza.artificial.bean.MachineSummaryBean;
import com.garleza.artificial.contract.ContractorSummaryContract;
import com.garleza.base.presenter.BasePresenter;
import com.garleza.base.subscribe.BaseSubsribe;
import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.util.HttpParamUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ContractSummaryPresenter extends BasePresenter<ContractorSummaryContract.View>
        implements ContractorSummaryContract.Presenter {


    @Override
    public void queryMachineSheetList(String businessDate, String projectId, String machineWorkMode,
                                      String supplierId) {
        // All four filters are put in the map as given, including null values.
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("businessDate", businessDate);
        params.put("projectId", projectId);
        params.put("machineWorkMode", machineWorkMode);
        params.put("supplierId", supplierId);

        // Both summary queries call getCacheApiService rather than getApiService.
        addObservable(getCacheApiService(ArtificialService.class).queryMachineSheetList(params),
                new BaseSubsribe<BaseResponse<MachineSummaryBean>,
                ContractorSummaryContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<MachineSummaryBean> response) {
                MachineSummaryBean data = response.data;
                // The total hours are formatted with FormatUtil before they reach the view, while
                // the names are passed as received.
                mView.setSheetDetail(FormatUtil.formatDoubleNumber(data.machineSumWorkHours), data.supplierName,
                        data.projectName, data.machineName);

                List<ContractSummaryBean> formatBean = new ArrayList<>();
                // A null or empty detail list leaves formatBean empty, and that empty list is
                // still passed to the view.
                if (data.machineSummarySheetDetail != null && data.machineSummarySheetDetail.size() > 0) {
                    for (MachineSummaryBean.MachineSummarySheetDetailBean bean : data.machineSummarySheetDetail) {
                        ContractSummaryBean summaryBean = new ContractSummaryBean();
                        summaryBean.setDate(bean.businessDate);
                        // Every row takes the sheet-level machine name, because the daily detail
                        // has no name of its own.
                        summaryBean.setWorkerTypeName(data.machineName);
                        // Work time, total day and first type day all get the same formatted daily
                        // hours, so a day of 8.5 hours shows the same value in all three columns;
                        // second type day is never set.
                        summaryBean.setWorkTime(FormatUtil.formatDoubleNumber(bean.machineSumWorkingHours));
                        summaryBean.setTotalDay(FormatUtil.formatDoubleNumber(bean.machineSumWorkingHours));
                        summaryBean.setFirstTypeDay(FormatUtil.formatDoubleNumber(bean.machineSumWorkingHours));
                        // The estimate is copied as received, unlike the personnel branch, which
                        // runs it through formatDoubleNumber.
                        summaryBean.estimateMoney = bean.sumEstimateMoney;

                        formatBean.add(summaryBean);
                    }
                }
                UIUtil.setListLoad(mView, 1, formatBean.size(), formatBean);
            }
        }, true);
    }

    @Override
    public void querySummarySheet(String businessDate, String projectId, String supplierId,
                                  String workMode, String workType, String workTypeName) {
        // workTypeName is not sent to the server; it is used only as the label on every row.
        Map<String, Object> params = HttpParamUtil.getParamDefultMap();
        params.put("businessDate", businessDate);
        params.put("projectId", projectId);
        params.put("workType", workType);
        params.put("supplierId", supplierId);
        params.put("workMode", workMode);

        addObservable(getCacheApiService(ArtificialService.class).querySummarySheet(params),
                new BaseSubsribe<BaseResponse<ArtificialSummaryBean>,
                ContractorSummaryContract.View>(getView()) {
            @Override
            public void onSuccess(BaseResponse<ArtificialSummaryBean> response) {
                ArtificialSummaryBean data = response.data;
                // Only total hours and team name go to the header here, through
                // setArtificialDetail rather than setSheetDetail.
                mView.setArtificialDetail(FormatUtil.formatDoubleNumber(data.sumWorkHours), data.teamName);

                List<ContractSummaryBean> formatBean = new ArrayList<>();
                if (data.summarySheetDetailList != null && data.summarySheetDetailList.size() > 0) {
                    for (ArtificialSummaryBean.SummarySheetDetailListBean bean : data.summarySheetDetailList) {
                        ContractSummaryBean summaryBean = new ContractSummaryBean();
                        summaryBean.setDate(bean.businessDate);
                        summaryBean.setWorkerTypeName(workTypeName);
                        summaryBean.setWorkTime(FormatUtil.formatDoubleNumber(bean.sumWorkingHours));
                        // In this branch total day holds the day's summed cost, first type day the
                        // mechanic count and second type day the general worker count, each
                        // formatted by FormatUtil.
                        summaryBean.setTotalDay(FormatUtil.formatDoubleNumber(bean.oneDaySummarySheetDetail.sumCost));
                        summaryBean.setFirstTypeDay(FormatUtil.formatDoubleNumber( bean.oneDaySummarySheetDetail.mechanicNumber));
                        summaryBean.setSecondTypeDay(FormatUtil.formatDoubleNumber( bean.oneDaySummarySheetDetail.generalNumber));
                        summaryBean.estimateMoney = FormatUtil.formatDoubleNumber(bean.oneDaySummarySheetDetail.sumEstimateMoney);

                        formatBean.add(summaryBean);
                    }
                }
                UIUtil.setListLoad(mView, 1, formatBean.size(), formatBean);
            }
        }, true);
    }
}
