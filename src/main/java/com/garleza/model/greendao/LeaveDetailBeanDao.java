/*
 * Maps LeaveDetailBean objects to rows of the LEAVE_DETAIL_BEAN SQLite table for greenDAO's
 * AbstractDao, which calls the overrides here while inserting, loading and refreshing. Writes go
 * through bindValues, which binds each field to the statement parameter numbered by its Properties
 * ordinal plus one. Reads go through readKey and the two readEntity methods, which take each field
 * from cursor column offset plus ordinal. The column order in createTable, the Properties
 * ordinals, the bind indexes and the cursor offsets must all agree, so adding or moving a field
 * means changing all four together. After an insert, updateKeyAfterInsert copies the SQLite row id
 * back into the entity, and attachEntity hands each attached entity this DAO's session.
 */
package com.garleza.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garleza.model.bean.LeaveDetailBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "LEAVE_DETAIL_BEAN".
 */
public class LeaveDetailBeanDao extends AbstractDao<LeaveDetailBean, Long> {

    /**
     * Table name used by this DAO; the SQL strings in createTable and dropTable spell the name out
     * separately, so a rename has to touch all three.
     */
    public static final String TABLENAME = "LEAVE_DETAIL_BEAN";

    /**
     * Properties of entity LeaveDetailBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name;
         * _id is the sole key, and its ordinal 0 means it is read from cursor column offset+0 and
         * bound to parameter 1.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        /**
         * LeaveDurationHour, LeaveDurationDay and State are primitive int, so their columns are
         * INTEGER NOT NULL and the bind methods always bind them rather than skipping a null.
         */
        public final static Property LeaveDurationHour = new Property(1, int.class, "leaveDurationHour", false, "LEAVE_DURATION_HOUR");
        public final static Property CreateUserId = new Property(2, String.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property LeaveStartTime = new Property(3, String.class, "leaveStartTime", false, "LEAVE_START_TIME");
        public final static Property OrgId = new Property(4, String.class, "orgId", false, "ORG_ID");
        public final static Property CompanyId = new Property(5, String.class, "companyId", false, "COMPANY_ID");
        public final static Property LeaveType = new Property(6, String.class, "leaveType", false, "LEAVE_TYPE");
        public final static Property IntLeaveType = new Property(7, String.class, "intLeaveType", false, "INT_LEAVE_TYPE");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property LeaveReason = new Property(9, String.class, "leaveReason", false, "LEAVE_REASON");
        public final static Property DictItemName = new Property(10, String.class, "dictItemName", false, "DICT_ITEM_NAME");
        public final static Property LeaveDurationDay = new Property(11, int.class, "leaveDurationDay", false, "LEAVE_DURATION_DAY");
        public final static Property LeaveId = new Property(12, String.class, "leaveId", false, "LEAVE_ID");
        public final static Property CreateUser = new Property(13, String.class, "createUser", false, "CREATE_USER");
        public final static Property LeaveEndTime = new Property(14, String.class, "leaveEndTime", false, "LEAVE_END_TIME");
        public final static Property Status = new Property(15, String.class, "status", false, "STATUS");
        /**
         * State has ordinal 16, the last one; a new property would take ordinal 17, bind index 18
         * and cursor column offset+17.
         */
        public final static Property State = new Property(16, int.class, "state", false, "STATE");
    }

    /**
     * Session from the two-argument constructor, passed on to each entity in attachEntity; it
     * stays null when the one-argument constructor is used.
     */
    private DaoSession daoSession;


