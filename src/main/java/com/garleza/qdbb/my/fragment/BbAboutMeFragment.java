/*
 * Fills the about screen with the app's label and icon from the package manager, the version name,
 * and two underlined agreement links that open web pages through the router. A back icon pops the
 * fragment off the stack.
 */
package com.garleza.qdbb.my.fragment;

import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garleza.base.fragment.BaseFragment;
import com.garleza.base.util.RouterUtil;
import com.garleza.model.util.DevicesUtil;
import com.garleza.qdbb.R;

/**
 * 关于我们
 */

public class BbAboutMeFragment extends BaseFragment {

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_fragment_about_me;
    }

    @Override
    protected void init() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_logo);
        TextView tv_company_name = (TextView) findViewById(R.id.tv_company_name);
        TextView tv_use_agreement = (TextView) findViewById(R.id.tv_use_agreement);
        TextView tv_privacy_agreement = (TextView) findViewById(R.id.tv_privacy_agreement);
        TextView tv_edition = (TextView) findViewById(R.id.tv_edition);


        // If the package lookup fails, the stack trace is printed and the label and icon stay as
        // the layout set them; the rest of init still runs.
        try {
            //获取包管理器
            PackageManager pm = mActivity.getPackageManager();
            //获取应用程序的label
            tv_company_name.setText(pm.getApplicationLabel(pm.getApplicationInfo(mActivity.getPackageName(), 0)));
            Drawable icon = mActivity.getPackageManager().getApplicationIcon(mActivity.getPackageName());
            imageView.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tv_edition.setText(String.format("Version：%s", DevicesUtil.getVersionName()));
        // OR-ing the underline flag into the existing paint flags keeps any flags already set,
        // instead of replacing them.
        tv_use_agreement.getPaint().setFlags(tv_use_agreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv_privacy_agreement.getPaint().setFlags(tv_privacy_agreement.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // The back icon only pops the back stack; it does not finish the activity.
        findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });

        tv_use_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route string carries the page type and the title shown for the user
                // agreement; the privacy link below differs only in its type and title.
                RouterUtil.startActivity(mActivity,"qdDefH5?type=qdt_0002&title=《用户服务协议》");
            }
        });

        tv_privacy_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtil.startActivity(mActivity,"qdDefH5?type=qdt_0006&title=《用户隐私协议》");
            }
        });



    }


}
