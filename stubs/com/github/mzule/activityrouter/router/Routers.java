// Stand-in for ActivityRouter's Routers (this app's fork): a table from route key to class or
// MethodInvoker, filled once by RouterInit. URLs look like "garleza://key?a=1&b=x": the key
// (host + path) picks the mapping, the query parameters become String extras and the raw URL
// is put in too. Activities are started, invokers are run; fragments, services and receivers
// are only resolved (resolve / getUrlClass). The first mapping of a key wins.
package com.github.mzule.activityrouter.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Routers {
    public static final String KEY_RAW_URL = "com.github.mzule.activityrouter.router.KeyRawUrl";

    private static final Map<String, Mapping> MAPPINGS = new HashMap<>();
    private static boolean sInit;

    private static class Mapping {
        final Class<?> clazz;
        final MethodInvoker invoker;

        Mapping(Class<?> clazz, MethodInvoker invoker) {
            this.clazz = clazz;
            this.invoker = invoker;
        }
    }

    public static synchronized void initIfNeed() {
        if (!sInit) {
            sInit = true;
            RouterInit.init();
        }
    }

    /** format is the route key, optionally with a query template ("storeMyShop?isMyPublish=%s"). */
    public static synchronized void map(String format, Class<?> clazz, MethodInvoker invoker, ExtraTypes extraTypes) {
        String key = key(format);
        if (!MAPPINGS.containsKey(key)) {
            MAPPINGS.put(key, new Mapping(clazz, invoker));
        }
    }

    public static boolean open(Context context, String url) {
        return open(context, url, -1, null);
    }

    public static boolean open(Context context, String url, RouterCallback callback) {
        return open(context, url, -1, callback);
    }

    public static boolean openForResult(Activity activity, String url, int requestCode) {
        return open(activity, url, requestCode, null);
    }

    /** The Intent for a mapped class (activity, fragment, service, receiver), or null. */
    public static Intent resolve(Context context, String url) {
        Mapping mapping = find(url);
        if (mapping == null || mapping.clazz == null) {
            return null;
        }
        Intent intent = new Intent(context, mapping.clazz);
        intent.putExtras(extras(url));
        return intent;
    }

    /** bareKey is the key without the scheme, e.g. "appAlarmReceiver". */
    public static Class getUrlClass(String bareKey) {
        Mapping mapping = find(bareKey);
        return mapping == null ? null : mapping.clazz;
    }

    private static boolean open(Context context, String url, int requestCode, RouterCallback callback) {
        Uri uri = Uri.parse(url);
        Mapping mapping = find(url);
        if (mapping == null) {
            if (callback != null) {
                callback.notFound(context, uri);
            }
            return false;
        }
        if (callback != null && callback.beforeOpen(context, uri)) {
            return false;
        }
        try {
            boolean opened = true;
            if (mapping.invoker != null) {
                mapping.invoker.invoke(context, extras(url));
            } else if (mapping.clazz != null && Activity.class.isAssignableFrom(mapping.clazz)) {
                Intent intent = new Intent(context, mapping.clazz);
                intent.putExtras(extras(url));
                if (requestCode >= 0 && context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, requestCode);
                } else {
                    if (!(context instanceof Activity)) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
            } else {
                opened = false;
            }
            if (opened && callback != null) {
                callback.afterOpen(context, uri);
            }
            return opened;
        } catch (Exception e) {
            Log.e("Routers", "open " + url, e);
            if (callback != null) {
                callback.error(context, uri, e);
            }
            return false;
        }
    }

    private static synchronized Mapping find(String url) {
        initIfNeed();
        return url == null ? null : MAPPINGS.get(key(url));
    }

    /** "garleza://a/b?x=1" and "a/b" both give "a/b". */
    private static String key(String url) {
        int start = url.indexOf("://");
        String key = start >= 0 ? url.substring(start + 3) : url;
        int end = key.indexOf('?');
        if (end >= 0) {
            key = key.substring(0, end);
        }
        end = key.indexOf('#');
        return end >= 0 ? key.substring(0, end) : key;
    }

    private static Bundle extras(String url) {
        Bundle bundle = new Bundle();
        Uri uri = Uri.parse(url);
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                bundle.putString(name, uri.getQueryParameter(name));
            }
        }
        bundle.putString(KEY_RAW_URL, url);
        return bundle;
    }
}
