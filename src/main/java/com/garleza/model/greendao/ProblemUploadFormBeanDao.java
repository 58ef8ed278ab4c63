/*
 * Keeps ProblemUploadFormBean rows in PROBLEM_UPLOAD_FORM_BEAN, a table whose only column is the
 * auto-increment _id. Binding writes just the key, and reading builds an entity holding just that
 * key. Inserting an entity with a null _id therefore stores a row that carries nothing but the id
 * SQLite assigns. Adding a field means adding its column, Property, binding and cursor read in
 * matching positions.
 */
package com.garleza.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garleza.model.bean.ProblemUploadFormBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "PROBLEM_UPLOAD_FORM_BEAN".
 */
public class ProblemUploadFormBeanDao extends AbstractDao<ProblemUploadFormBean, Long> {

    public static final String TABLENAME = "PROBLEM_UPLOAD_FORM_BEAN";

    /**
     * Properties of entity ProblemUploadFormBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Sole property and primary key; a new property would take ordinal 1, bind index 2 and
         * cursor column offset+1.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
    }


    public ProblemUploadFormBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ProblemUploadFormBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With no other columns, each row holds only its generated id.
        db.execSQL("CREATE TABLE " + constraint + "\"PROBLEM_UPLOAD_FORM_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: _id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PROBLEM_UPLOAD_FORM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProblemUploadFormBean entity) {
        // Cleared so that a null _id leaves parameter 1 NULL and SQLite assigns the id.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProblemUploadFormBean entity) {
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
    public ProblemUploadFormBean readEntity(Cursor cursor, int offset) {
        // Example: offset 0 on a row whose _id is 5 yields an entity with _id 5.
        ProblemUploadFormBean entity = new ProblemUploadFormBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // _id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ProblemUploadFormBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ProblemUploadFormBean entity, long rowId) {
        // After insert, stores the assigned id so that hasKey becomes true.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ProblemUploadFormBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ProblemUploadFormBean entity) {
        // Requires a non-null entity; the result depends on _id alone.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
