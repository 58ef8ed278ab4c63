/*
 * Opens the "garleza_crash_db" database through greenDAO and hands out its DaoSession through a
 * lazily created shared instance.
 */
package com.garleza.model.db;

import com.garleza.model.ModelApp;
import com.garleza.model.greendao.DaoMaster;
import com.garleza.model.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

/**
 * 存储异常日志
 */
@Deprecated
public class CrashDbManager {
    private static final String DB_NAME = "garleza_crash_db";
    /**
     * volatile lets the double-checked locking in getInstance publish only a fully constructed
     * instance to other threads.
     */
    private static volatile CrashDbManager mInstance;
    private static DaoSession daoSession;
    private DaoMaster.DevOpenHelper openHelper;

    /**
     * Assigns the static daoSession, which stays null until the first construction, and reads
     * ModelApp.sContext, so that must be set by then.
     */
    public CrashDbManager() {
        openHelper = new DaoMaster.DevOpenHelper(ModelApp.sContext, DB_NAME, null);
        Database db = openHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static CrashDbManager getInstance() {
        if (mInstance == null) {
            synchronized (CrashDbManager.class) {
                if (mInstance == null) {
                    mInstance = new CrashDbManager();
                }
            }
        }
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
