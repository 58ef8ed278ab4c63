/*
 * Maps ChattelCategoryListBean objects to rows of one SQLite table through greenDAO. createTable
 * and dropTable run the DDL, the bindValues overloads copy fields into insert or update
 * statements, the readEntity methods rebuild objects from a cursor, and updateKeyAfterInsert
 * writes the generated id back. Property ordinal n is cursor column offset+n and statement
 * parameter n+1, so Properties, the CREATE TABLE column order, both bindValues and both readEntity
 * methods must change together.
 */
package com.garleza.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garleza.model.bean.ChattelCategoryListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHATTEL_CATEGORY_LIST_BEAN".
 */
public class ChattelCategoryListBeanDao extends AbstractDao<ChattelCategoryListBean, Long> {

    public static final String TABLENAME = "CHATTEL_CATEGORY_LIST_BEAN";

    /**
     * Properties of entity ChattelCategoryListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; _id is
         * the only key, and ordinal 0 makes it the first column read and the first parameter
         * bound.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property ChattelTypeId = new Property(1, String.class, "chattelTypeId", false, "CHATTEL_TYPE_ID");
        public final static Property ChattelTypeMold = new Property(2, int.class, "chattelTypeMold", false, "CHATTEL_TYPE_MOLD");
        public final static Property ChattelTypeName = new Property(3, String.class, "chattelTypeName", false, "CHATTEL_TYPE_NAME");
        public final static Property CreateUserId = new Property(4, String.class, "createUserId", false, "CREATE_USER_ID");
    }


    public ChattelCategoryListBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ChattelCategoryListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CHATTEL_CATEGORY_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"CHATTEL_TYPE_ID\" TEXT," + // 1: chattelTypeId
                "\"CHATTEL_TYPE_MOLD\" INTEGER NOT NULL ," + // 2: chattelTypeMold
                "\"CHATTEL_TYPE_NAME\" TEXT," + // 3: chattelTypeName
                "\"CREATE_USER_ID\" TEXT);"); // 4: createUserId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHATTEL_CATEGORY_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChattelCategoryListBean entity) {
        // Clearing is required because null fields below are skipped rather than bound; a reused
        // statement would otherwise keep the previous entity's value in that slot, whereas a
        // cleared, unbound slot is written as NULL.
        stmt.clearBindings();
 
        // A null _id leaves parameter 1 unbound, so the AUTOINCREMENT key receives NULL and SQLite
        // assigns the next id, which updateKeyAfterInsert copies back.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String chattelTypeId = entity.getChattelTypeId();
        if (chattelTypeId != null) {
            stmt.bindString(2, chattelTypeId);
        }
        // chattelTypeMold is a primitive int, so it is always bound, matching its NOT NULL column;
        // parameters are 1-based, hence ordinal 2 binds at index 3.
        stmt.bindLong(3, entity.getChattelTypeMold());
 
        String chattelTypeName = entity.getChattelTypeName();
        if (chattelTypeName != null) {
            stmt.bindString(4, chattelTypeName);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(5, createUserId);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
     * bodies must keep the same order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ChattelCategoryListBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String chattelTypeId = entity.getChattelTypeId();
        if (chattelTypeId != null) {
            stmt.bindString(2, chattelTypeId);
        }
        stmt.bindLong(3, entity.getChattelTypeMold());
 
        String chattelTypeName = entity.getChattelTypeName();
        if (chattelTypeName != null) {
            stmt.bindString(4, chattelTypeName);
        }
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(5, createUserId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ChattelCategoryListBean readEntity(Cursor cursor, int offset) {
        // Reads five columns from offset on, e.g. with offset 3 _id comes from column 3,
        // chattelTypeMold from column 5 and createUserId from column 7; only the NOT NULL mold is
        // read without a null check.
        ChattelCategoryListBean entity = new ChattelCategoryListBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // chattelTypeId
            cursor.getInt(offset + 2), // chattelTypeMold
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // chattelTypeName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // createUserId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChattelCategoryListBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChattelTypeId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setChattelTypeMold(cursor.getInt(offset + 2));
        entity.setChattelTypeName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateUserId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ChattelCategoryListBean entity, long rowId) {
        // Receives the row id SQLite produced for the insert; storing it in _id lets later update,
        // delete and hasKey calls find the row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ChattelCategoryListBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChattelCategoryListBean entity) {
        // True only when _id is non-null; unlike getKey, the entity itself is not checked for null
        // first.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
