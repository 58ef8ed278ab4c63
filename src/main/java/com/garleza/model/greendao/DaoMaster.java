/*
 * Ties all thirteen entity DAOs to one database at schema version 1. The static createAllTables
 * and dropAllTables call each DAO's own createTable or dropTable. The constructor registers every
 * DAO class so newSession can build DaoSessions from the collected configs. The nested open
 * helpers create the schema on first open, and the dev variant wipes and rebuilds it on upgrade.
 */
package com.garleza.model.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and the open helper; raising it makes the helper call onUpgrade on
     * an older database.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Every registered DAO must appear here and in dropAllTables, or its table is never
        // created or removed.
        ChattelCategoryListBeanDao.createTable(db, ifNotExists);
        ContactsPersonBeanDao.createTable(db, ifNotExists);
        CostTransferRecordBeanDao.createTable(db, ifNotExists);
        FileBeanDao.createTable(db, ifNotExists);
        FinanceUploadBeanDao.createTable(db, ifNotExists);
        LeaveDetailBeanDao.createTable(db, ifNotExists);
        MyWorkPlanBeanDao.createTable(db, ifNotExists);
        MyWorkPlanWarnBeanDao.createTable(db, ifNotExists);
        OffLineUploadBeanDao.createTable(db, ifNotExists);
        ProblemUploadFormBeanDao.createTable(db, ifNotExists);
        SearchHistoryBeanDao.createTable(db, ifNotExists);
        UserInfoDao.createTable(db, ifNotExists);
        WeekPlanBeanDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        ChattelCategoryListBeanDao.dropTable(db, ifExists);
        ContactsPersonBeanDao.dropTable(db, ifExists);
        CostTransferRecordBeanDao.dropTable(db, ifExists);
        FileBeanDao.dropTable(db, ifExists);
        FinanceUploadBeanDao.dropTable(db, ifExists);
        LeaveDetailBeanDao.dropTable(db, ifExists);
        MyWorkPlanBeanDao.dropTable(db, ifExists);
        MyWorkPlanWarnBeanDao.dropTable(db, ifExists);
        OffLineUploadBeanDao.dropTable(db, ifExists);
        ProblemUploadFormBeanDao.dropTable(db, ifExists);
        SearchHistoryBeanDao.dropTable(db, ifExists);
        UserInfoDao.dropTable(db, ifExists);
        WeekPlanBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        // The base class keeps db and collects one config per registered class into daoConfigMap,
        // which newSession hands on.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChattelCategoryListBeanDao.class);
        registerDaoClass(ContactsPersonBeanDao.class);
        registerDaoClass(CostTransferRecordBeanDao.class);
        registerDaoClass(FileBeanDao.class);
        registerDaoClass(FinanceUploadBeanDao.class);
        registerDaoClass(LeaveDetailBeanDao.class);
        registerDaoClass(MyWorkPlanBeanDao.class);
        registerDaoClass(MyWorkPlanWarnBeanDao.class);
        registerDaoClass(OffLineUploadBeanDao.class);
        registerDaoClass(ProblemUploadFormBeanDao.class);
        registerDaoClass(SearchHistoryBeanDao.class);
        registerDaoClass(UserInfoDao.class);
        registerDaoClass(WeekPlanBeanDao.class);
    }

    public DaoSession newSession() {
        // Session scope caches entities per session, so loading the same key twice in one session
        // returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Lets the caller choose the identity scope, e.g. None to skip entity caching.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        /**
         * Always opens at SCHEMA_VERSION, so callers cannot pick another version.
         */
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means plain CREATE TABLE, which fails if a table already exists; it expects no
            // tables, which holds on a new database and after dropAllTables.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Deletes every table and all its rows before recreating them, so local data does not
            // survive a version change.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
