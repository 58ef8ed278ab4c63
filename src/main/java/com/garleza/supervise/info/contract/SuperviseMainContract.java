/*
 * Pairs a presenter that pages the supervision list and deletes refused entries with a view told
 * when a deletion succeeds.
 */
package com.garleza.supervise.info.contract;

import com.garleza.base.contract.ListDataView;

/**
 * 项目监管列表
 */

public interface SuperviseMainContract {

    interface Presenter {
        //监管列表
        void queryRegulateListPage(int page, int queryFlag);

        //删除被拒绝的业务监管
        void deleteRefuseRegulate(String regulateId);
    }

    interface View extends ListDataView {
        //删除监管成功
        void deleteSuccess();
    }
}
