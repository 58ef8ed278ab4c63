/*
 * Persists FinanceUploadBean rows in the FINANCE_UPLOAD_BEAN table through greenDAO's AbstractDao.
 * The table has only the autoincrement _id column, so each DAO method deals with that one key:
 * binding it to slot 1, reading it at the cursor offset and writing the new row id back after
 * insert.
 */
package com.garleza.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garleza.model.bean.FinanceUploadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FINANCE_UPLOAD_BEAN".
 */
public class FinanceUploadBeanDao extends AbstractDao<FinanceUploadBean, Long> {

    public static final String TABLENAME = "FINANCE_UPLOAD_BEAN";

    /**
     * Properties of entity FinanceUploadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property; index 0 and the true flag make it the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
    }


    public FinanceUploadBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FinanceUploadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true turns this into CREATE TABLE IF NOT EXISTS.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FINANCE_UPLOAD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: _id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FINANCE_UPLOAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FinanceUploadBean entity) {
        // Clears earlier bindings so a reused statement does not keep a previous key when this
        // entity's _id is null.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        // With _id null, slot 1 stays unbound, so the insert stores NULL and SQLite assigns the
        // next row id.
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FinanceUploadBean entity) {
        // Raw SQLiteStatement twin of the method above; both bind the same single slot.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FinanceUploadBean readEntity(Cursor cursor, int offset) {
        // Builds the entity from the key column alone, keeping NULL as null.
        FinanceUploadBean entity = new FinanceUploadBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // _id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FinanceUploadBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FinanceUploadBean entity, long rowId) {
        // Puts the SQLite row id into the entity and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FinanceUploadBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FinanceUploadBean entity) {
        // True once an id has been assigned; a null entity is not handled here.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
