/*
 * Maps FileBean attachments to the FILE_BEAN table through greenDAO's AbstractDao and serves the
 * to-many link from a leave detail to its files. Each row carries a nullable LEAVE_DETAIL_ID
 * naming the owning leave detail, and _queryLeaveDetailBean_LeaveImg lists all files with a given
 * value. Writes bind property index n at statement slot n+1, reads take column n at cursor
 * offset+n, and an insert writes the new row id back into _id.
 */
package com.garleza.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garleza.model.bean.FileBean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * DAO for table "FILE_BEAN".
 */
public class FileBeanDao extends AbstractDao<FileBean, Long> {

    public static final String TABLENAME = "FILE_BEAN";

    /**
     * Properties of entity FileBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property FileUrl = new Property(1, String.class, "fileUrl", false, "FILE_URL");
        public final static Property FileName = new Property(2, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileType = new Property(3, String.class, "fileType", false, "FILE_TYPE");
        public final static Property FileSize = new Property(4, long.class, "fileSize", false, "FILE_SIZE");
        /**
         * Boxed Long, so a file need not belong to any leave detail; the column has no NOT NULL.
         */
        public final static Property LeaveDetailId = new Property(5, Long.class, "leaveDetailId", false, "LEAVE_DETAIL_ID");
    }

    /**
     * Built once on first use and then shared; guarded by the synchronized block below.
     */
    private Query<FileBean> leaveDetailBean_LeaveImgQuery;


    public FileBeanDao(DaoConfig config) {
        super(config);
    }
    
    public FileBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // true adds IF NOT EXISTS, so an existing table is left untouched.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FILE_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"FILE_URL\" TEXT," + // 1: fileUrl
                "\"FILE_NAME\" TEXT," + // 2: fileName
                "\"FILE_TYPE\" TEXT," + // 3: fileType
                "\"FILE_SIZE\" INTEGER NOT NULL ," + // 4: fileSize
                "\"LEAVE_DETAIL_ID\" INTEGER);"); // 5: leaveDetailId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FILE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FileBean entity) {
        // Cleared first because null fields are skipped, not bound; otherwise a reused statement
        // would keep an older file's url, name, type or leave detail id.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(2, fileUrl);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(4, fileType);
        }
        // fileSize is a primitive long for a NOT NULL column, so it is bound even when 0.
        stmt.bindLong(5, entity.getFileSize());
 
        // Left unbound when null, which stores NULL and keeps the file out of every leave detail's
        // list.
        Long leaveDetailId = entity.getLeaveDetailId();
        if (leaveDetailId != null) {
            stmt.bindLong(6, leaveDetailId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FileBean entity) {
        // Same steps as the DatabaseStatement version, for a raw SQLiteStatement; keep the two
        // identical.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(2, fileUrl);
        }
 
        String fileName = entity.getFileName();
        if (fileName != null) {
            stmt.bindString(3, fileName);
        }
 
        String fileType = entity.getFileType();
        if (fileType != null) {
            stmt.bindString(4, fileType);
        }
        stmt.bindLong(5, entity.getFileSize());
 
        Long leaveDetailId = entity.getLeaveDetailId();
        if (leaveDetailId != null) {
            stmt.bindLong(6, leaveDetailId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FileBean readEntity(Cursor cursor, int offset) {
        // Arguments follow column order; every nullable column maps NULL to null, and fileSize is
        // read as is.
        FileBean entity = new FileBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // fileUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // fileName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // fileType
            cursor.getLong(offset + 4), // fileSize
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5) // leaveDetailId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FileBean entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFileUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setFileName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileSize(cursor.getLong(offset + 4));
        entity.setLeaveDetailId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FileBean entity, long rowId) {
        // Stores the SQLite row id in the entity and returns it as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FileBean entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FileBean entity) {
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "leaveImg" to-many relationship of LeaveDetailBean. */
    public List<FileBean> _queryLeaveDetailBean_LeaveImg(Long leaveDetailId) {
        synchronized (this) {
            // Checked inside the lock so two threads cannot both build the query; later calls
            // reuse the one already built.
            if (leaveDetailBean_LeaveImgQuery == null) {
                QueryBuilder<FileBean> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter 0; the real id is set on each call below.
                queryBuilder.where(Properties.LeaveDetailId.eq(null));
                leaveDetailBean_LeaveImgQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives this thread its own copy, so setting the parameter does not
        // disturb other threads using the same query.
        Query<FileBean> query = leaveDetailBean_LeaveImgQuery.forCurrentThread();
        // Example: leaveDetailId 7 lists every FILE_BEAN row whose LEAVE_DETAIL_ID is 7. A null
        // argument matches no rows, since SQL = never matches NULL.
        query.setParameter(0, leaveDetailId);
        return query.list();
    }
    
}
