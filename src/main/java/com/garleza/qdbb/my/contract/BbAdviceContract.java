/*
 * Pairs a feedback presenter, which takes one feedback bean to submit, with a view that can show
 * loading, request permissions and hear of success.
 */
package com.garleza.qdbb.my.contract;

import com.garleza.base.contract.BaseRequestPermissionView;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.qdbb.my.bean.BbUploadAdviceBean;

/**
 * 反馈意见
 */

public interface BbAdviceContract {

    interface Presenter {
        void addSysFeedback(BbUploadAdviceBean uploadAdviceBean);
    }

    interface View extends ShowLoadView,BaseRequestPermissionView{
        void uploadSuccess();
    }
}
