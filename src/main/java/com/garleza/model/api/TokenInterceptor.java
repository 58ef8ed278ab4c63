/*
 * Watches successful responses for the expired-token code 1002 and re-logs in and retries the
 * request once. Responses to downloads, non-2xx statuses and the login endpoint pass through;
 * others are read into memory without being consumed. On 1002, a missing secret key clears the
 * login and posts a re-login event, otherwise ApiServiceModule.reLogin runs and, if it returns a
 * user, the request is resent with the new accessToken and that second response is returned as is.
 */
package com.garleza.model.api;

import android.text.TextUtils;

import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.eventbean.ReLoginEventBean;
import com.garleza.model.eventbean.ReLoginRefreshEvenBean;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpRequestUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.SpUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录信息 的 拦截器
 *
 */

public class TokenInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        //获取请求的相对路径
        String relativePath = request.url().encodedPath();
        // Only 2xx answers are inspected afterwards: 200 or 204 pass, while 304 or 401 are
        // returned untouched.
        Response response = chain.proceed(request);
        // 是否是下载操作，登录接口本身不处理
        if (TextUtils.isEmpty(request.header("downloadUrl"))
                && (response.code() >= 200 && response.code() <= 299)
                && !TextUtils.equals(relativePath, "/usercent/user/login")) {
            // 需要复制 下
            ResponseBody responseBody = response.body();
            // Buffering the whole body lets it be read here while the caller can still read it
            // from the same body later.
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE);
            Buffer buffer = source.buffer();
            Charset charset = UTF8;
            MediaType contentType = responseBody.contentType();
            if (contentType != null) {
                charset = contentType.charset(UTF8);
            }
            // Reading a clone leaves the buffer intact; reading the buffer itself would hand the
            // caller an empty body.
            String result = buffer.clone().readString(charset);
            // 检查 是否是重新登录
            if (result != null) {
                String errorCode = getCode(result);
                if (errorCode != null && errorCode.equals("1002")) {
                    // 账号 accessToken 失效
                    //当accessToken失效时强制等待本次失败的请求完成后再进行重新登录
                    synchronized (TokenInterceptor.class) {
                        // The class lock makes concurrent requests that all hit 1002 re-log in one
                        // after another rather than at once.
                        String secretKey = SpUtil.getSecretKey();
                        if (TextUtils.isEmpty(secretKey)) {
                            SpUtil.removeLoginInfo();
                            EventBus.getDefault().post(new ReLoginEventBean(null));
                        } else {
                            // Off the main thread reLogin runs inline and returns the user; on the
                            // main thread it returns null and the original 1002 response is
                            // returned.
                            UserInfo userInfo = ApiServiceModule.reLogin(null);
                            if (userInfo != null) {
                                EventBus.getDefault().post(new ReLoginRefreshEvenBean());
                                //accessToken更新后，将之前的请求销毁，重新链接后台
                                HttpUrl httpUrl = request.url().newBuilder()
                                        .removeAllQueryParameters("accessToken")
                                        .addQueryParameter("accessToken", userInfo.getAccessToken())
                                        .build();
                                Request newRequest = request.newBuilder().url(httpUrl).build();
                                // The first response's body is closed before the retry so its
                                // connection is released.
                                response.body().close();
                                request = newRequest;
                                // proceed re-runs only later interceptors and the network, not
                                // LogInterceptor, which is why accessToken is swapped here; the
                                // retried response is not checked again, so at most one retry
                                // happens.
                                response = chain.proceed(request);
                            }
                        }
                    }
                }
            }
        }
        return response;
    }

    /**
     * 获取errorCode
     *
     * @param data
     * @return
     */
    private String getCode(String data) {
        // Returns code as text, e.g. {code: 1002} gives 1002 since getString converts numbers, and
        // null when the text is not a JSON object or lacks code.
        String errorCode = null;
        try {
            JSONObject dataJson = new JSONObject(data);
            errorCode = dataJson.getString("code");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return errorCode;
    }

    /**
     * 刷新登录信息
     *
     * @param userInfo
     */
    private void checkChangeCompany(UserInfo userInfo) {
        String companyId = SpUtil.getCompanyId();
        if (!TextUtils.equals(userInfo.getCompanyId(), companyId)) {
            // 切换公司
            try {
                RequestBody body = new FormBody.Builder()
                        .add("companyId", companyId)
                        .add("userAccount", userInfo.getUserAccount())
                        .add("appId", SpUtil.getAppId())
                        .add("accessToken", userInfo.getAccessToken())
                        .build();
                Request request = new Request.Builder()
                        .url(ApiDefine.IP + ApiDefine.ACCOUNT_CHANGE_COMPANY)
                        .post(body)
                        .build();
                OkHttpClient client = new OkHttpClient();
                final String s = client.newCall(request).execute().body().string();
                LogUtil.i("change company -->> " + s);
                BaseResponse baseResponse = GsonUtil.getJson(s, BaseResponse.class);
                // 处理result
                if (HttpRequestUtil.isRequestSuccess(baseResponse.code)) {
                    UserInfo info = GsonUtil.getJson(baseResponse.data, UserInfo.class);
                    info.setAccessToken(userInfo.getAccessToken());
                    info.setAccessToken(userInfo.getSecretKey());
                    SpUtil.saveLoginInfo(info);
                } else {
                    // 保存老的数据
                    SpUtil.saveLoginInfo(userInfo);
                }
            } catch (Exception e) {
                e.printStackTrace();
                SpUtil.saveLoginInfo(userInfo);
            }
        } else {
            SpUtil.saveLoginInfo(userInfo);
        }
    }
}
