/*
 * Saves OffLineUploadBean objects in OFF_LINE_UPLOAD_BEAN, holding a url text, a json text and a
 * time stored as a number. bindValues turns the Date into milliseconds since the epoch for
 * parameter 4, and readEntity turns that number back into a Date, so both directions of the
 * conversion live in this class. All four fields, including the key, may be null; each null is
 * written as SQL NULL and read back as null. On insert, updateKeyAfterInsert fills _id from the
 * SQLite row id.
 */
package com.garleza.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garleza.model.bean.OffLineUploadBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "OFF_LINE_UPLOAD_BEAN".
 */
public class OffLineUploadBeanDao extends AbstractDao<OffLineUploadBean, Long> {

    public static final String TABLENAME = "OFF_LINE_UPLOAD_BEAN";

    /**
     * Properties of entity OffLineUploadBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Json = new Property(2, String.class, "json", false, "JSON");
        /**
         * time is a java.util.Date in Java but an INTEGER column in SQL; bindValues and readEntity
         * convert between the two.
         */
        public final static Property Time = new Property(3, java.util.Date.class, "time", false, "TIME");
    }


    public OffLineUploadBeanDao(DaoConfig config) {
        super(config);
    }
    
    public OffLineUploadBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIME is a nullable INTEGER, unlike the NOT NULL integer columns that back primitive
        // fields.
        db.execSQL("CREATE TABLE " + constraint + "\"OFF_LINE_UPLOAD_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"URL\" TEXT," + // 1: url
                "\"JSON\" TEXT," + // 2: json
                "\"TIME\" INTEGER);"); // 3: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OFF_LINE_UPLOAD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OffLineUploadBean entity) {
        // Clearing first means a null url, json or time leaves its parameter NULL on a reused
        // statement.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(3, json);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            // Example: a Date 1500 ms after the epoch binds 1500; getTime does not depend on any
            // time zone.
            stmt.bindLong(4, time.getTime());
        }
    }

    /**
     * SQLiteStatement overload doing the same Date-to-milliseconds conversion; keep it matching
     * the DatabaseStatement version.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OffLineUploadBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
 
        String json = entity.getJson();
        if (json != null) {
            stmt.bindString(3, json);
        }
 
        java.util.Date time = entity.getTime();
        if (time != null) {
            stmt.bindLong(4, time.getTime());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OffLineUploadBean readEntity(Cursor cursor, int offset) {
        // isNull is checked before building the Date, so a NULL TIME gives null rather than a Date
        // at the epoch; a stored 1500 becomes new Date(1500).
        OffLineUploadBean entity = new OffLineUploadBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // url
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // json
            cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)) // time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OffLineUploadBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Same conversion as the constructor path; the two must agree.
        entity.setTime(cursor.isNull(offset + 3) ? null : new java.util.Date(cursor.getLong(offset + 3)));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OffLineUploadBean entity, long rowId) {
        // Writes the row id into the entity; the returned key is the same number boxed as a Long.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OffLineUploadBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OffLineUploadBean entity) {
        // Requires a non-null entity; returns false until an id is assigned.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
