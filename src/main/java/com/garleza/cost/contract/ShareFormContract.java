/*
 * Contract for a shared form. The presenter checks approval status, loads a worksheet's detail by
 * id and form type, and sends or deletes the worksheet. The view, which also handles uploads, gets
 * the detail as an untyped object and one callback for each outcome.
 */
package com.garleza.cost.contract;

import com.garleza.base.contract.BaseUploadViewN;
import com.garleza.base.contract.ShowLoadView;

public interface ShareFormContract {
    interface View extends ShowLoadView, BaseUploadViewN {
        void noApprove();

        void setTableDetail(Object body);

        void sendWorkSheetSuccess();

        void delWorkSheetSuccess();
    }

    interface Presenter {
        void isApproveStatus(String id);

        void queryTableDetailById(String workSheetId, int formType);

        void sendWorkSheet(String id, String content, int formType, boolean cancelSubmit);

        void delWorkSheet(String workSheetId, int formType);
    }
}
