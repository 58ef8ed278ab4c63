/*
 * Contract for company certification. The presenter uploads the certification data and loads the
 * existing company info, and the view receives each result while showing loading state. Upload
 * comes in two forms: one takes three ready files, and the other takes a Context and three paths
 * that are turned into files first.
 */
package com.garleza.my.companyapproval.contract;

import android.content.Context;

import com.garleza.base.contract.ShowLoadView;
import com.garleza.model.bean.BaseResponse;
import com.garleza.my.companyapproval.bean.CompanyApprovalEntity;
import com.garleza.my.companyapproval.bean.CompanyInfoBean;

import java.io.File;

/**
 * 功能：企业认证
 */

public interface CompanyApprovalContract {

    interface View extends ShowLoadView {
        void uploadSuccess(BaseResponse data);

        void getInfoSuccess(CompanyInfoBean data);
    }

    interface Presenter {
        /**
         * The three files are sent, in this order, under identifyA, identifyB and businessLicence.
         */
        void upload(CompanyApprovalEntity entity, String companyName, File file1, File file2, File file3);

        void upload(Context context, CompanyApprovalEntity entity, String companyName, String path1, String path2, String path3);

        void getCompanyInfo();
    }
}
