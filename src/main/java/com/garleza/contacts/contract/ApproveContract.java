/*
 * Declares the view and presenter for handling an apply record: queryTsaasUserApplyById loads one
 * record into setTsaasUserApply, and operatorConfirm submits a status with org, post, operation
 * and user values, answered by operatorConfirmSuccess.
 */
package com.garleza.contacts.contract;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.contacts.model.bean.ApplyPersonInfoBean;

public interface ApproveContract {

    interface View extends ShowLoadView {

        void operatorConfirmSuccess();

        void setTsaasUserApply(ApplyPersonInfoBean tsaasUserApply);

        void addNumber(String num);
    }

    interface Presenter {

        void queryTsaasUserApplyById(String id);

        void operatorConfirm(String status, long orgId, String postName, int operateType, int isMainUser, String applyId, String userId);
    }
}
