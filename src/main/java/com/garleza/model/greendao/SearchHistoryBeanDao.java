/*
 * Maps SearchHistoryBean objects to rows of the SEARCH_HISTORY_BEAN table through greenDAO's
 * AbstractDao. The DAO owns a single column order: _id, userId, searchStr, type. Properties,
 * createTable, both bindValues overloads (1-based parameters 1 to 4) and readEntity (cursor
 * positions offset+0 to offset+3) all follow it, so any change must be made in every place. On
 * insert, the framework calls bindValues and then passes the new row id to updateKeyAfterInsert,
 * which writes it back as the entity's Long key. A null _id means the entity has not been stored
 * yet.
 */
package com.garleza.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garleza.model.bean.SearchHistoryBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SEARCH_HISTORY_BEAN".
 */
public class SearchHistoryBeanDao extends AbstractDao<SearchHistoryBean, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable, since those statements spell
     * it out again.
     */
    public static final String TABLENAME = "SEARCH_HISTORY_BEAN";

    /**
     * Properties of entity SearchHistoryBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal used by the cursor readers, and true marks _id
         * as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property SearchStr = new Property(2, String.class, "searchStr", false, "SEARCH_STR");
        /**
         * Because type is a primitive int, its column is NOT NULL, and it is bound and read
         * without any null check.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
    }


    public SearchHistoryBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SearchHistoryBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creating an existing table does nothing instead of failing with an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEARCH_HISTORY_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"SEARCH_STR\" TEXT," + // 2: searchStr
                "\"TYPE\" INTEGER NOT NULL );"); // 3: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEARCH_HISTORY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SearchHistoryBean entity) {
        // Clearing first stops a reused statement from keeping the previous entity's values. Null
        // fields are then left unbound, so they store as SQL NULL. A null _id left unbound lets
        // AUTOINCREMENT assign the key.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // Parameter indexes are one higher than the Property ordinals: 1 is _id, 2 is userId,
            // 3 is searchStr and 4 is type.
            stmt.bindLong(1, _id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String searchStr = entity.getSearchStr();
        if (searchStr != null) {
            stmt.bindString(3, searchStr);
        }
        stmt.bindLong(4, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SearchHistoryBean entity) {
        // Mirrors the DatabaseStatement overload for the framework's SQLiteStatement, so both must
        // bind the same indexes.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String searchStr = entity.getSearchStr();
        if (searchStr != null) {
            stmt.bindString(3, searchStr);
        }
        stmt.bindLong(4, entity.getType());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the cursor row, so the same reader
        // works when other columns come first.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SearchHistoryBean readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow the column order. A NULL column becomes a null object
        // field, except type, which is read straight into an int.
        SearchHistoryBean entity = new SearchHistoryBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // searchStr
            cursor.getInt(offset + 3) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SearchHistoryBean entity, int offset) {
        // Refreshes an existing instance in place from the same column positions instead of
        // allocating a new entity.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSearchStr(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SearchHistoryBean entity, long rowId) {
        // Copies the database-assigned row id back into the entity. For example, inserting with a
        // null _id that SQLite stores as row 5 sets _id to 5, so hasKey then returns true.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SearchHistoryBean entity) {
        // Returns null for a null entity rather than throwing. hasKey, by contrast, requires a
        // non-null entity.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SearchHistoryBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update and refresh operations run on this entity type.
        return true;
    }
    
}
