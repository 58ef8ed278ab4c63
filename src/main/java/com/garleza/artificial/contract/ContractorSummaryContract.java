/*
 * The presenter fetches machine sheets or summary sheets for an id between a start and end date,
 * with extra filters on the second query. The list view then gets totals through two setters: one
 * for days and money, one that adds two estimate amounts.
 */
package com.garleza.artificial.contract;

import com.garleza.base.contract.ListDataView;

/**
 * 承包商工时汇总
 */
public interface ContractorSummaryContract {

    interface Presenter {

        void queryMachineSheetList(String id, String startDate, String endDate,String contractId);

        void querySummarySheet(String id, String startDate, String endDate, String userType, String type, String keyword);
    }

    interface View extends ListDataView {

        void setArtificialDetail(String totalDay, String money);

        void setSheetDetail(String totalDay, String money ,String estimateMoney1,String estimateMoney2);
    }
}
