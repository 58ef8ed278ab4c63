/*
 * Holds a static Context that init stores for shared lookups.
 */
package com.garleza.ui;

import android.content.Context;

public class UIApp {

    public static Context sContext;

    public static void init(Context context) {
        sContext = context;
    }
}
