/*
 * Declares the department screen pair: queryCompanyOrgUserList loads one org of a company and
 * showDepartment receives the resulting MyCompanyOrganBean.
 */
package com.garleza.contacts.department;

import com.garleza.base.contract.ShowLoadView;

public interface DepartmentShowContract {

    interface View extends ShowLoadView {

        void showDepartment(MyCompanyOrganBean bean);
    }

    interface Presenter {

        void queryCompanyOrgUserList(String companyId, String orgId);
    }
}
