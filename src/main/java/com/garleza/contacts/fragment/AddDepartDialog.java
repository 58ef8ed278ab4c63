/*
 * Shows a modal, title-less dialog that asks for a department name and passes it to the caller's
 * AddDepartDialogListener. The constructor builds the window and binds the views, so the dialog is
 * ready to show once created. The confirm button passes non-empty text to the listener, and both
 * confirm and cancel then hide the soft keyboard and dismiss.
 */
package com.garleza.contacts.fragment;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.garleza.base.R;
import com.garleza.model.util.ToastUtil;
import com.garleza.ui.views.text.ContainsEmojiEditText;

public class AddDepartDialog extends Dialog implements View.OnClickListener {

    /**
     * 添加部门
     *
     * @param context              上下文(Activity)
     * @param addDepartDialogListener 回调接口
     */
    public AddDepartDialog(Context context, AddDepartDialogListener addDepartDialogListener) {
        super(context, R.style.dialog_style);
        final Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.ui_color_transparent);
        // Title removal is requested before setContentView because window features must be set
        // before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏
        // Taps outside the dialog do not close it, so it normally closes through its two buttons.
        setCanceledOnTouchOutside(false);
        setContentView(com.garleza.contacts.R.layout.contacts_dialog_add_depert);
        this.listener = addDepartDialogListener;
        initView();
    }


    private ContainsEmojiEditText emojiEditText;

    private void initView() {
        emojiEditText = (ContainsEmojiEditText) findViewById(com.garleza.contacts.R.id.et_org_name);
        findViewById(com.garleza.contacts.R.id.confirm).setOnClickListener(this);
        findViewById(com.garleza.contacts.R.id.cancel_action).setOnClickListener(this);
    }

    private AddDepartDialogListener listener;


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (com.garleza.contacts.R.id.confirm == id) {
            String s = emojiEditText.getText().toString();
            // An empty name shows a toast and returns early, so the dialog stays open and the
            // listener is not called. Whitespace-only text counts as non-empty and is passed on.
            if (TextUtils.isEmpty(s)) {
                ToastUtil.showToast("请输入部门名称");
                return;
            }
            listener.addDepartCallBack(s);
        }
        // Any other clicked view, such as cancel, skips the listener but still reaches these two
        // steps.
        hideInputMethod();
        dismiss();
    }

    /**
     * Uses the edit field's window token, so the keyboard opened for that field is closed before
     * the dialog window goes away.
     */
    private void hideInputMethod() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context
                .INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(emojiEditText.getWindowToken(), InputMethodManager
                .HIDE_NOT_ALWAYS);
    }

    public interface AddDepartDialogListener {

        /**
         * 添加部门回调
         *
         * @param name 部门名称
         */
        void addDepartCallBack(String name);
    }
}
