/*
 * Ties a settlement detail screen to its presenter: querySettlementById fetches one record and the
 * view receives it through initSettlementDetail.
 */
package com.garleza.compact.clearcompact.contract;

import com.garleza.compact.clearcompact.bean.CompactClearApplyDetailBean;
import com.garleza.workflow.contract.BaseWorkFlowDetailContract;

public interface CompactClearApplyDetailContract {
    interface View extends BaseWorkFlowDetailContract.View {
        void initSettlementDetail(CompactClearApplyDetailBean detailBean);

    }

    interface Presenter {
        void querySettlementById(String settlementId);
    }
}
