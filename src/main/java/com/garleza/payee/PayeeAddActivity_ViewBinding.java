/*
 * Connects PayeeAddActivity's six view fields to views in its layout and clears them again.
 * Construction looks up each id under a root view and assigns the cast result to the matching
 * field; unbind nulls those same fields. mPayeeNames and mType are not views and are left to the
 * activity's init and tab listener.
 */
package com.garleza.payee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleza.ui.views.TableLinearLayout;
import com.garleza.ui.views.TitleView;

public class PayeeAddActivity_ViewBinding implements Unbinder
{
    private PayeeAddActivity target;

    @UiThread
    public PayeeAddActivity_ViewBinding (PayeeAddActivity target)
    {
        // Without an explicit root, the activity window's decor view is searched, so the ids must
        // be present in its content by the time this runs.
        this (target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayeeAddActivity_ViewBinding (PayeeAddActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType fails when an id is absent or belongs to another view class; the
        // quoted name identifies the field in that error.
        target.mTitleView = Utils.findRequiredViewAsType (source, R.id.titleView, "field 'mTitleView'", TitleView.class);
        target.mTab       = Utils.findRequiredViewAsType (source, R.id.tab, "field 'mTab'", TabLayout.class);
        target.mTllPayeeName = Utils.findRequiredViewAsType (source,
                                                             R.id.tll_payee_name,
                                                             "field 'mTllPayeeName'",
                                                             TableLinearLayout.class);
        target.mTllAccountId = Utils.findRequiredViewAsType (source,
                                                             R.id.tll_account_id,
                                                             "field 'mTllAccountId'",
                                                             TableLinearLayout.class);
        target.mTllAccountBankName = Utils.findRequiredViewAsType (source,
                                                                   R.id.tll_account_bank_name,
                                                                   "field 'mTllAccountBankName'",
                                                                   TableLinearLayout.class);
        target.mTllAccountSubBankName = Utils.findRequiredViewAsType (source,
                                                                      R.id.tll_account_sub_bank_name,
                                                                      "field 'mTllAccountSubBankName'",
                                                                      TableLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        PayeeAddActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException ("Bindings already cleared.");
        }
        this.target = null;

        // After this the activity's view fields are null, so its methods that touch them must not
        // run.
        target.mTitleView = null;
        target.mTab       = null;
        target.mTllPayeeName = null;
        target.mTllAccountId = null;
        target.mTllAccountBankName = null;
        target.mTllAccountSubBankName = null;
    }
}
