/*
 * MVP contract for a screen that fetches the company or the personal audit result and shows its
 * description text through initAudit.
 */
package com.garleza.store.auth.contract;

import com.garleza.base.contract.ShowLoadView;

public interface StoreAuthErrorContract {

    interface Presenter {

        void companyQueryAudit();

        void personQueryAudit();
    }

    interface View extends ShowLoadView {
        void initAudit(String auditDesc);
    }
}
