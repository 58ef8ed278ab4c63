/*
 * Entry screen that decides where the app starts. On Android 6.0 and later it first shows the
 * privacy dialog until that has been accepted. It then shows the guide fragment if the guide is
 * not done, and otherwise routes by the saved login. No token goes to login, while a stored token
 * is checked through the presenter, whose callbacks open the main or login route and finish this
 * activity.
 */
package com.garleza.qdbb.splash;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.PermissionPageUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.login.activity.BbLoginActivity;
import com.garleza.qdbb.uitl.DialogUtils;
import com.garleza.ui.dialog.DialogBuilder;

public class BbSplashActivity extends BaseLoadActivity<BbSplashPresenter> implements BbSplashContract.View {
    /**
     * 权限跳转页面的请求码
     * */
    private static final int REQUEST_CODE = 1;

    @Override
    protected void init() {
        // 如果不是任务根节点
        if (!isTaskRoot()) {
            // A launcher MAIN intent arriving while this activity is not the task root means the
            // app is already running, so finishing here returns to the existing task instead of
            // restarting the startup flow.
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
        // 加载全屏view
        View view = new View(this);
        // -1 is MATCH_PARENT for both sides; this blank view takes the place of a layout file,
        // which is why getContentViewLayoutID returns 0.
        setContentView(view, new ViewGroup.LayoutParams(-1, -1));

        //Android 6.0及以上需先同意隐私政策
        if (UIUtil.isThanM()){
            if (!SpUtil.isBbPrivacyAggremented()) {
                DialogUtils.showPrivacyPolicyDialog(BbSplashActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        next();
                    }
                });
            } else {
                next();
            }
        }else{
            next();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected BbSplashPresenter createPresenter() {
        return new BbSplashPresenter();
    }

    @Override
    public void requestPermissionCallback(boolean granted) {
        // A grant continues the normal flow; a refusal offers quitting or the system permission
        // page, which is opened with REQUEST_CODE.
        if (granted) {
            next();
        } else {
            DialogBuilder.create(this)
                    .setMessage(R.string.bb_permission_help_text)
                    .setNegativeButton(R.string.bb_quit, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    })
                    .setPositiveButton(R.string.bb_settings, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            //跳转到系统的权限管理页面
                            PermissionPageUtil.jumpPermissionPage(BbSplashActivity.this, REQUEST_CODE);
                        }
                    })
                    .build()
                    .show();
        }
    }

    private void next() {
        if (SpUtil.isInitGuide()) {
            nextPage();
        } else {
            replaceFragment(new BbGuideFragment());
        }
    }


    private void nextPage() {
        if (TextUtils.isEmpty(SpUtil.getAccessToken())) {
            startActivity(new Intent(this, BbLoginActivity.class));
        } else {
            /**
             * 验证token是否有效，失效时重新登录
             */
            if (!SpUtil.isOneLogin()) {
                mPresenter.validateToken(SpUtil.getAccessToken());
                return;
            } else {
                // With the flag set, the saved login is cleared and the flag is reset before the
                // user is sent to login.
                SpUtil.removeLoginInfo();
                SpUtil.setOneLogin(false);
            }
            startActivity(new Intent(this, BbLoginActivity.class));
        }
        finish();
    }


    @Override
    public void loginSuccess() {
        RouterUtil.startActivity(this, "main?flag=1");
        finish();
    }

    @Override
    public void loginFailed() {
        RouterUtil.startActivity(this, "login");
        finish();
    }

    @Override
    public void loginError() {
        // A validation error or failed response still opens the main screen through the same route
        // as loginSuccess, not the login screen.
        RouterUtil.startActivity(this, "main?flag=1");
        finish();
    }
}
