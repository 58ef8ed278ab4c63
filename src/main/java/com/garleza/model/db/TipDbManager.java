/*
 * Opens the "garleza_tip_db" database once with greenDAO and exposes its session through a lazily
 * created singleton.
 */
package com.garleza.model.db;

import com.garleza.model.ModelApp;
import com.garleza.model.greendao.DaoMaster;
import com.garleza.model.greendao.DaoSession;

import org.greenrobot.greendao.database.Database;

@Deprecated
public class TipDbManager {
    private static final String DB_NAME = "garleza_tip_db";
    /**
     * volatile ensures that a thread seeing a non-null mInstance also sees its constructed state.
     */
    private static volatile TipDbManager mInstance;
    private static DaoSession daoSession;
    private DaoMaster.DevOpenHelper openHelper;

    /**
     * Private, so getInstance is the only way to create it. ModelApp.sContext is read here on
     * first use, so it must already be set.
     */
    private TipDbManager() {
        openHelper = new DaoMaster.DevOpenHelper(ModelApp.sContext, DB_NAME, null);
        Database db = openHelper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static TipDbManager getInstance() {
        if (mInstance == null) {
            synchronized (TipDbManager.class) {
                if (mInstance == null) {
                    mInstance = new TipDbManager();
                }
            }
        }
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
