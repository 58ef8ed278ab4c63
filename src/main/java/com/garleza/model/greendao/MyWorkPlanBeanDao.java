/*
 * Stores MyWorkPlanBean objects in the MY_WORK_PLAN_BEAN table. bindValues writes _id, scheduleId,
 * scheduleContent and warnTime to parameters 1 to 4, and readKey and readEntity read them back
 * from cursor columns offset to offset+3. The schema in createTable, the Properties ordinals, the
 * bind indexes and the cursor offsets share one order and must change together. Unlike
 * LeaveDetailBeanDao, this class keeps no session field and does not override attachEntity.
 */
package com.garleza.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garleza.model.bean.MyWorkPlanBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_WORK_PLAN_BEAN".
 */
public class MyWorkPlanBeanDao extends AbstractDao<MyWorkPlanBean, Long> {

    public static final String TABLENAME = "MY_WORK_PLAN_BEAN";

    /**
     * Properties of entity MyWorkPlanBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * scheduleId is a primitive long, so its column is INTEGER NOT NULL and it is bound and
         * read without a null check.
         */
        public final static Property ScheduleId = new Property(1, long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property ScheduleContent = new Property(2, String.class, "scheduleContent", false, "SCHEDULE_CONTENT");
        public final static Property WarnTime = new Property(3, String.class, "warnTime", false, "WARN_TIME");
    }


    public MyWorkPlanBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed only to AbstractDao; nothing here stores it or hands it to entities.
     */
    public MyWorkPlanBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Four columns in ordinal order; AUTOINCREMENT on _id means SQLite fills the key when
        // parameter 1 is left unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_WORK_PLAN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"SCHEDULE_ID\" INTEGER NOT NULL ," + // 1: scheduleId
                "\"SCHEDULE_CONTENT\" TEXT," + // 2: scheduleContent
                "\"WARN_TIME\" TEXT);"); // 3: warnTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_WORK_PLAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyWorkPlanBean entity) {
        // clearBindings stops a null scheduleContent or warnTime from inheriting a value bound
        // during an earlier run of the same statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        // Example: scheduleId 42 binds 42 to parameter 2, which is ordinal 1 plus one.
        stmt.bindLong(2, entity.getScheduleId());
 
        String scheduleContent = entity.getScheduleContent();
        if (scheduleContent != null) {
            stmt.bindString(3, scheduleContent);
        }
 
        String warnTime = entity.getWarnTime();
        if (warnTime != null) {
            stmt.bindString(4, warnTime);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for SQLiteStatement; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MyWorkPlanBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getScheduleId());
 
        String scheduleContent = entity.getScheduleContent();
        if (scheduleContent != null) {
            stmt.bindString(3, scheduleContent);
        }
 
        String warnTime = entity.getWarnTime();
        if (warnTime != null) {
            stmt.bindString(4, warnTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MyWorkPlanBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals; with offset 0, warnTime comes from column 3,
        // and a NULL there becomes null.
        MyWorkPlanBean entity = new MyWorkPlanBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // scheduleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // scheduleContent
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // warnTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyWorkPlanBean entity, int offset) {
        // In-place variant of readEntity for refreshing an existing instance; it must read each
        // field from the same column as the constructor path.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScheduleId(cursor.getLong(offset + 1));
        entity.setScheduleContent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWarnTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MyWorkPlanBean entity, long rowId) {
        // Copies the row id that SQLite assigned on insert into _id, so the object now identifies
        // its row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyWorkPlanBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyWorkPlanBean entity) {
        // Needs a non-null entity; a null _id means the object has not yet been stored or given an
        // id.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
