/*
 * Shows an about screen with the app's label and icon from PackageManager and the version name
 * from DevicesUtil. Two underlined agreement links open pages through RouterUtil, and the close
 * icon pops this fragment off the back stack.
 */
package com.garleza.my.setting.fragment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleza.base.fragment.BaseFragment;
import com.garleza.base.util.RouterUtil;
import com.garleza.model.util.DevicesUtil;
import com.garleza.my.R;

public class MyAboutMeFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.my_fragment_about_me;
    }

    @Override
    protected void init() {
        ImageView ivLogo = ((ImageView) findViewById(R.id.iv_logo));//应用logo
        TextView tvCompanyName = ((TextView) findViewById(R.id.tv_company_name));
        TextView tvUseAgreement = ((TextView) findViewById(R.id.tv_use_agreement));//《用户服务协议》
        TextView tvPrivacyAgreement = ((TextView) findViewById(R.id.tv_privacy_agreement));
        TextView tvEdition = ((TextView) findViewById(R.id.tv_edition));//版本号

        // If the package lookup fails, the name and logo keep their layout defaults, while the
        // version, underline and click setup below still run.
        try {
            PackageManager packageManager = mActivity.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    mActivity.getPackageName(), 0);
            tvCompanyName.setText(packageManager.getApplicationLabel(applicationInfo));
            ivLogo.setImageDrawable(mActivity.getPackageManager().getApplicationIcon(mActivity.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvEdition.setText(String.format("Version：%s", DevicesUtil.getVersionName()));
        // setFlags replaces all paint flags with the underline flag rather than adding it to the
        // existing flags.
        tvUseAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacyAgreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });

        tvUseAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links route to the same page target and differ only in their type and title
                // query values.
                RouterUtil.startActivity(mActivity, "qdDefH5?type=qdt_0001&title=《用户服务协议》");
            }
        });
        tvPrivacyAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtil.startActivity(mActivity, "qdDefH5?type=qdt_0007&title=《用户隐私协议》");
            }
        });
    }
}
