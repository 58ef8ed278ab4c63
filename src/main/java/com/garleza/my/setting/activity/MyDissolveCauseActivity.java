/*
 * First step of dissolving a company. The user picks one of six reasons and may add up to 200
 * characters of explanation. The title bar's right button maps the checked radio button to a type
 * from 1 to 6 and opens MyDissolveSmsVerifyActivity with that type and the text. With no
 * selection, it shows a prompt and stays on this screen.
 */
package com.garleza.my.setting.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.garleza.base.activity.BaseActivity;
import com.garleza.my.R;
import com.garleza.my.R2;
import com.garleza.ui.views.TitleView;

public class MyDissolveCauseActivity extends BaseActivity {
    @BindView(R2.id.et_cause)
    EditText mCause;

    @BindView(R2.id.tv_cause_length)
    TextView mCauseLength;

    @BindView(R2.id.rg_cause_select)
    RadioGroup mCauseSelect;

    @BindView(R2.id.titleView)
    TitleView mTitleView;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_activity_dissolve_cause;
    }

    @Override
    protected void init() {
        // Caps input at 200 characters, matching the counter's denominator.
        mCause.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        mCause.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: after 37 characters are typed, the counter reads "37/200".
                mCauseLength.setText(String.format("%d/200",s.length()));
            }
        });
        mTitleView.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 means nothing is selected. RadioGroup reports -1 when no button is checked,
                // so that case falls through every branch below.
                int disDescType = -1;
                int i = mCauseSelect.getCheckedRadioButtonId();
                if (i == R.id.rb_cause_select_1) {
                    disDescType = 1;
                } else if (i == R.id.rb_cause_select_2) {
                    disDescType = 2;
                } else if (i == R.id.rb_cause_select_3) {
                    disDescType = 3;
                } else if (i == R.id.rb_cause_select_4) {
                    disDescType = 4;
                } else if (i == R.id.rb_cause_select_5) {
                    disDescType = 5;
                } else if (i == R.id.rb_cause_select_6) {
                    disDescType = 6;
                }
                if (disDescType != -1) {
                    // The explanation is optional and is passed on even when empty.
                    MyDissolveSmsVerifyActivity.startActivity(MyDissolveCauseActivity.this, disDescType,mCause.getText().toString());
                } else {
                    showErrorInfo("请选择解散原因");
                }
            }
        });
    }

    @Override
    protected void initSoftInputMode() {
        // Keeps the soft keyboard hidden when the screen opens, even though the page contains an
        // EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }
}
