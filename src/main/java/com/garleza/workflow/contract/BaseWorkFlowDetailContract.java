/*
 * Contract for an approval detail screen. The presenter approves, marks special, backs out or
 * signs, and the view hears back through per-action success callbacks or ShowErrorView.
 */
package com.garleza.workflow.contract;

import com.garleza.base.contract.ShowErrorView;

import java.io.File;

public interface BaseWorkFlowDetailContract {
    interface View extends ShowErrorView {

        void onAgreeSuccess();

        void onRefuseSuccess();

        void onBackOutSuccess();

        void onDateBackOut();
    }
    interface Presenter {

        //标记为特殊
        void specialApprove(String pkId, int status, String approveDesc, String nodeId);

        void backOutApproveDetail(String nodeRecordId);

        /**
         * 是否标记为特殊
         */
        boolean isSpecial();

        void approve(int status, String approveDesc, String dataPkId);

        /**
         * 调用签名接口
         */
        void signatureApprove(File file, String cid,int status, String remark,String nodeId);
    }

}
