/*
 * Persists MyWorkPlanWarnBean objects as rows of MY_WORK_PLAN_WARN_BEAN, with three columns: _id,
 * scheduleId and warnTime. bindValues writes them to parameters 1 to 3 for insert statements.
 * readEntity rebuilds or refills an entity from cursor columns offset to offset+2, and
 * updateKeyAfterInsert stores the new row id back on the entity. Column order, Properties
 * ordinals, bind indexes and cursor offsets must stay aligned.
 */
package com.garleza.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garleza.model.bean.MyWorkPlanWarnBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "MY_WORK_PLAN_WARN_BEAN".
 */
public class MyWorkPlanWarnBeanDao extends AbstractDao<MyWorkPlanWarnBean, Long> {

    public static final String TABLENAME = "MY_WORK_PLAN_WARN_BEAN";

    /**
     * Properties of entity MyWorkPlanWarnBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Primitive long backed by a NOT NULL column, so it is never skipped during binding.
         */
        public final static Property ScheduleId = new Property(1, long.class, "scheduleId", false, "SCHEDULE_ID");
        public final static Property WarnTime = new Property(2, String.class, "warnTime", false, "WARN_TIME");
    }


    public MyWorkPlanWarnBeanDao(DaoConfig config) {
        super(config);
    }
    
    public MyWorkPlanWarnBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ifNotExists selects IF NOT EXISTS; without it, a repeated call fails because the table
        // already exists.
        db.execSQL("CREATE TABLE " + constraint + "\"MY_WORK_PLAN_WARN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"SCHEDULE_ID\" INTEGER NOT NULL ," + // 1: scheduleId
                "\"WARN_TIME\" TEXT);"); // 2: warnTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MY_WORK_PLAN_WARN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MyWorkPlanWarnBean entity) {
        // Reset first so that a null warnTime leaves parameter 3 NULL instead of a value from a
        // previous entity.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // The id is bound only when set; otherwise SQLite generates it.
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getScheduleId());
 
        String warnTime = entity.getWarnTime();
        if (warnTime != null) {
            stmt.bindString(3, warnTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MyWorkPlanWarnBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getScheduleId());
 
        String warnTime = entity.getWarnTime();
        if (warnTime != null) {
            stmt.bindString(3, warnTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset shifts every read when this entity's columns do not start at cursor column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MyWorkPlanWarnBean readEntity(Cursor cursor, int offset) {
        // With offset 2, scheduleId is read from column 3 and warnTime from column 4.
        MyWorkPlanWarnBean entity = new MyWorkPlanWarnBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getLong(offset + 1), // scheduleId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // warnTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MyWorkPlanWarnBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScheduleId(cursor.getLong(offset + 1));
        entity.setWarnTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MyWorkPlanWarnBean entity, long rowId) {
        // rowId comes from the insert, and the same value is returned as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MyWorkPlanWarnBean entity) {
        // Tolerates a null entity, unlike hasKey below.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MyWorkPlanWarnBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao refresh existing instances through the three-argument readEntity.
        return true;
    }
    
}
