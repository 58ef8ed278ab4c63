/*
 * Rewrites each non-download request's query to carry the stored appId and, when a token is
 * stored, the current accessToken and uid, then logs and sends it. The final URL is kept for
 * ApiServiceModule.getUrl.
 */
package com.garleza.model.api;

import android.text.TextUtils;

import com.garleza.model.util.LogUtil;
import com.garleza.model.util.SpUtil;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp 日志拦截器
 */
public class LogInterceptor implements Interceptor {
    private String mUrl;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read outside the lock only to choose the branch; the values added are re-read under
        // SpUtil's lock, which reLogin holds while replacing the login.
        String accessToken = SpUtil.getAccessToken();
        HttpUrl baseUrl = request.url();
        // 是否是下载操作
        if (TextUtils.isEmpty(request.header("downloadUrl"))) {
            if (!TextUtils.isEmpty(accessToken)) {
                HttpUrl httpUrl;
                try {
                    SpUtil.lock();
                    // Old accessToken and appId are removed first, so ?accessToken=old&x=1 becomes
                    // ?x=1&accessToken=new&appId=...&uid=...; uid is only appended.
                    httpUrl = baseUrl.newBuilder()
                            .removeAllQueryParameters("accessToken")
                            .removeAllQueryParameters("appId")
                            .addQueryParameter("accessToken", SpUtil.getAccessToken())
                            .addQueryParameter("appId", SpUtil.getAppId())
                            .addQueryParameter("uid", SpUtil.getUserId())
                            .build();
                } finally {
                    SpUtil.unLock();
                }
                request = request.newBuilder().url(httpUrl).build();
            } else {
                HttpUrl httpUrl = baseUrl.newBuilder()
                        .removeAllQueryParameters("appId")
                        .addQueryParameter("appId", SpUtil.getAppId())
                        .build();
                request = request.newBuilder().url(httpUrl).build();
            }
        }
        mUrl = request.url().toString();
        LogUtil.logForRequest(chain, request);
        Response response = chain.proceed(request);
        return response;
    }

    public String getUrl() {
        return mUrl;
    }
}
