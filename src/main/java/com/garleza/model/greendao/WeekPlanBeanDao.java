/*
 * Maps WeekPlanBean objects to the WEEK_PLAN_BEAN table through greenDAO's AbstractDao. The table
 * holds only the auto-incremented _id column, so each stored entity is just a key. On insert,
 * bindValues leaves a null _id unbound and the database assigns it. updateKeyAfterInsert then
 * copies that row id back into the entity. The readers take the key from the cursor column at the
 * given offset.
 */
package com.garleza.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garleza.model.bean.WeekPlanBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "WEEK_PLAN_BEAN".
 */
public class WeekPlanBeanDao extends AbstractDao<WeekPlanBean, Long> {

    public static final String TABLENAME = "WEEK_PLAN_BEAN";

    /**
     * Properties of entity WeekPlanBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property. Ordinal 0 matches cursor position offset+0 and bind parameter
         * 1, and true marks it as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
    }


    public WeekPlanBeanDao(DaoConfig config) {
        super(config);
    }
    
    public WeekPlanBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With AUTOINCREMENT, SQLite does not hand out the id of a deleted row again to a later
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "\"WEEK_PLAN_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: _id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WEEK_PLAN_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, WeekPlanBean entity) {
        // Clearing removes the previous entity's binding. A null _id then leaves parameter 1 as
        // NULL, so SQLite picks the next key.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, WeekPlanBean entity) {
        // Same binding as the DatabaseStatement overload, for the framework statement type. Keep
        // the two in step.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read from a row where other columns come before this
        // entity's.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public WeekPlanBean readEntity(Cursor cursor, int offset) {
        WeekPlanBean entity = new WeekPlanBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // _id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, WeekPlanBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(WeekPlanBean entity, long rowId) {
        // Without this write-back, a freshly inserted entity would still report hasKey as false.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(WeekPlanBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(WeekPlanBean entity) {
        // Needs a non-null entity. getKey is the variant that tolerates null.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
