/*
 * Collects a handwritten signature in a dialog and delivers the saved file. The constructor
 * inflates the layout and sends the resign, cancel and confirm buttons to onClick. It also puts a
 * touch listener on the signature view that hides a placeholder hint once drawing starts; resign
 * clears the drawing and shows the hint again. Confirm refuses an untouched pad with a toast.
 * Otherwise it saves to the cache signature path, dismisses, and passes the file to the confirm
 * listener, or posts it on the event bus when none is set.
 */
package com.garleza.workflow.dailog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.ui.views.SignatureView;
import com.garleza.ui.views.pickerview.view.BasePickerView;
import com.garleza.workflow.R;

import java.io.File;

/**
 * 签名弹窗
 */

public class SignatureDialog extends BasePickerView implements View.OnClickListener {

    private final SignatureView mSignView;
    private final View mTvSignFlag;
    private OnConfirmListen mConfirmListen;
    private OnCancelListen mCancelListen;

    public SignatureDialog(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.wf_dialog_signature, contentContainer);
        setCancelable(true);
        mSignView = (SignatureView) findViewById(R.id.signView);
        mSignView.setPenColor(Color.BLACK);
        mTvSignFlag = findViewById(R.id.tv_sign_flag);

        findViewById(R.id.tv_resign).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);

        // Consuming every touch here keeps taps on the dialog body from reaching its parent views.
        findViewById(R.id.rl_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // Returns false so the SignatureView still receives each event and keeps drawing; this
        // listener only watches moves.
        mSignView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // The hint is hidden on the first move after the view reports a touch, and
                        // the visibility check avoids setting it again on every later move.
                        if (mSignView.getTouched() && mTvSignFlag.getVisibility() != View.GONE) {
                            mTvSignFlag.setVisibility(View.GONE);
                        }
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Unlike the approval dialog, the fast-click guard here covers all three buttons, resign
        // and cancel included.
        if (UIUtil.isFastClick()) {
            return;
        }

        int id = v.getId();
        if (id == R.id.tv_resign) {
            // Showing the hint again goes with clear, so the empty pad looks as it did when the
            // dialog opened.
            mTvSignFlag.setVisibility(View.VISIBLE);
            mSignView.clear();
        } else if (id == R.id.tv_sure) {
            boolean touched = mSignView.getTouched();
            if (!touched) {
                ToastUtil.showToast(R.string.workflow_please_sign);
                return;
            }
            mSignView.save(CacheUtil.getSaveSignDirPath());
            dismiss();
            File file = new File(CacheUtil.getSaveSignDirPath());

            if (mConfirmListen == null) EventBusUtil.post(file);
            else mConfirmListen.confirm(file);
        } else if (id == R.id.tv_cancel) {
            if (mCancelListen != null) {
                mCancelListen.cancel();
            }
            dismiss();
        }
    }

    public void setOnCancelListen(OnCancelListen listen) {
        this.mCancelListen = listen;
    }

    public interface OnCancelListen {
        void cancel();
    }

    public void setOnConfirmListen(OnConfirmListen listen) {
        this.mConfirmListen = listen;
    }

    public interface OnConfirmListen {
        void confirm(File file);
    }
}
