/*
 * Links the confirm-application screen to its presenter. The presenter loads the menu lists, loads
 * the company's payment state and submits the application. It answers through initMenuList,
 * initPaymentState and uploadSuccess. The fragment treats a payment state of 1 as opened.
 */
package com.garleza.supervise.apply.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.supervise.apply.bean.SuperviseApplyUploadBean;
import com.garleza.supervise.apply.bean.SuperviseMenuInfoBean;

public interface SuperviseApplyAuthContract {

    interface View extends ShowLoadView {

        /**
         * 申请成功
         */
        void uploadSuccess();

        /**
         * 获取菜单列表
         */
        void initMenuList(SuperviseMenuInfoBean info);

        /**
         * 开通状态
         */
        void initPaymentState(Integer paymentState);
    }

    interface Presenter {

        /**
         * 获取菜单列表
         */
        void queryMenuListByLevel();

        /**
         * 获取公司开通状态
         */
        void getCompanyOrderState(String id);

        /**
         * 提交监管申请
         */
        void saveRegulateApply(SuperviseApplyUploadBean applyUploadBean);
    }
}
