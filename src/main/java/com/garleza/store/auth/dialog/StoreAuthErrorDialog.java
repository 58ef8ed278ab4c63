/*
 * Shows the description of a verification audit and lets the user restart verification.
 * newInstance stores an int type in the arguments. init reads it back and asks the presenter for
 * the personal audit when it is 1, or the company audit otherwise. The presenter's result comes
 * back through initAudit, which fills the content text. Submit opens the matching verification
 * screen and then posts its own dismissal.
 */
package com.garleza.store.auth.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.dialog.BaseLoadDialog;
import com.garleza.base.util.HandlerUtil;
import com.garleza.store.R;
import com.garleza.store.R2;
import com.garleza.store.auth.activity.StoreCompanyAuthActivity;
import com.garleza.store.auth.activity.StorePersonalAuthActivity;
import com.garleza.store.auth.contract.StoreAuthErrorContract;
import com.garleza.store.auth.presenter.StoreAuthErrorPresenter;
import com.garleza.ui.views.TitleView;

public class StoreAuthErrorDialog extends BaseLoadDialog<StoreAuthErrorPresenter> implements StoreAuthErrorContract.View {


    @BindView(R2.id.titleView)
    TitleView mTitleView;
    @BindView(R2.id.tv_content)
    TextView mTvContent;

    /**
     * Bundle key that newInstance writes and init reads, so the two must agree.
     */
    private static String ERROR_TYPE = "errorType";
    /**
     * 1 selects the personal flow and any other value the company flow. It stays 0 when the dialog
     * has no arguments, so submit then takes the company branch even though no audit was queried.
     */
    private int mErrorType;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.store_dialog_error;
    }

    @Override
    protected void init() {
        super.init();

        mTitleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the state-loss-tolerant dismiss so a back tap after the host saved its
                // state does not throw.
                StoreAuthErrorDialog.this.dismissAllowingStateLoss();
            }
        });

        // If arguments are missing, no query runs and the content text keeps its layout value.
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A bundle without the key yields 1, which is the personal flow.
            mErrorType = arguments.getInt(ERROR_TYPE, 1);
            if (mErrorType == 1) {
                mPresenter.personQueryAudit();
            } else {
                mPresenter.companyQueryAudit();
            }
        }

    }


    /**
     * The type travels in the arguments rather than a field, so init can read it after the
     * fragment is recreated. For example, newInstance(2) later queries and opens the company flow.
     */
    public static StoreAuthErrorDialog newInstance(int errorType) {
        StoreAuthErrorDialog storeAuthErrorDialog = new StoreAuthErrorDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(ERROR_TYPE, errorType);
        storeAuthErrorDialog.setArguments(bundle);
        return storeAuthErrorDialog;
    }


    @Override
    protected StoreAuthErrorPresenter createPresenter() {
        return new StoreAuthErrorPresenter();
    }

    @OnClick(R2.id.tv_submit)
    void submitClicked() {
        if (mErrorType == 1) {
            // The personal screen is launched for a result with request code 1, while the company
            // screen is started plainly.
            startActivityForResult(new Intent(mActivity,StorePersonalAuthActivity.class),1);
        } else {
            startActivity(new Intent(mActivity, StoreCompanyAuthActivity.class));
        }
        // Dismissal is posted through HandlerUtil instead of running inline, so it happens on a
        // later handler turn after the activity start has been requested.
        HandlerUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void initAudit(String auditDesc) {
        // Contract callback that receives the audit text.
        mTvContent.setText(auditDesc);
    }
}
