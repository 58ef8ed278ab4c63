/*
 * Contract for viewing and acting on an application. The presenter loads details by id along with
 * an isReceiveOrder flag, and submits a SuperviseUpdateBean with an operate code. The view gets
 * the details with that flag, and gets an operate code in uploadSuccess.
 */
package com.garleza.supervise.apply.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.supervise.info.bean.SuperviseBusinessRegulateDetailBean;
import com.garleza.supervise.info.bean.SuperviseUpdateBean;

public interface SuperviseApplyInfoModifyContract {

    interface View extends ShowLoadView {

        /**
         * 确认成功
         */
        void uploadSuccess(int operate);

        /**
         * 详情数据
         */
        void initDetails(SuperviseBusinessRegulateDetailBean detailBean, boolean isReceiveOrder);
    }

    interface Presenter {

        /**
         * 确认操作
         */
        void conformOperate(SuperviseUpdateBean bean, int operate);

        /**
         * 详情
         */
        void queryBusinessRegulateDetail(String id, boolean isReceiveOrder);
    }
}
