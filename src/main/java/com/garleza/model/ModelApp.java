/*
 * Keeps the application context globally and loads SQLCipher native libraries before encrypted
 * database use.
 */
package com.garleza.model;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

public final class ModelApp {

    public static Context sContext;

    public static final void init(Context context) {
        sContext = context;
        SQLiteDatabase.loadLibs(context);
    }
}
