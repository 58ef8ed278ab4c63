/*
 * A modal picker that lets the user choose Alipay or WeChat, shows the amount and reports the
 * choice when the pay button is tapped. The constructor inflates the layout into contentContainer,
 * routes every click to onClick and preselects WeChat. onClick switches the checked option, hands
 * the current choice to OnChoosePayWayListener, or dismisses and notifies OnCancelClickListener.
 * Back-key and outside cancelling are turned off, so the close button is the only way out. The
 * caller sets the listeners and the amount after construction.
 */
package com.garleza.pay;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garleza.base.util.FormatUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.ui.views.pickerview.view.BasePickerView;

public class PayDialog extends BasePickerView implements View.OnClickListener {

    private Activity mActivity;
    private final TextView mTvZfb;
    private final TextView mTvWx;
    private final Drawable mAliDraw;
    private final Drawable mWxDraw;
    /**
     * Starts at 0, which equals neither ALI_PAY (1) nor WX_PAY (2), so the first setChoosePayWay
     * call always draws the icons.
     */
    private int mChoosePayWay;
    /**
     * Index 0 is the checked icon and index 1 the unchecked one, as setChoosePayWay expects.
     */
    private final Drawable[] mCheckDraw;
    private final TextView mTvMoney;
    private OnChoosePayWayListener mListener;
    private OnCancelClickListener mOnCancelListener;

    public PayDialog(Activity context) {
        super(context);
        mActivity = context;

        LayoutInflater.from(context).inflate(R.layout.pay_dialog, contentContainer);

        mTvZfb = (TextView) findViewById(R.id.tv_zfb);
        mTvWx = (TextView) findViewById(R.id.tv_wx);

        findViewById(R.id.iv_close).setOnClickListener(this);
        mTvZfb.setOnClickListener(this);
        mTvWx.setOnClickListener(this);
        mAliDraw = UIUtil.getDrawable(R.drawable.pay_ic_ali);
        mWxDraw = UIUtil.getDrawable(R.drawable.pay_ic_wx);
        mCheckDraw = new Drawable[]{UIUtil.getDrawable(R.drawable.ui_ic_blue_checked), UIUtil.getDrawable(R.drawable.ui_ic_unchecked)};
        // WeChat is the default choice; this works only because mChoosePayWay is still 0 here.
        setChoosePayWay(PayUtil.WX_PAY);

        findViewById(R.id.tv_pay).setOnClickListener(this);

        mTvMoney = (TextView) findViewById(R.id.tv_money);
        // Together with the key listener below, which consumes every key by returning true, this
        // keeps Back from closing the dialog while a payment is pending.
        setCancelable(false);
        setKeyBackCancelable(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return true;
            }
        });
    }

    private void setChoosePayWay(int choosePayWay) {
        // Tapping the option that is already selected skips the redraw.
        if (choosePayWay != mChoosePayWay) {
            //选中的一项显示勾选图标，另一项显示未选中图标
            mTvZfb.setCompoundDrawables(mAliDraw, null, mCheckDraw[choosePayWay == PayUtil.WX_PAY ? 1 : 0], null);
            // Each row gets the checked icon only when it is the chosen one; for example, choosing
            // ALI_PAY (1) gives Alipay index 0 and WeChat index 1.
            mTvWx.setCompoundDrawables(mWxDraw, null, mCheckDraw[choosePayWay == PayUtil.ALI_PAY ? 1 : 0], null);
            mChoosePayWay = choosePayWay;
        }
    }

    @Override
    public void onClick(View v) {
        // Any click that UIUtil.isFastClick flags is dropped before dispatch.
        if (UIUtil.isFastClick()) return;

        int id = v.getId();
        if (id == R.id.tv_wx) {
            setChoosePayWay(PayUtil.WX_PAY);
        } else if (id == R.id.tv_zfb) {
            setChoosePayWay(PayUtil.ALI_PAY);
        } else if (id == R.id.tv_pay) {//支付
            if (mListener != null) {
                // The dialog stays open; the listener gets the dialog itself, so it can dismiss it
                // or read getActivity.
                mListener.onChoose(this, mChoosePayWay);
            }
        } else if (id == R.id.iv_close) {//关闭
            // The dialog is closed before the cancel callback runs.
            dismissImmediately();
            if (mOnCancelListener != null) {
                mOnCancelListener.onCancel();
            }
        }

    }


    public void setOnCancelClickListener(OnCancelClickListener onCancelListener) {
        this.mOnCancelListener = onCancelListener;
    }

    public void setMoney(String money) {
        mTvMoney.setText(FormatUtil.formatMoneyUnit( money));
    }

    public Activity getActivity() {
        return mActivity;
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    public void setOnChoosePayWayListener(OnChoosePayWayListener listener) {
        this.mListener = listener;
    }

    public interface OnChoosePayWayListener {
        void onChoose(PayDialog dialog, int payWay);
    }

    public interface OnCancelClickListener {
        void onCancel();
    }

}
