/*
 * Defines paging through a regulation's projects and cancelling that regulation; the view handles
 * both loading display and list data, and learns when cancellation succeeds.
 */
package com.garleza.supervise.info.contract;

import com.garleza.base.contract.ListDataView;
import com.garleza.base.contract.ShowLoadView;

/**
 * @describe 监管项目列表
 */

public interface SuperviseProjectListContract {

    interface Presenter {
        // 监管项目列表
        void queryRegulateProjectList(int page, String regulateId);

        // 取消监管
        void cancelRegulate(String regulateId);
    }

    interface View extends ShowLoadView, ListDataView {
        // 取消成功
        void cancelSuccess();
    }
}
