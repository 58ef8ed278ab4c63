/*
 * Builds and caches the Retrofit clients used to reach the server, and re-logs in silently with
 * stored credentials. Callers ask getApiService, getNotApiService, getHttpsApiService or
 * getCacheApiService for an interface proxy; these go through lazily built Retrofit instances
 * whose OkHttp clients get their SSL setup from a bundled raw certificate and, unless disabled,
 * add the shared LogInterceptor and a TokenInterceptor. TokenInterceptor calls reLogin when the
 * server reports an expired token. The singletons read ApiDefine.IP once when first built, so IP
 * must be set before the first service is requested.
 */
package com.garleza.model.api;

import android.os.Looper;
import android.text.TextUtils;

import com.garleza.model.ModelApp;
import com.garleza.model.R;
import com.garleza.model.bean.BaseResponse;
import com.garleza.model.bean.UserInfo;
import com.garleza.model.eventbean.ReLoginEventBean;
import com.garleza.model.eventbean.ReLoginRefreshEvenBean;
import com.garleza.model.util.CacheUtil;
import com.garleza.model.util.DevicesUtil;
import com.garleza.model.util.GsonUtil;
import com.garleza.model.util.HttpParamUtil;
import com.garleza.model.util.HttpRequestUtil;
import com.garleza.model.util.LogUtil;
import com.garleza.model.util.SpUtil;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * okhttp 缓存信息
 */
public class ApiServiceModule {

    /**
     * Result callbacks for reLogin: onSuccess after the new login is saved, onFailed after the
     * server rejects it and the stored login is removed, onError when an exception is thrown along
     * the way.
     */
    public interface OnReLoginEvent {
        void onSuccess(UserInfo userInfo);

        void onError();

        void onFailed();
    }

    private static final int OUT_TIME = 60;

    /**
     * One proxy per service interface for the interceptor-enabled Retrofit; the concurrent map
     * allows lookups from any thread.
     */
    private static final Map<Class, Object> serviceApiMap = new ConcurrentHashMap<>();

    /**
     * Same per-interface cache for the Retrofit built without interceptors.
     */
    private static final Map<Class, Object> notInterceptorServiceApiMap = new ConcurrentHashMap<>();

