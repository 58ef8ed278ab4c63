/*
 * Shows the signed-in user's profile, department and current company, and sends taps on its rows
 * to other screens. initUserInfo reads every displayed value from SpUtil preferences. Tapping the
 * title asks MinePresenter for the company list, which arrives through initCompanyList and opens a
 * popup. Picking an entry calls changeCompany, and changeCompanySuccess stores the returned
 * UserInfo, posts an AppRefreshEventBean and redraws. The share row builds one ShareAction on
 * first use and reuses it until onDestroyView closes it. The fragment listens on the event bus
 * from init and reloads its header on re-login or user-update events.
 */
package com.garleza.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garleza.base.fragment.BaseLoadFragment;
import com.garleza.base.util.EventBusUtil;
import com.garleza.base.util.RouterUtil;
import com.garleza.base.util.UIUtil;
import com.garleza.home.R;
import com.garleza.home.bean.AppCompanyListBean;
import com.garleza.home.bean.AppRefreshEventBean;
import com.garleza.home.contract.MineContract;
import com.garleza.home.ppw.SwitchGoPopupWindow;
import com.garleza.home.presenter.MinePresenter;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.eventbean.ReLoginRefreshEvenBean;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;
import com.garleza.ui.util.ImageLoadUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseLoadFragment<MinePresenter> implements MineContract.View {

    @BindView(R.id.iv_header)
    ImageView mIvHeader;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;

    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_department)
    TextView mTvDepartment;
    /**
     * Found by hand in init with findViewById rather than bound, and it must be set before
     * initUserInfo first writes to it. It shows the company name next to an arrow icon that flips
     * while the switch popup is open.
     */
    private TextView mTvCompanyName;
    @BindView(com.garleza.qdbb.R.id.tv_company)
    TextView mTvCompany;
    @BindView(com.garleza.qdbb.R.id.tv_identity)
    TextView mTvIdentity;
    /**
     * Id of the selected company, passed to the popup's show call with the list. It is refreshed
     * from SpUtil in initUserInfo and from the server result in changeCompanySuccess.
     */
    private String mCompanyId = null;

    /**
     * Created by the first showPop and reused after that; onDestroyView dismisses it and sets it
     * to null, so a new view builds a fresh one.
     */
    private SwitchGoPopupWindow mSwitchGoPopupWindow;
    /**
     * Built on the first share tap and reused for later taps; onDestroyView closes it and sets it
     * to null.
     */
    private ShareAction mShareAction;
    /**
     * Request codes that onActivityResult uses to tell results apart: 1 for the user-info screen,
     * 2 for settings.
     */
    private static final int USER_INFO_REQUEST_CODE = 1;
    private static final int SETTING_REQUEST_CODE = 2;

    @Override
    protected void init() {
        EventBusUtil.register(this);
        mTvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        initUserInfo();
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.app_fragment_mine;
    }

    @Override
    public void initCompanyList(List<AppCompanyListBean> bean) {
        showPop(bean);
    }

    @Override
    public void changeCompanySuccess(UserInfo userInfo) {
        mCompanyId = userInfo.getCompanyId();
        mTvCompanyName.setText(userInfo.getCompanyName());
        SpUtil.updateLoginInfo(userInfo);
        EventBusUtil.post(new AppRefreshEventBean());
        initUserInfo();
    }

    /**
     * The dismiss listener is attached once, when the popup is created, and turns the title arrow
     * back down however the popup closes.
     */
    private void showPop(final List<AppCompanyListBean> bean) {
        if (mSwitchGoPopupWindow == null) {
            mSwitchGoPopupWindow = new SwitchGoPopupWindow(mActivity);
            mSwitchGoPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    mTvCompanyName.setCompoundDrawables(null, null, UIUtil.getDrawable(R.mipmap.ui_ic_arrow_down), null);
                }
            });
        }

        // The choose listener is replaced on every call so that it captures the newest list.
        // position indexes that list: position 2 sends the companyId of the third entry to the
        // presenter.
        mSwitchGoPopupWindow.setOnChooseClickListener(new SwitchGoPopupWindow.OnChooseClickListener() {
            @Override
            public void onChooseClick(PopupWindow ppw, int position) {
                ppw.dismiss();
                mPresenter.changeCompany(bean.get(position).companyId);
            }
        });

        mSwitchGoPopupWindow.show(mLlTitle, bean, mCompanyId);
        // The arrow flips up only if show really displayed the popup.
        if (mSwitchGoPopupWindow.isShowing()) {
            mTvCompanyName.setCompoundDrawables(null, null, UIUtil.getDrawable(R.mipmap.ui_ic_arrow_up), null);
        }
    }

    @OnClick(R.id.tv_setting)
    void settingClick() {
        RouterUtil.startActivityForResult(this, "mineUsercentsetting", SETTING_REQUEST_CODE);
    }

    @OnClick(R.id.tv_share)
    void shareClick() {

        // Built once: the board offers four targets and carries the web page from initUmWeb plus
        // the share text.
        if (mShareAction == null) {
            SHARE_MEDIA[] displaylist = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN,
                    SHARE_MEDIA.WEIXIN_CIRCLE,
                    SHARE_MEDIA.QQ,
                    SHARE_MEDIA.SMS};
            mShareAction = new ShareAction(mActivity)
                    .setDisplayList(displaylist)
                    .withMedia(initUmWeb())
                    .withText("一款超实用的建筑管理APP，移动办公、项目管理、智能帐薄、资源市场应有尽有。下载地址：")
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            // Only a share error gives feedback; start, result and cancel do
                            // nothing.
                            ToastUtil.showToast("分享失败");
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    })
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // SMS skips the share library and opens the system SMS composer
                            // through ACTION_SENDTO with a prefilled body. Any other platform is
                            // set on the same ShareAction and shared.
                            if (share_media == SHARE_MEDIA.SMS) {
                                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
                                intent.putExtra("sms_body", "一款超实用的建筑管理APP,移动办公、项目管理、智能帐薄、资源市场应有尽有。下载地址：https://download-site.example/#/download/app");
                                startActivity(intent);
                            } else {
                                mShareAction.setPlatform(share_media);
                                mShareAction.share();
                            }
                        }
                    });
        }
        // Opens the share board on every tap, whether the action was just built or reused.
        mShareAction.open();
    }

    @NonNull
    private UMWeb initUmWeb() {
        UMWeb web = new UMWeb("http://download-site.example/download/app");
        web.setTitle("一款超实用的建筑管理APP");
        Context context = mActivity.getApplicationContext();
        try {
            BitmapDrawable appLogo = (BitmapDrawable) context.getPackageManager().getApplicationLogo(context.getPackageName());
            UMImage image = new UMImage(context, appLogo.getBitmap());
            web.setThumb(image);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        web.setDescription("移动办公、项目管理、智能帐薄、资源市场应有尽有。");
        return web;
    }

    @OnClick(R.id.ll_user)
    void userInfoClick() {
        // Started for a result so that onActivityResult can reload the header when this screen
        // returns RESULT_OK.
        RouterUtil.startActivityForResult(this, "mineSettingInfo",  USER_INFO_REQUEST_CODE);
    }

    @OnClick(R.id.tv_feedback)
    void feedbackClick() {
        RouterUtil.startActivity(mActivity, "mineUsercentAdvice");
    }

    @OnClick(R.id.tv_login_web)
    void loginWebClick() {
        RouterUtil.startActivity(mActivity, "mineSettingWeb");
    }

    @OnClick(R.id.tv_statistics)
    void statisticsClick() {
        RouterUtil.startActivity(mActivity, "statisticsAct");
    }

    @OnClick(R.id.rl_company)
    void companyClick() {
        RouterUtil.startActivity(mActivity, "my_act_company_detail");
    }

    @OnClick(R.id.ll_title)
    void titleClick() {
        // Only sends the query; the popup opens later, when initCompanyList delivers the list.
        mPresenter.queryMyCompanyList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == USER_INFO_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            initUserInfo();
        } else if (requestCode == SETTING_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            mTvCompanyName.setText(SpUtil.getCompanyName());
            EventBusUtil.post(new AppRefreshEventBean());
            initUserInfo();
        }
    }

    /**
     * Department text joins the org and post names with " - " only when both are present. Org "A"
     * and post "B" give "A - B", post "B" alone gives "B", and neither gives an empty string.
     */
    private void initUserInfo() {
        ImageLoadUtil.displayHeaderRoundOrNameImage(mActivity, SpUtil.getHeadIcon(), SpUtil.getUserName(), mIvHeader);
        mTvUserName.setText(SpUtil.getUserName());
        String orgName = SpUtil.getOrgName();
        String postName = SpUtil.getPostName();
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(orgName)) {
            sb.append(orgName);
        }
        if (!TextUtils.isEmpty(postName)) {
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.append(" - ");
            }
            sb.append(postName);
        }
        mTvDepartment.setText(sb.toString());

        // Also resyncs mCompanyId, so the next popup gets the saved company.
        mCompanyId = SpUtil.getCompanyId();
        mTvCompanyName.setText(SpUtil.getCompanyName());
        mTvCompany.setText(SpUtil.getCompanyName());
        mTvIdentity.setText("企业识别码：" + SpUtil.getIdentifyNumber());
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed and the share action closed so that neither outlives this view.
        EventBusUtil.unregister(this);
        super.onDestroyView();
        if (mSwitchGoPopupWindow != null) {
            mSwitchGoPopupWindow.dismiss();
            mSwitchGoPopupWindow = null;
        }
        if (mShareAction != null) {
            mShareAction.close();
            mShareAction = null;
        }
    }

    /**
     * Both subscriptions run on the main thread because initUserInfo touches views. They ignore
     * the event's contents and re-read from SpUtil.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReLogin(ReLoginRefreshEvenBean bean) {
        initUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateUser(UserInfo bean) {
        initUserInfo();
    }
}
