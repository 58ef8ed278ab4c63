/*
 * Pairs the payee list screen, which gets paged data through ListDataView plus a delete callback,
 * with a presenter that pages and deletes.
 */
package com.garleza.payee;

import com.garleza.base.contract.ListDataView;

interface PayeeListContract
{
    interface View extends ListDataView
    {
        void onDeleteSuccess(String accountId);
    }

    interface Presenter
    {
        void queryPayeeByUserId(int page);

        void deletePayeeAccount(String accountId);
    }
}
