/*
 * Lets a user pick a personal (type 1) or a business (type 2) publish path, gating each choice on
 * an authentication state the presenter reports through the View callbacks. init sets the title
 * from the arguments, makes the back action dismiss the dialog, and asks the presenter for the
 * states. The click handlers read the two stored states and either show a prompt or hand the
 * choice to the listener. Both state fields start at Java's default 0, so a click before the
 * callbacks run is treated as not authenticated.
 */
package com.garleza.store.logistics.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.dialog.BaseLoadDialog;
import com.garleza.base.util.EventBusUtil;
import com.garleza.mq.R;
import com.garleza.store.StorePageEventBean;
import com.garleza.store.auth.contract.StoreMyAuthenticationContract;
import com.garleza.store.auth.presenter.StoreMyAuthenticationPresenter;
import com.garleza.ui.dialog.DialogBuilder;
import com.garleza.ui.views.TitleView;

public class StoreChoosePublishTypeDialog extends BaseLoadDialog<StoreMyAuthenticationPresenter> implements StoreMyAuthenticationContract.View {
    /**
     * Argument key that init reads for the title text, so callers must put it into the dialog's
     * arguments.
     */
    public static final String TITLE = "title";

    private OnPublishTypeListener mListener;
    /**
     * Personal state stored by initPersonalAuthState; only the value 0 blocks publishing.
     */
    private int mMyAuthFlag;
    /**
     * Company state stored by initCompanyAuthState: 0 and 3 prompt for authentication, 1 shows a
     * notice, and any other value lets publishing go ahead.
     */
    private int mCompanyAuthState;
    @BindView(R.id.titleView)
    TitleView titleView;


    @Override
    protected int getContentViewLayoutID() {
        return com.garleza.store.R.layout.store_dialog_choose_logistics;
    }

    @Override
    protected void init() {
        super.init();
        String title = getArguments().getString(TITLE);
        titleView.setMiddleText(title);
        titleView.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        // initPersonalAuthState and initCompanyAuthState below are the callbacks that fill the
        // fields the click handlers read.
        mPresenter.initAuthState();
    }

    @Override
    protected StoreMyAuthenticationPresenter createPresenter() {
        return new StoreMyAuthenticationPresenter();
    }


    @OnClick(R.id.iv_personal_release)
    void personalReleaseClick() {
        if (mMyAuthFlag == 0) {
            showAuthDialog("您还未进行个人认证，暂无法发布信息，请先进行认证操作！");
        } else {
            if (mListener != null) {
                mListener.publishType(1, this);
            }
        }
    }

    @OnClick(R.id.iv_business_release)
    public void businessReleaseClick() {
        // For example, state 2 passes both checks and reaches publishType(2, this).
        if (mCompanyAuthState == 0 || mCompanyAuthState == 3) {
            showAuthDialog("您还未进行公司认证，暂无法发布信息，请先进行认证操作！");
        } else if (mCompanyAuthState == 1) {
            DialogBuilder.create(mActivity).setMessage("抱歉！您的公司正在认证审核中，认证通过前暂无法发布信息。")
                    .setDialogType(true)
                    .setPositiveButton("我知道了", null)
                    .build()
                    .show();
        } else {
            if (mListener != null) {
                mListener.publishType(2, this);
            }
        }
    }

    @Override
    public void initPersonalAuthState(int authState) {
        mMyAuthFlag = authState;
    }

    @Override
    public void initCompanyAuthState(int authState) {
        mCompanyAuthState = authState;
    }

    private void showAuthDialog(String tips) {
        DialogBuilder.create(mActivity).setMessage(tips)
                .setNegativeButton("暂不发布", null)
                .setPositiveButton("立即认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Only the prompt is dismissed; this dialog stays open when the page event
                        // is posted.
                        EventBusUtil.post(new StorePageEventBean(5));
                    }
                })
                .build()
                .show();
    }

    public void setPublishTypeListener(OnPublishTypeListener listener) {
        mListener = listener;
    }

    /**
     * publishType is 1 for personal and 2 for business; the receiver gets this dialog, which the
     * click handlers never dismiss themselves.
     */
    public interface OnPublishTypeListener {
        void publishType(int publishType, DialogFragment fragment);
    }
}
