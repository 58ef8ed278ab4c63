/*
 * Shows a blocking notice with a message taken from the intent. The back key does nothing, so the
 * only way out is the OK button, which closes this screen and starts the re-login flow.
 */
package com.garleza.message.activity;

import android.view.View;
import android.widget.TextView;

import com.garleza.base.activity.BaseActivity;
import com.garleza.base.util.RouterUtil;
import com.garleza.message.R;

public class TickOutTipActivity extends BaseActivity {

    /**
     * Intent extra key for the text placed in the dialog body.
     */
    public static final String PARAMS_MSG = "msg";

    /**
     * Left empty so the back key cannot dismiss the notice.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_activity_tick_out_tip;
    }

    @Override
    protected void init() {
        TextView textView = findViewById(R.id.tv_dialog_content);
        textView.setText(getIntent().getStringExtra(PARAMS_MSG));
    }

    @Override
    public void onResume() {
        super.onResume();
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notice closes before re-login starts.
                finish();
                RouterUtil.startReLoginActivity();
            }
        });
    }
}