    /**
     * Each call builds a new client; the certificate setup below is applied whatever the flags
     * are.
     */
    public static OkHttpClient getOkHttpClient(boolean isHttpCache, boolean isHttps, boolean isInterceptor) {
        OkHttpClient.Builder builder = createHttpClient();
        // 处理证书
        builder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String hostname, SSLSession session) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
            }
        });
        // Opens the bundled certificate on every call and needs ModelApp.init to have set sContext
        // first, or this throws NullPointerException.
        final HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory(
                new InputStream[]{ModelApp.sContext.getResources().openRawResource(R.raw.garleza)},
                null, null);
        builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        // 是否设置开启拦截器
        if (isInterceptor) {
            // One LogInterceptor is shared by all clients so getUrl can report the last URL sent
            // through any of them.
            if (sLogIntercepter == null) {
                sLogIntercepter = new LogInterceptor();
            }
            // Added before TokenInterceptor, so token and appId are already on the URL when
            // TokenInterceptor sees the request.
            builder.addInterceptor(sLogIntercepter);
            // token更新拦截器
            builder.addInterceptor(new TokenInterceptor());
        }
        // 缓存
        if (isHttpCache) {
            String saveDirPath = CacheUtil.getSaveDirPath();
            if (!TextUtils.isEmpty(saveDirPath)) {
                File cacheFile = new File(CacheUtil.getSaveDirPath());
                if (!cacheFile.exists()) {
                    cacheFile.mkdirs();
                }
                // Size is in bytes: 200000000 is about 190 MiB.
                builder.cache(new Cache(cacheFile, 200000000));
            }
        }
        return builder.build();
    }


    /**
     * Shared settings: 20 s to connect, 60 s per read or write, and a retry on connection failure.
     */
    public static OkHttpClient.Builder createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(20, TimeUnit.SECONDS);
        builder.readTimeout(OUT_TIME, TimeUnit.SECONDS);
        builder.writeTimeout(OUT_TIME, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        return builder;
    }


    /**
     * 与OkHttpClient有一定的关系，使用RxJava的CallAdapter,Gson的Converter
     *
     * @param url         地址
     * @param isHttpCache 是否支持缓存
     * @param isHttps     是否是https 请求
     * @return
     */
    public static Retrofit getBaseRetrofit(String url, boolean isHttpCache, boolean isHttps) {
        return getBaseRetrofit(url, isHttpCache, isHttps, true);
    }

    /**
     * 使用RxJava的CallAdapter,Gson的Converter
     * 与OkHttpClient有一定的关系
     *
     * @param url            地址
     * @param isHttpCache    是否支持缓存
     * @param isHttps        是否是https 请求
     * @param isInterceptor  是否有拦截器
     * @return
     */
    public static Retrofit getBaseRetrofit(String url, boolean isHttpCache, boolean isHttps, boolean isInterceptor) {
        // url must end with a slash or Retrofit's builder throws; Gson from GsonUtil decodes
        // bodies and RxJava adapts calls to Observable.
        Retrofit build = new Retrofit.Builder()
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(GsonUtil.getGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(getOkHttpClient(isHttpCache, isHttps, isInterceptor))
                .build();
        return build;
    }

    /**
     * volatile makes the double-checked locking in getRetrofit publish a fully built instance.
     */
    private static volatile Retrofit sRetrofit;

    /**
     * The second null check inside the lock stops two threads that both saw null from building two
     * instances.
     */
    private static Retrofit getRetrofit() {
        if (sRetrofit == null) {
            synchronized (ApiServiceModule.class) {
                if (sRetrofit == null) {
                    // 构建 retrofit
                    // 关闭了 https 验证
                    sRetrofit =
                            getBaseRetrofit(ApiDefine.IP, false, false);
                }
            }
        }
        return sRetrofit;
    }

    private static volatile Retrofit sNotRetrofit;

    /**
     * 获取没有拦截器的 retrofit
     *
     * @return
     */
    private static Retrofit getNotRetrofit() {
        if (sNotRetrofit == null) {
            synchronized (ApiServiceModule.class) {
                if (sNotRetrofit == null) {
                    sNotRetrofit =
                            getBaseRetrofit(ApiDefine.IP, false, false, false);
                }
            }
        }
        return sNotRetrofit;
    }

    /**
     * 使用缓存的 retrofit
     *
     * @return
     */
    private static Retrofit getCacheRetrofit() {
        // Shares the getRetrofit singleton, so cache and plain services use one client.
        return getRetrofit();
    }

    private static boolean isCache;

    /**
     * Creates the proxy on first request and reuses it; two threads racing here may each create
     * one, and the later put replaces the earlier.
     */
    public static final <T> T getApiService(Class<T> tClass) {
        isCache = false;
        Object service = serviceApiMap.get(tClass);
        if (service == null) {
            service = getRetrofit().create(tClass);
            serviceApiMap.put(tClass, service);
        }
        return (T) service;
    }

    /**
     * 非拦截器 的 API 调用
     *
     * @param tClass
     * @param <T>
     * @return
     */
    public static final <T> T getNotApiService(Class<T> tClass) {
        isCache = false;
        Object service = notInterceptorServiceApiMap.get(tClass);
        if (service == null) {
            service = getNotRetrofit().create(tClass);
            notInterceptorServiceApiMap.put(tClass, service);
        }
        return (T) service;
    }

    /**
     * Not cached: every call builds a new Retrofit and OkHttp client against ApiDefine.HTTPS_IP.
     */
    public static final <T> T getHttpsApiService(Class<T> tClass) {
        isCache = false;
        return getBaseRetrofit(ApiDefine.HTTPS_IP, false, true)
                .create(tClass);
    }


    public static final <T> T getCacheApiService(Class<T> tClass) {
        isCache = true;
        return getCacheRetrofit()
                .create(tClass);
    }

    private static LogInterceptor sLogIntercepter;


    private ApiServiceModule() {

    }

    /**
     * Null until an interceptor-enabled client has been built; concurrent requests overwrite the
     * stored URL.
     */
    public static String getUrl() {
        if (sLogIntercepter != null) {
            return sLogIntercepter.getUrl();
        }
        return null;
    }

    /**
     * 自动登录
     *
     * @param onReLoginEvent 登录结果回调，可为 null
     * @return 当前线程中登录成功时返回用户信息，否则为 null
     */
    public static UserInfo reLogin(final OnReLoginEvent onReLoginEvent) {
        LogUtil.e("开始执行重新登录");
        // A one-element array lets the Runnable hand its result back to the enclosing method.
        final UserInfo[] ruserInfo = new UserInfo[]{null};
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Tracks whether SpUtil's lock is still held so finally releases it exactly once,
                // also when an exception skips the explicit unLock calls.
                boolean lock = true;
                try {
                    // The same lock LogInterceptor takes before reading credentials, held across
                    // the login call until the new login is saved or removed.
                    SpUtil.lock();
                    RequestBody body = new FormBody.Builder()
                            .add("deviceId", HttpParamUtil.getDeviceId())
                            .add("secretKey", SpUtil.getSecretKey())
                            .add("userAccount", SpUtil.getLoginAccount())
                            .add("appId", SpUtil.getAppId())
                            .add("appVersion", DevicesUtil.getVersionName())
                            .build();
                    Request request = new Request.Builder()
                            .url(ApiDefine.IP + ApiDefine.ACCOUNT_LOGIN)
                            .post(body)
                            .build();
                    // A bare client without this module's interceptors, so the login request is
                    // neither rewritten by LogInterceptor nor checked by TokenInterceptor and
                    // cannot recurse into reLogin.
                    OkHttpClient client = new OkHttpClient();
                    final String s = client.newCall(request).execute().body().string();
                    LogUtil.e("auto login -->> response received");
                    BaseResponse baseResponse = GsonUtil.getJson(s, BaseResponse.class);
                    // 处理result
                    if (HttpRequestUtil.isRequestSuccess(baseResponse.code)) {
                        UserInfo userInfo = GsonUtil.getJson(baseResponse.data, UserInfo.class);
                        SpUtil.saveLoginInfo(userInfo);
                        SpUtil.unLock();
                        lock = false;
                        EventBus.getDefault().post(new ReLoginRefreshEvenBean());
                        if (onReLoginEvent != null) {
                            onReLoginEvent.onSuccess(userInfo);
                        }
                        ruserInfo[0] = userInfo;
                    } else {
                        SpUtil.removeLoginInfo();
                        SpUtil.unLock();
                        lock = false;
                        if (onReLoginEvent != null) {
                            onReLoginEvent.onFailed();
                        }
                        // Code 1003 posts a re-login event whose arguments depend on the stored
                        // client type; any other failure passes the server message.
                        if (TextUtils.equals(baseResponse.code, "1003")) {
                            // token 失效 1003
                            if (SpUtil.getClientType() == 2) {
                                EventBus.getDefault().post(new ReLoginEventBean(baseResponse.msg, 5));
                            } else {
                                EventBus.getDefault().post(new ReLoginEventBean(null));
                            }
                        } else {
                            EventBus.getDefault().post(new ReLoginEventBean(baseResponse.msg));
                        }
                    }
                } catch (Throwable e) {
                    // Network or parsing failures report onError without touching the stored
                    // login; an exception thrown by onSuccess or onFailed also lands here.
                    e.printStackTrace();
                    if (onReLoginEvent != null) {
                        onReLoginEvent.onError();
                    }
                } finally {
                    if (lock) {
                        SpUtil.unLock();
                    }
                }
            }
        };
        // On the main thread the work moves to a new thread, since Android forbids blocking
        // network calls there, and this method returns null at once; on any other thread it runs
        // inline and the result is set before the return.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Main thread
            new Thread(runnable).start();
        } else {
            // another
            runnable.run();
        }
        return ruserInfo[0];
    }
}
