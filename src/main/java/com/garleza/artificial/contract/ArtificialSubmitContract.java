/*
 * Connects a presenter that queries contractors for a user id, submits an
 * ArtificialFormSubmitDataBean and checks a permission key with a view that also handles loading
 * and upload callbacks. Contractors come back as ArrangeTypeListItemBean items.
 */
package com.garleza.artificial.contract;

import com.garleza.artificial.bean.ArrangeTypeListItemBean;
import com.garleza.artificial.bean.ArtificialFormSubmitDataBean;
import com.garleza.base.contract.BaseUploadSuccessView;
import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.contract.ShowLoadView;

import java.util.List;

public interface ArtificialSubmitContract {

    interface View extends ShowLoadView,BaseUploadSuccessView,BaseUploadViewN {

        void queryContracterSuccess(List<ArrangeTypeListItemBean> list);

        /**
         * The permission check result reaches the view as a raw string, not a boolean.
         */
        void checkAddPermissionSuccess(String data);
    }

    interface Presenter {

        void queryContracter(String userId);

        void submitFormData(ArtificialFormSubmitDataBean submitBean);

        void isHavePermission(String permissionKey);
    }



}
