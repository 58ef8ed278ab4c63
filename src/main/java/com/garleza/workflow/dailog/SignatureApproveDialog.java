/*
 * Collects a handwritten signature and a remark for an approval step. The constructor inflates the
 * layout into the inherited content container and sends the resign, cancel and confirm buttons to
 * onClick. Confirm needs the signature view to have been touched. It then saves the drawing to the
 * cache signature path, dismisses, and hands the file to the confirm listener together with the
 * remark text and the agree flag. With no listener set, the file is posted on the event bus
 * instead. Cancel calls the optional cancel listener before dismissing.
 */
package com.garleza.workflow.dailog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.garleza.base.util.EventBusUtil;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.ui.views.SignatureView;
import com.garleza.ui.views.pickerview.view.BasePickerView;
import com.garleza.workflow.R;

import java.io.File;

/**
 * 审批弹窗
 */

public class SignatureApproveDialog extends BasePickerView implements View.OnClickListener {

    private final SignatureView mSignView;
    private final EditText mEtContent;
    private OnConfirmListen mConfirmListen;
    private OnCancelListen mCancelListen;
    /**
     * Passed unchanged to the confirm listener; it stays false unless setApproveState is called
     * before the user confirms.
     */
    private boolean mApproveState;

    public SignatureApproveDialog(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.wf_dialog_approve_signature, contentContainer);
        setCancelable(true);
        mSignView = (SignatureView) findViewById(R.id.signView);
        mSignView.setPenColor(Color.BLACK);
        mEtContent = (EditText) findViewById(R.id.et_content);

        findViewById(R.id.tv_resign).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);

        // Returning true consumes every touch on this container, so taps on the dialog body are
        // not passed on to its parent views.
        findViewById(R.id.ll_sign_content).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    /**
     * Time of the last accepted confirm tap; starting at 0 lets the first tap through.
     */
    private long clickTime = 0;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_resign) {
            mSignView.clear();
        } else if (id == R.id.tv_sure) {
            long time = System.currentTimeMillis();
            // Only the confirm button is debounced: a tap 300 ms after one accepted at 1000 ms is
            // dropped. The timestamp is updated before the signature check, so a retry within 500
            // ms of the sign-first toast is also ignored.
            if ((time - clickTime) < 500) {
                return;
            }
            clickTime = time;
            boolean touched = mSignView.getTouched();
            if (!touched) {
                ToastUtil.showToast(R.string.workflow_please_sign);
                return;
            }
            mSignView.save(CacheUtil.getSaveSignDirPath());
            dismiss();

            // The File is built from the same path given to save, so the receiver gets the
            // location the drawing was written to.
            File file = new File(CacheUtil.getSaveSignDirPath());
            if (mConfirmListen == null) EventBusUtil.post(file);
            else mConfirmListen.confirm(file, mEtContent.getText().toString(), mApproveState);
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

    public void setContentHint(String contentHint) {
        if (mEtContent != null) {
            mEtContent.setHint(contentHint);
        }
    }

    public interface OnCancelListen {
        void cancel();
    }

    public void setOnConfirmListen(OnConfirmListen listen) {
        this.mConfirmListen = listen;
    }

    public interface OnConfirmListen {
        void confirm(File signFile, String remask, boolean approveState);
    }

    public void setApproveState(boolean isAgree) {
        this.mApproveState = isAgree;
    }
}
