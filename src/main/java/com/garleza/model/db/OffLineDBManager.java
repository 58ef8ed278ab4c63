/*
 * Opens an encrypted greenDAO database once per process and shares its DaoSession through a lazily
 * created singleton.
 */
package com.garleza.model.db;

import com.garleza.model.ModelApp;
import com.garleza.model.greendao.DaoMaster;
import com.garleza.model.greendao.DaoSession;
import com.garleza.model.util.EncryptUtil;
import com.garleza.model.util.SpUtil;

import org.greenrobot.greendao.database.Database;

/**
 * 离线存储工具类
 */
public class OffLineDBManager {
    private static final String DB_NAME = "garleza_db";
    private static final String BB_DB_NAME = "qdbb_db";
    private static volatile OffLineDBManager mInstance;
    private static DaoSession daoSession;
    private DaoMaster.DevOpenHelper openHelper;

    private OffLineDBManager() {
        // The file name is fixed at the first getInstance call: client type 2 selects "qdbb_db",
        // and any other value selects "garleza_db". Later client-type changes do not switch files
        // while this instance lives.
        openHelper = new DaoMaster.DevOpenHelper(ModelApp.sContext,
                SpUtil.getClientType() == 2 ? BB_DB_NAME : DB_NAME, null);
        // The key comes from EncryptUtil.getSignMd5Str, so an existing file opens only if that
        // call returns the same string as when the file was created.
        Database db = openHelper.getEncryptedReadableDb(EncryptUtil.getSignMd5Str(ModelApp.sContext));
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static OffLineDBManager getInstance() {
        if (mInstance == null) {
            synchronized (OffLineDBManager.class) {
                if (mInstance == null) {
                    mInstance = new OffLineDBManager();
                }
            }
        }
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
