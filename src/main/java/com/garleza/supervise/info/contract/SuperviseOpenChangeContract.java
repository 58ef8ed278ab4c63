/*
 * Defines loading and saving of start-of-work details and the view callbacks they trigger; the
 * view gets the detail bean back together with the isMenu flag that was passed to the query.
 */
package com.garleza.supervise.info.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.supervise.info.bean.SuperviseBusinessRegulateDetailBean;
import com.garleza.supervise.info.bean.SuperviseUpdateBean;

/**
 * 开工信息修改
 */

public interface SuperviseOpenChangeContract {

    interface Presenter {
        // 修改开工统计信息
        void updateBusinessRegulate(SuperviseUpdateBean updateBean);

        // 开工统计明细
        void queryBusinessRegulateDetail(String regulateId, boolean isMenu);
    }

    interface View extends ShowLoadView {
        void initDetails(SuperviseBusinessRegulateDetailBean bean, boolean isMenu);

        // 修改成功
        void updateSuccess();
    }
}
