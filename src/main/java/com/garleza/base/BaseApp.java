/*
 * Keeps the application Context in a static field and starts the router, model, UI and app-state
 * helpers in that order; init must run before sContext is read.
 */
package com.garleza.base;

import android.content.Context;

import com.github.mzule.activityrouter.router.Routers;
import com.garleza.base.util.AppStateUtil;
import com.garleza.model.ModelApp;
import com.garleza.ui.UIApp;

/**
 * description：application 初始化（只在application中初始化）
 */
public class BaseApp {

    public static Context sContext;

    public static void init(Context context) {
        Routers.initIfNeed();
        sContext = context;
        ModelApp.init(context);
        UIApp.init(context);
        AppStateUtil.init(context);
    }

}
