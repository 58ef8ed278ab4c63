// Stand-in for the UMeng share SDK's ShareAction (share service: the target apps and UMeng's
// servers; nothing is fetched). share() hands the text and link to the chosen platform: SMS
// opens the system composer; any other platform needs its app id (PlatformConfig) and its app
// installed, and gets a plain send intent addressed to that app. The listener hears onStart,
// then onResult once handed over, or onError, as the SDK reports. open() shows the share board,
// a list of the display platforms: a pick goes to the board listener, else straight to share().
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private SHARE_MEDIA mPlatform;
    private UMWeb mWeb;
    private String mText;
    private UMShareListener mListener;
    private ShareBoardlistener mBoardListener;
    private AlertDialog mBoard;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public void share() {
        SHARE_MEDIA platform = mPlatform;
        if (mListener != null) {
            mListener.onStart(platform);
        }
        String link = (mText == null ? "" : mText) + (mWeb == null ? "" : mWeb.getUrl());
        Intent intent;
        if (platform == SHARE_MEDIA.SMS) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).putExtra("sms_body", link);
        } else {
            String error = null;
            if (TextUtils.isEmpty(PlatformConfig.getAppId(platform))) {
                error = "没有配置" + platform.getShowWord() + "的appId";
            } else {
                try {
                    mActivity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    error = "没有安装" + platform.getShowWord() + "应用";
                }
            }
            if (error != null) {
                if (mListener != null) {
                    mListener.onError(platform, new Throwable(error));
                }
                return;
            }
            String description = mWeb == null ? null : mWeb.getDescription();
            intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(platform.getPackageName())
                    .putExtra(Intent.EXTRA_SUBJECT, mWeb == null ? null : mWeb.getTitle())
                    .putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(description) ? link : description + "\n" + link);
        }
        try {
            mActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (mListener != null) {
                mListener.onError(platform, e);
            }
            return;
        }
        if (mListener != null) {
            mListener.onResult(platform);
        }
    }

    public void open() {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mDisplayList[i].getShowWord();
        }
        mBoard = new AlertDialog.Builder(mActivity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SHARE_MEDIA media = mDisplayList[which];
                if (mBoardListener != null) {
                    mBoardListener.onclick(new SnsPlatform(media), media);
                } else {
                    setPlatform(media).share();
                }
            }
        }).show();
    }

    public void close() {
        if (mBoard != null) {
            mBoard.dismiss();
        }
    }
}