    /**
     * Builds the DAO without a session, so attachEntity later hands entities a null session.
     */
    public LeaveDetailBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Keeps its own reference to the session because attachEntity needs it to pass on to entities.
     */
    public LeaveDetailBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // True yields CREATE TABLE IF NOT EXISTS, making a repeated call a no-op; false makes
        // SQLite raise an error if the table is already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so leaving it unbound on insert lets SQLite
        // choose a new id that is not reused after deletes; the trailing numbers match the
        // Properties ordinals.
        db.execSQL("CREATE TABLE " + constraint + "\"LEAVE_DETAIL_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"LEAVE_DURATION_HOUR\" INTEGER NOT NULL ," + // 1: leaveDurationHour
                "\"CREATE_USER_ID\" TEXT," + // 2: createUserId
                "\"LEAVE_START_TIME\" TEXT," + // 3: leaveStartTime
                "\"ORG_ID\" TEXT," + // 4: orgId
                "\"COMPANY_ID\" TEXT," + // 5: companyId
                "\"LEAVE_TYPE\" TEXT," + // 6: leaveType
                "\"INT_LEAVE_TYPE\" TEXT," + // 7: intLeaveType
                "\"CREATE_TIME\" TEXT," + // 8: createTime
                "\"LEAVE_REASON\" TEXT," + // 9: leaveReason
                "\"DICT_ITEM_NAME\" TEXT," + // 10: dictItemName
                "\"LEAVE_DURATION_DAY\" INTEGER NOT NULL ," + // 11: leaveDurationDay
                "\"LEAVE_ID\" TEXT," + // 12: leaveId
                "\"CREATE_USER\" TEXT," + // 13: createUser
                "\"LEAVE_END_TIME\" TEXT," + // 14: leaveEndTime
                "\"STATUS\" TEXT," + // 15: status
                "\"STATE\" INTEGER NOT NULL );"); // 16: state
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite raise an error; in both cases
        // every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LEAVE_DETAIL_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, LeaveDetailBean entity) {
        // Clears earlier bindings first: a compiled statement can run again for another entity,
        // and a field that is null now must leave its parameter NULL rather than keep the previous
        // entity's value.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            // A null _id leaves parameter 1 unbound and therefore NULL, which for this INTEGER
            // PRIMARY KEY column makes SQLite assign the row id; a set id is written as given.
            stmt.bindLong(1, _id);
        }
        // Primitive fields are bound without a null check; for example leaveDurationHour 8 binds 8
        // to parameter 2.
        stmt.bindLong(2, entity.getLeaveDurationHour());
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(3, createUserId);
        }
 
        String leaveStartTime = entity.getLeaveStartTime();
        if (leaveStartTime != null) {
            stmt.bindString(4, leaveStartTime);
        }
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(5, orgId);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(6, companyId);
        }
 
        String leaveType = entity.getLeaveType();
        if (leaveType != null) {
            stmt.bindString(7, leaveType);
        }
 
        String intLeaveType = entity.getIntLeaveType();
        if (intLeaveType != null) {
            stmt.bindString(8, intLeaveType);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
 
        String leaveReason = entity.getLeaveReason();
        if (leaveReason != null) {
            stmt.bindString(10, leaveReason);
        }
 
        String dictItemName = entity.getDictItemName();
        if (dictItemName != null) {
            stmt.bindString(11, dictItemName);
        }
        // leaveDurationDay has ordinal 11, hence parameter 12; this index must stay in step with
        // its position in createTable.
        stmt.bindLong(12, entity.getLeaveDurationDay());
 
        String leaveId = entity.getLeaveId();
        if (leaveId != null) {
            stmt.bindString(13, leaveId);
        }
 
        String createUser = entity.getCreateUser();
        if (createUser != null) {
            stmt.bindString(14, createUser);
        }
 
        String leaveEndTime = entity.getLeaveEndTime();
        if (leaveEndTime != null) {
            stmt.bindString(15, leaveEndTime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }
        // state, ordinal 16, fills the last parameter, 17.
        stmt.bindLong(17, entity.getState());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; both must
     * change together or the two write paths will store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LeaveDetailBean entity) {
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
        stmt.bindLong(2, entity.getLeaveDurationHour());
 
        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(3, createUserId);
        }
 
        String leaveStartTime = entity.getLeaveStartTime();
        if (leaveStartTime != null) {
            stmt.bindString(4, leaveStartTime);
        }
 
        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(5, orgId);
        }
 
        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(6, companyId);
        }
 
        String leaveType = entity.getLeaveType();
        if (leaveType != null) {
            stmt.bindString(7, leaveType);
        }
 
        String intLeaveType = entity.getIntLeaveType();
        if (intLeaveType != null) {
            stmt.bindString(8, intLeaveType);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
 
        String leaveReason = entity.getLeaveReason();
        if (leaveReason != null) {
            stmt.bindString(10, leaveReason);
        }
 
        String dictItemName = entity.getDictItemName();
        if (dictItemName != null) {
            stmt.bindString(11, dictItemName);
        }
        stmt.bindLong(12, entity.getLeaveDurationDay());
 
        String leaveId = entity.getLeaveId();
        if (leaveId != null) {
            stmt.bindString(13, leaveId);
        }
 
        String createUser = entity.getCreateUser();
        if (createUser != null) {
            stmt.bindString(14, createUser);
        }
 
        String leaveEndTime = entity.getLeaveEndTime();
        if (leaveEndTime != null) {
            stmt.bindString(15, leaveEndTime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }
        stmt.bindLong(17, entity.getState());
    }

    @Override
    protected final void attachEntity(LeaveDetailBean entity) {
        // Calls super first so AbstractDao's own attach handling runs before the session is set on
        // the entity.
        super.attachEntity(entity);
        // Passes the DAO's session to the entity; this is null if the DAO was built with the
        // one-argument constructor.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin; with offset 0 the key is
        // column 0, and a NULL key comes back as null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public LeaveDetailBean readEntity(Cursor cursor, int offset) {
        // Builds the entity through its all-fields constructor, whose argument order must follow
        // the ordinals. Text columns check isNull so SQL NULL becomes Java null, while the three
        // NOT NULL integer columns are read directly. With offset 3, leaveId (ordinal 12) is read
        // from column 15.
        LeaveDetailBean entity = new LeaveDetailBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.getInt(offset + 1), // leaveDurationHour
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createUserId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // leaveStartTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orgId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // companyId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // leaveType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // intLeaveType
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // leaveReason
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // dictItemName
            cursor.getInt(offset + 11), // leaveDurationDay
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // leaveId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createUser
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // leaveEndTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // status
            cursor.getInt(offset + 16) // state
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, LeaveDetailBean entity, int offset) {
        // Refills an existing instance in place, setting every field including _id from the same
        // columns as the constructor-based readEntity; the two must be kept in step.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLeaveDurationHour(cursor.getInt(offset + 1));
        entity.setCreateUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLeaveStartTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrgId(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCompanyId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLeaveType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIntLeaveType(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLeaveReason(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDictItemName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLeaveDurationDay(cursor.getInt(offset + 11));
        entity.setLeaveId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreateUser(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setLeaveEndTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setState(cursor.getInt(offset + 16));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(LeaveDetailBean entity, long rowId) {
        // rowId is the id SQLite assigned; writing it back means hasKey now returns true and a
        // later update or delete of this instance targets the new row.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(LeaveDetailBean entity) {
        // A null entity yields null instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(LeaveDetailBean entity) {
        // Expects a non-null entity; returns true only once _id has been set, either by the caller
        // or by updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that existing instances may be refilled through the
        // three-argument readEntity.
        return true;
    }
    
}
