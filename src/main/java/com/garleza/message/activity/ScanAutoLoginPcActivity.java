/*
 * Scans QR codes with the camera and decides where each decoded text leads. A comma-separated code
 * whose first field is orCodeLogin is rewritten into a query URL on SCAN_URL. A URL with
 * accessMode=1 on the same scheme, host and port as SCAN_URL gets the stored access token
 * appended, is checked against the client type, and is sent to the presenter. Any other text opens
 * the qdDefH5 route. The presenter answers through onScanSuccess, which opens
 * SureAutoLoginPcActivity with the saved URL, or through onReStart, which resumes scanning.
 */
package com.garleza.message.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.github.mzule.activityrouter.annotation.Router;
import com.garleza.base.activity.BaseLoadActivity;
import com.garleza.base.util.RouterUtil;
import com.garleza.message.MessageValue;
import com.garleza.message.R;
import com.garleza.message.contract.ScanAutoLoginContract;
import com.garleza.message.presenter.ScanAutoLoginPresenter;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.SpUtil;
import com.garleza.model.util.ToastUtil;

@Router("scanAutologinPc")
public class ScanAutoLoginPcActivity extends BaseLoadActivity<ScanAutoLoginPresenter>
        implements QRCodeView.Delegate, ScanAutoLoginContract.View {
    private ZXingView zxingview;
    //是否是BB
    private boolean mIsBB = SpUtil.getClientType() == 2;
    /**
     * Holds the login URL, token included, from the moment it goes to the presenter until
     * onScanSuccess hands it to the confirmation screen.
     */
    private String qrResult;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.message_activity_scan;
    }

    @Override
    protected void init() {

        zxingview = (ZXingView) findViewById(R.id.zxingview);

        // Decoded results and camera errors come back through the Delegate callbacks below.
        zxingview.setDelegate(this);
        if (mIsBB) {
            zxingview.getScanBoxView().setQRCodeTipText("支持扫码登录电脑版企点帮帮和扫描分享二维码");
            zxingview.getScanBoxView().setIsBarcode(zxingview.getScanBoxView().getIsBarcode());
        }
    }

    @Override
    protected ScanAutoLoginPresenter createPresenter() {
        return new ScanAutoLoginPresenter();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (zxingview != null) {
            zxingview.onDestroy();
            zxingview = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scanning starts on every resume and stops in onPause, so decoding runs only while this
        // screen is in front.
        if (zxingview != null) {
            zxingview.startSpotAndShowRect(); // 显示扫描框，并开始识别
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (zxingview != null) {
            zxingview.stopSpot(); // 停止识别
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.i("scan result-->> " + result);
        if (!TextUtils.isEmpty(result)) {
            // A code with fewer than three comma fields, or with an unknown first field, is kept
            // as it is. Fields after the third are ignored.
            String strArr[] = result.split(",");
            if (strArr.length >= 3) {
                switch (strArr[0]) {
                    case "orCodeLogin":
                        // For example, "orCodeLogin,abc,3" becomes SCAN_URL +
                        // "orCodeLogin?sid=abc&loginAppId=3&appId=" + the stored app id +
                        // "&accessMode=1".
                        result = MessageValue.SCAN_URL + strArr[0]
                                + "?sid=" + strArr[1]
                                + "&loginAppId=" + strArr[2]
                                + "&appId=" + SpUtil.getAppId()
                                + "&accessMode=" + 1;
                        break;
                    default:
                        break;
                }
            }
            try {
                // The text is parsed after any rewrite, so a rewritten login code is tested here
                // like a scanned URL.
                Uri uri = Uri.parse(result);
                String accessMode = uri.getQueryParameter("accessMode");
                // Both tests must pass: the query must say accessMode=1 and the URL must be on
                // SCAN_URL's scheme, host and port. Otherwise the text is routed as a general
                // link.
                if (TextUtils.equals(accessMode, "1") && isScanServiceUrl(uri)) {
                    //用于扫码登录电脑版  需要传递token
                    result = result + "&accessToken=" + SpUtil.getAccessToken();
                    // Read from the URI parsed before the token was added. A code with no
                    // loginAppId skips the client check and goes straight to the presenter.
                    String loginAppId = uri.getQueryParameter("loginAppId");
                    if (loginAppId != null) {
                        // For this client type only loginAppId "4" is accepted. Every other client
                        // accepts only "3".
                        if (mIsBB) {
                            if (!loginAppId.equals("4")) {
                                Toast.makeText(this, "扫码无效，请使用企点通APP扫描", Toast.LENGTH_LONG).show();
                                if (zxingview != null) {
                                    zxingview.startSpotAndShowRect();
                                }
                                // Returning here skips stopSpot and stopCamera below, so the
                                // camera keeps scanning after the toast.
                                return;
                            }
                        } else {
                            if (!loginAppId.equals("3")) {
                                Toast.makeText(this, "扫码无效，请使用企点帮帮APP扫描", Toast.LENGTH_LONG).show();
                                if (zxingview != null) {
                                    zxingview.startSpotAndShowRect();
                                }
                                return;
                            }
                        }
                    }
                    qrResult = result;
                    // The URL is saved first, because onScanSuccess reads qrResult rather than the
                    // presenter's message.
                    mPresenter.scan(result);
                } else {
                    // Text that is not a login URL on the scan service, including plain text that
                    // Uri.parse accepts, is opened as a page.
                    inviteColleagues(result);
                }
            } catch (Exception e) {
                // A failure here is only printed. Control still reaches the camera shutdown below.
                e.printStackTrace();
            }
        } else {
            if (TextUtils.isEmpty(result)) {
                showErrorInfo("数据异常");
                return;
            }
            inviteColleagues(result);
        }
        // Scanning and the camera stop once a result has been dispatched. onReStart or a later
        // resume turns spotting back on.
        zxingview.stopSpot();
        zxingview.stopCamera();

    }

    /**
     * Scheme and host are compared case-insensitively and the port exactly, with -1 meaning no
     * port. For example, a scanned URL with an explicit :443 fails against a SCAN_URL with no
     * port, since 443 != -1. A SCAN_URL without a host or scheme makes every URL fail.
     */
    private static boolean isScanServiceUrl(Uri uri) {
        Uri base = Uri.parse(MessageValue.SCAN_URL);
        String baseHost = base.getHost();
        String baseScheme = base.getScheme();
        return baseHost != null && baseScheme != null
                && baseScheme.equalsIgnoreCase(uri.getScheme())
                && baseHost.equalsIgnoreCase(uri.getHost())
                && base.getPort() == uri.getPort();
    }

    /**
     * Passes the text under the key "url" to the activity registered as qdDefH5.
     */
    private void inviteColleagues(String result) {
        Bundle bundle = new Bundle();
        bundle.putString("url", result);
        RouterUtil.startActivity(ScanAutoLoginPcActivity.this, "qdDefH5", bundle);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        LogUtil.e("打开相机出错");
    }

    /**
     * Opens the confirmation screen with the token-bearing URL, shows any message, and closes the
     * scanner so that the back button does not return to it.
     */
    @Override
    public void onScanSuccess(String msg) {
        SureAutoLoginPcActivity.startActivity(this, qrResult);
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(msg);
        }
        finish();
    }

    /**
     * Presenter callback that resumes spotting after a scan attempt that did not lead to
     * confirmation.
     */
    @Override
    public void onReStart() {
        zxingview.startSpotAndShowRect();
    }
}
