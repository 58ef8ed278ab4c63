/*
 * Pairs the add-payee screen with a presenter whose only call submits a filled PayeeListBean.
 */
package com.garleza.payee;

import com.garleza.base.contract.BaseUploadDataContract;

interface PayeeAddContract
{
    interface View extends BaseUploadDataContract.View
    {

    }

    interface Presenter
    {

        void addPayeeAccount(PayeeListBean uploadBean);
    }
}
