/*
 * Defines how the start-of-work info screen loads a regulation's detail and cancels it; the detail
 * arrives through initDetails and a completed cancellation through cancelSuccess.
 */
package com.garleza.supervise.info.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.supervise.info.bean.SuperviseBusinessRegulateDetailBean;

/**
 * 项目监管开工信息
 */

public interface SuperviseOpenInfoContract {

    interface Presenter {
        // 开工统计明细
        void queryBusinessRegulateDetail(String regulateId);

        // 取消开工统计
        void cancelRegulate(String regulateId);
    }

    interface View extends ShowLoadView {
        void initDetails(SuperviseBusinessRegulateDetailBean bean);

        // 取消成功
        void cancelSuccess();
    }
}
