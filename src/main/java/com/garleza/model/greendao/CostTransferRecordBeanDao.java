/*
 * Stores cost transfer records in the COST_TRANSFER_RECORD_BEAN table through greenDAO's
 * AbstractDao. The table has five columns: an autoincrement _id key, the text id and userId, and
 * the int menuId and type. Writes go through bindValues, which binds property index n at statement
 * slot n+1, and reads go through readEntity at cursor offset+n. An insert writes the new row id
 * back into the entity's _id.
 */
package com.garleza.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garleza.model.bean.CostTransferRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COST_TRANSFER_RECORD_BEAN".
 */
public class CostTransferRecordBeanDao extends AbstractDao<CostTransferRecordBean, Long> {

    /**
     * Matches the table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "COST_TRANSFER_RECORD_BEAN";

    /**
     * Properties of entity CostTransferRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * Id is a separate text column; the table key is _id at index 0, the only property flagged
         * true.
         */
        public final static Property Id = new Property(1, String.class, "id", false, "ID");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        /**
         * MenuId and Type are primitive ints, hence NOT NULL columns that are bound and read
         * without null checks.
         */
        public final static Property MenuId = new Property(3, int.class, "menuId", false, "MENU_ID");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
    }


    public CostTransferRecordBeanDao(DaoConfig config) {
        super(config);
    }
    
    public CostTransferRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so an existing table is left alone.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COST_TRANSFER_RECORD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ID\" TEXT," + // 1: id
                "\"USER_ID\" TEXT," + // 2: userId
                "\"MENU_ID\" INTEGER NOT NULL ," + // 3: menuId
                "\"TYPE\" INTEGER NOT NULL );"); // 4: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COST_TRANSFER_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CostTransferRecordBean entity) {
        // Skipped nulls leave slots unbound, so earlier bindings must be cleared or a reused
        // statement would carry a previous value into slot 2 or 3.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // An unbound slot 1 lets SQLite assign the next row id on insert.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        // menuId and type go to slots 4 and 5, one above their property indexes 3 and 4.
        stmt.bindLong(4, entity.getMenuId());
        stmt.bindLong(5, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CostTransferRecordBean entity) {
        // Mirrors the DatabaseStatement version for a raw SQLiteStatement; both must change
        // together.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(2, id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }
        stmt.bindLong(4, entity.getMenuId());
        stmt.bindLong(5, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CostTransferRecordBean readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; a NULL id or userId becomes null, while
        // menuId and type are read directly.
        CostTransferRecordBean entity = new CostTransferRecordBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.getInt(offset + 3), // menuId
            cursor.getInt(offset + 4) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CostTransferRecordBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMenuId(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CostTransferRecordBean entity, long rowId) {
        // Copies the SQLite row id into the entity and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CostTransferRecordBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CostTransferRecordBean entity) {
        // Reports whether _id has been set; unlike getKey, this expects a non-null entity.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
