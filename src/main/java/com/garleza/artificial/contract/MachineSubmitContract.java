/*
 * Connects a presenter that queries contractors for a user id, submits a MachineFormSubmitBean and
 * checks a permission key with a view. Its file upload callbacks come from the workflow package's
 * BaseUploadFileViewN, not BaseUploadViewN.
 */
package com.garleza.artificial.contract;

import com.garleza.artificial.bean.ArrangeTypeListItemBean;
import com.garleza.artificial.bean.MachineFormSubmitBean;
import com.garleza.base.contract.BaseUploadSuccessView;
import com.garleza.base.contract.ShowLoadView;
import com.garleza.workflow.contract.BaseUploadFileViewN;

import java.util.List;

public interface MachineSubmitContract {

    interface View extends ShowLoadView,BaseUploadSuccessView,BaseUploadFileViewN {

        void queryContracterSuccess(List<ArrangeTypeListItemBean> list);

        /**
         * The permission check result arrives as a raw string.
         */
        void checkAddPermissionSuccess(String data);
    }

    interface Presenter {

        void queryContracter(String userId);

        void submitFormData(MachineFormSubmitBean submitBean);

        void isHavePermission(String permissionKey);
    }

}
