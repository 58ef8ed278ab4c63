/*
 * Shows the signed-in user's head image and real name, both read from SpUtil, and sends taps on
 * its rows to other screens or to a share panel. The header is reloaded in three places: in init,
 * when BbPersonalActivity returns RESULT_OK, and when a UserInfo event arrives over EventBus. The
 * fragment registers for events on its first visible call and unregisters in onDestroyView. The
 * share panel is built once on the first recommend tap, reused after that, and closed and dropped
 * when the view is destroyed.
 */
package com.garleza.qdbb.my.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.util.SpUtil;
import com.garleza.qdbb.R;
import com.garleza.qdbb.my.activity.BbPersonalActivity;
import com.garleza.qdbb.my.activity.BbSetActivity;
import com.garleza.qdbb.my.activity.BbWebPageActivity;
import com.garleza.ui.util.ImageLoadUtil;
import com.garleza.ui.util.StatusBarUtil;
import com.garleza.ui.views.TitleView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：我的
 */
public class BbMyFragment extends BaseFragment {

    @BindView(R.id.iv_headIcon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * This equals 1. Only the personal screen is started for a result, so onActivityResult matches
     * this code to know the result came from there.
     */
    private final int REQUEST_CODE = 0x001;
    /**
     * Created lazily by showShare and kept until onDestroyView clears it.
     */
    private ShareAction mShareAction;//分享面板

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.bb_fragment_my;
    }

    @Override
    protected void init() {
        // A height of 0 leaves the title bar as laid out. Otherwise the bar grows by the status
        // bar height and its top padding is set to that height, so its content sits below the
        // status bar. For example, 60 px gives 60 px more height and 60 px of top padding.
        // setPadding also sets the left, right and bottom padding to 0.
        int statusBarHeightByVersion = StatusBarUtil.getStatusBarHeightByVersion(mActivity);
        if (statusBarHeightByVersion != 0) {
            titleView.getLayoutParams().height += statusBarHeightByVersion;
            titleView.setPadding(0, statusBarHeightByVersion, 0, 0);
        }
        initPersonInfo();
    }

    @Override
    protected void userFristVisible() {
        super.userFristVisible();
        // Delivers UserInfo events to onEventUpdateUser. This is paired with the unregister call
        // in onDestroyView.
        EventBusUtil.register(this);
    }

    @OnClick(R.id.ll_personal)
    void personalClick() {
        // Started for a result so that edits made on the personal screen reload the header in
        // onActivityResult.
        startActivityForResult(new Intent(mActivity, BbPersonalActivity.class), REQUEST_CODE);
    }

    @OnClick(R.id.tv_file_box)
    void fileBoxClick() {
        // Opens the screen that RouterUtil has for this route key, not a class referenced
        // directly.
        RouterUtil.startActivity(mActivity, "deedBoxMain");
    }

    @OnClick(R.id.tv_disk_cloud)
    void diskCloudClick() {
        RouterUtil.startActivity(mActivity, "cloudDiskMain");
    }

    @OnClick(R.id.tv_advice)
    void adviceClick() {
        // The advice and settings rows open the same BbSetActivity and differ only in the int
        // passed: 0 here and 1 for settings.
        BbSetActivity.startActivity(mActivity, 0);
    }

    @OnClick(R.id.tv_setting)
    void settingClick() {
        BbSetActivity.startActivity(mActivity, 1);
    }

    @OnClick(R.id.tv_recommend)
    void recommendClick() {
        showShare();
    }

    @OnClick(R.id.tv_login_web)
    void onLoginWeb() {
        startActivity(new Intent(mActivity, BbWebPageActivity.class));
    }

    private void showShare() {
        // Built only once. Later taps reopen the same panel, so the text, media and callbacks are
        // fixed at the first build.
        if (mShareAction == null) {
            mShareAction = new ShareAction(mActivity)
                    .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SMS)
                    .withMedia(initUmWeb())
                    .withText("建筑从业者必备的一款APP，即时通讯、业务协同，建筑规范标准库、建筑资源市场应有尽有。下载地址：")
                    .setCallback(new ShareListener(BbMyFragment.this))
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // SMS skips the share SDK. An ACTION_SENDTO intent with a bare
                            // "smsto:" URI opens the messaging app with sms_body filled in, and
                            // the user picks the recipient. This body text is not the same as the
                            // withText text.
                            if (share_media == SHARE_MEDIA.SMS) {
                                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                                intent.putExtra("sms_body", "一款超实用的建筑管理APP,移动办公、项目管理、智能帐薄、资源市场应有尽有。下载地址：http://download.example/app");
                                startActivity(intent);
                            } else {
                                // Any other platform shares the web card and text set above
                                // through the share SDK.
                                mShareAction.setPlatform(share_media);
                                mShareAction.share();
                            }
                        }
                    });
        }
        // Shows the share board. A tap on a platform is handled by the onclick callback above.
        mShareAction.open();
    }

    @NonNull
    private UMWeb initUmWeb() {
        String url = "http://download.example/app";
        UMWeb web = new UMWeb(url);
        web.setTitle("建筑从业者必备的一款APP");//标题
        //缩略图
        Context applicationContext = mActivity.getApplicationContext();
        try {
            // If the package lookup throws NameNotFoundException, the trace is printed and the
            // card is returned without a thumbnail.
            BitmapDrawable lo = (BitmapDrawable) applicationContext.getPackageManager().getApplicationLogo(applicationContext.getPackageName());
            final UMImage umImage = new UMImage(applicationContext, lo.getBitmap());
            web.setThumb(umImage);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        web.setDescription("即时通讯、业务协同，建筑规范标准库、建筑资源市场应有尽有。");//描述
        return web;
    }

    /**
     * Static and holding the fragment only through a WeakReference, so the listener kept by the
     * SDK does not keep the fragment reachable. Only onError does anything.
     */
    private static class ShareListener implements UMShareListener {

        private final WeakReference<BbMyFragment> mReference;

        ShareListener(BbMyFragment context) {
            mReference = new WeakReference<>(context);
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // get() returns null once the fragment has been collected, and the error is then
            // dropped without being shown.
            if (mReference != null && mReference.get() != null) {
                mReference.get().showErrorInfo("分享失败");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK with this request code reloads the header. A cancel leaves it unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            initPersonInfo();
        }
    }

    private void initPersonInfo() {
        // Both values are read again from SpUtil on each call. The real name is passed to the
        // image helper together with the head icon.
        ImageLoadUtil.displayHeaderRoundOrNameImage(mActivity, SpUtil.getHeadIcon(), SpUtil.getRealName(), mIvHeadIcon);
        mTvUserName.setText(SpUtil.getRealName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops UserInfo events before the bound views go away.
        EventBusUtil.unregister(this);
        if (mShareAction != null) {
            // Closes the panel and nulls it, so that the next showShare builds a new ShareAction
            // for the current activity.
            mShareAction.close();
            mShareAction = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateUser(UserInfo bean) {
        initPersonInfo();
    }
}
