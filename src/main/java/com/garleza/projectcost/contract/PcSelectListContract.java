/*
 * MVP contract for a paged selection list. The presenter is given a PcWindowsItemUiBean through
 * init, and queryList pages options by an int flag, project id, project name and page number.
 */
package com.garleza.projectcost.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.projectcost.bean.PcWindowsItemUiBean;

public interface PcSelectListContract {
    /**
     * Declares nothing beyond ListDataView.
     */
    interface View extends ListDataView {
    }


    interface Presenter {
        void init(PcWindowsItemUiBean windowsItemUiBean);
        void queryList(int flag, int pageSize, String projectId, String projectName, int pageNo);
    }
}
