/*
 * Submits a new settlement application: it attaches the chosen contract files to the form bean and
 * hands the bean to the inherited table upload with the addSettlement endpoint.
 */
package com.garleza.compact.clearcompact.presenter;

import com.garleza.compact.clearcompact.bean.CompactClearApplyUploadBean;
import com.garleza.compact.clearcompact.contract.CompactClearApplyContract;
import com.garleza.workflow.WorkFlowManager;
import com.garleza.workflow.presenter.BaseUploadTablePresenter;

import java.util.List;

public class CompactClearApplyPresenter extends BaseUploadTablePresenter<CompactClearApplyContract.View> implements CompactClearApplyContract.Presenter {

    @Override
    public void addSettlement(CompactClearApplyUploadBean bean, WorkFlowManager workFlowManager,List<Object> objects) {
        // Set before uploadTable runs, so the files travel inside the bean.
        bean.contractFileList = objects;
        uploadTable(bean, workFlowManager,"officeWork/contract/settlement/addSettlement");
    }
}
