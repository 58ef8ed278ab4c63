/*
 * Contract for the clearance info screen: the presenter loads the settlement list and the contract
 * header, and the view receives them as list data and through initContractInfo.
 */
package com.garleza.compact.clearcompact.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.compact.clearcompact.bean.CompactClearInfoUploadBean;
import com.garleza.compact.clearcompact.bean.CompactInfoBean;

public interface CompactClearInfoContract {
    interface View extends ListDataView{
        void initContractInfo(CompactInfoBean bean);
    }

    interface Presenter{
        public void querySettlementList(CompactClearInfoUploadBean uploadBean);
        void queryContractDetailById(String contractId);
    }
}
