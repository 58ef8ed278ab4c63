/*
 * Shows an invite screen with a QR code for a share link and buttons that send the same link
 * through WeChat, QQ or SMS. On init the activity posts itself to HandlerUtil, so run() asks the
 * presenter for a QR code image, and the presenter hands the bitmap back through showQRcode. All
 * three click handlers go through one share helper, which reuses a web card that is built on first
 * use. Both the card and the QR code take their address from getShareUrl, which reads the company
 * and user ids from SpUtil each time it is called.
 */
package com.garleza.message.activity;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import butterknife.OnClick;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.HandlerUtil;
import com.garleza.message.R;
import com.garleza.message.R2;
import com.garleza.message.contract.InviteColleaguesContract;
import com.garleza.message.presenter.InviteColleaguesPresenter;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.StringUtil;
import com.garleza.ui.util.DisplayUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 邀请同事
 */
@Router("msgInviteColleagues")
public class InviteColleaguesActivity extends BaseLoadActivity<InviteColleaguesPresenter> implements InviteColleaguesContract.View, Runnable {

    /**
     * Set with findViewById in init, not through a binding annotation, so showQRcode depends on
     * init having run first.
     */
    ImageView mIvQrcode;

    /**
     * Null until the first share; getUmWeb then builds it once, and every later share on this
     * screen reuses it.
     */
    private UMWeb mWeb;

    @Override
    protected InviteColleaguesPresenter createPresenter() {
        return new InviteColleaguesPresenter();
    }

    @Override
    protected void init() {
        mIvQrcode = (ImageView) findViewById(R.id.iv_qrcode);
        // Puts the QR code request into run() on the handler instead of calling the presenter
        // inside init.
        HandlerUtil.post(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_activity_invite_colleagues;
    }

    @Override
    public void showQRcode(Bitmap bitmap) {
        mIvQrcode.setImageBitmap(bitmap);
    }

    @OnClick(R2.id.tv_wx)
    void wxShare() {
        share(SHARE_MEDIA.WEIXIN, false);
    }

    /**
     * isDX is true only on the SMS path, where the text body holds the user's name plus the
     * invitation phrase; WeChat and QQ send empty text and rely on the web card.
     */
    private void share(SHARE_MEDIA shareMedia, boolean isDX) {
        new ShareAction(this).setPlatform(shareMedia)
                .withText(isDX ? SpUtil.getUserName() + "邀请您加入新公司" : "")
                .withMedia(getUmWeb())
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // Only error and cancel give feedback; start and result are left empty.
                        showErrorInfo(StringUtil.getResStr(R.string.message_invite_error));
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showErrorInfo(StringUtil.getResStr(R.string.message_invite_cancel));
                    }
                }).share();
    }

    @OnClick(R2.id.tv_qq)
    void qqShare() {
        share(SHARE_MEDIA.QQ, false);
    }

    @OnClick(R2.id.tv_dx)
    void dxShare() {
        share(SHARE_MEDIA.SMS, true);
    }

    @NonNull
    private UMWeb getUmWeb() {
        // If getApplicationLogo throws NameNotFoundException, icon stays null and the card is
        // built without a thumbnail.
        if (null == mWeb) {
            mWeb = new UMWeb(getShareUrl());
            mWeb.setTitle(SpUtil.getUserName() + "邀请您加入新公司");
            BitmapDrawable icon = null;
            try {
                icon = (BitmapDrawable) getBaseContext().getPackageManager().getApplicationLogo(getPackageName());
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (null != icon) {
                UMImage umImage = new UMImage(this, icon.getBitmap());
                mWeb.setThumb(umImage);
            }
            mWeb.setDescription(StringUtil.getResStr(R.string.message_share_desc));
        }
        return mWeb;
    }

    //获取二维码
    @Override
    public void run() {
        // Requests a QR code of the share link with a size of 170 dp converted to pixels; the
        // third argument is passed as null.
        mPresenter.getQRcode(getShareUrl(), DisplayUtil.dip2px(170), null);
    }

    @NonNull
    private String getShareUrl() {
        // Joins a fixed base address, the invitation path and the companyId and userId query
        // parameters read from SpUtil at call time.
        return StringUtil.splice("http://uat-test.example:90/", "mobile/invitation/index?companyId=",
                SpUtil.getCompanyId(), "&userId=", SpUtil.getUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this runnable from HandlerUtil after the base teardown.
        HandlerUtil.remove(this);
    }
}
