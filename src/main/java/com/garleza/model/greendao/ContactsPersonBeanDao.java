/*
 * Maps contact person entities to the CONTACTS_PERSON_BEAN SQLite table through greenDAO's
 * AbstractDao. The Properties list, the CREATE TABLE text, both bindValues methods and both
 * readEntity methods share one column order, so a column that is added or moved must change in all
 * of them at once. Writes go through bindValues, where property index n is bound at statement slot
 * n+1. Reads go through readEntity, which takes column n at cursor offset+n. After an insert,
 * updateKeyAfterInsert copies SQLite's row id back into the entity so getKey and hasKey see it.
 */
package com.garleza.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garleza.model.bean.ContactsPersonBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACTS_PERSON_BEAN".
 */
public class ContactsPersonBeanDao extends AbstractDao<ContactsPersonBean, Long> {

    /**
     * Same name that createTable and dropTable write literally into their SQL, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "CONTACTS_PERSON_BEAN";

    /**
     * Properties of entity ContactsPersonBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first number is the column position and must match createTable and the read offsets;
         * e.g. OrgId is 9, so it is created as the tenth column and read at offset + 9. The true
         * flag marks _id as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property UserName = new Property(2, String.class, "userName", false, "USER_NAME");
        public final static Property HeadIcon = new Property(3, String.class, "headIcon", false, "HEAD_ICON");
        public final static Property ImUserName = new Property(4, String.class, "imUserName", false, "IM_USER_NAME");
        public final static Property ImUserId = new Property(5, String.class, "imUserId", false, "IM_USER_ID");
        public final static Property Mobile = new Property(6, String.class, "mobile", false, "MOBILE");
        public final static Property WorkTel = new Property(7, String.class, "workTel", false, "WORK_TEL");
        public final static Property Email = new Property(8, String.class, "email", false, "EMAIL");
        /**
         * Primitive type, which is why ORG_ID is created NOT NULL and is bound and read without a
         * null check.
         */
        public final static Property OrgId = new Property(9, long.class, "orgId", false, "ORG_ID");
        public final static Property OrgName = new Property(10, String.class, "orgName", false, "ORG_NAME");
        public final static Property PostName = new Property(11, String.class, "postName", false, "POST_NAME");
        public final static Property IsOrgManager = new Property(12, int.class, "isOrgManager", false, "IS_ORG_MANAGER");
    }


    /**
     * Config-only constructor; no session is passed to the base class.
     */
    public ContactsPersonBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when a DaoSession owns this DAO, passing that session to the base class.
     */
    public ContactsPersonBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and skips an
        // existing table instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACTS_PERSON_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"USER_NAME\" TEXT," + // 2: userName
                "\"HEAD_ICON\" TEXT," + // 3: headIcon
                "\"IM_USER_NAME\" TEXT," + // 4: imUserName
                "\"IM_USER_ID\" TEXT," + // 5: imUserId
                "\"MOBILE\" TEXT," + // 6: mobile
                "\"WORK_TEL\" TEXT," + // 7: workTel
                "\"EMAIL\" TEXT," + // 8: email
                "\"ORG_ID\" INTEGER NOT NULL ," + // 9: orgId
                "\"ORG_NAME\" TEXT," + // 10: orgName
                "\"POST_NAME\" TEXT," + // 11: postName
                "\"IS_ORG_MANAGER\" INTEGER NOT NULL );"); // 12: isOrgManager
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS, so dropping a missing table does not fail;
        // the rows are lost either way.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACTS_PERSON_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactsPersonBean entity) {
        // Clears earlier bindings first because null fields below are skipped, not bound; without
        // this a reused statement would keep the previous entity's value in that slot instead of
        // NULL.
        stmt.clearBindings();
 
        // Slot 1 holds the key; when _id is null it stays unbound, so SQLite gets NULL and the
        // AUTOINCREMENT column picks the next row id on insert.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String headIcon = entity.getHeadIcon();
        if (headIcon != null) {
            stmt.bindString(4, headIcon);
        }
 
        String imUserName = entity.getImUserName();
        if (imUserName != null) {
            stmt.bindString(5, imUserName);
        }
 
        String imUserId = entity.getImUserId();
        if (imUserId != null) {
            stmt.bindString(6, imUserId);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
 
        String workTel = entity.getWorkTel();
        if (workTel != null) {
            stmt.bindString(8, workTel);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
        // No null check, because orgId is a primitive long and the column is NOT NULL. Slot 10 is
        // property index 9 plus one, since statement slots start at 1.
        stmt.bindLong(10, entity.getOrgId());
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(11, orgName);
        }
 
        String postName = entity.getPostName();
        if (postName != null) {
            stmt.bindString(12, postName);
        }
        // Last slot, 13, for property 12; the int is widened to long for bindLong.
        stmt.bindLong(13, entity.getIsOrgManager());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactsPersonBean entity) {
        // Same binding as the DatabaseStatement version, but for a raw Android SQLiteStatement;
        // keep the two in step when columns change.
        stmt.clearBindings();
 
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
 
        String headIcon = entity.getHeadIcon();
        if (headIcon != null) {
            stmt.bindString(4, headIcon);
        }
 
        String imUserName = entity.getImUserName();
        if (imUserName != null) {
            stmt.bindString(5, imUserName);
        }
 
        String imUserId = entity.getImUserId();
        if (imUserId != null) {
            stmt.bindString(6, imUserId);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(7, mobile);
        }
 
        String workTel = entity.getWorkTel();
        if (workTel != null) {
            stmt.bindString(8, workTel);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(9, email);
        }
        stmt.bindLong(10, entity.getOrgId());
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(11, orgName);
        }
 
        String postName = entity.getPostName();
        if (postName != null) {
            stmt.bindString(12, postName);
        }
        stmt.bindLong(13, entity.getIsOrgManager());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset is where this entity's columns begin in the cursor row; a NULL key gives
        // null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContactsPersonBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-field constructor, whose argument order must match
        // the column order. Text columns and the key map NULL to null, while orgId and
        // isOrgManager are read directly because their columns are NOT NULL.
        ContactsPersonBean entity = new ContactsPersonBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // headIcon
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imUserName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imUserId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // mobile
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // workTel
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // email
            cursor.getLong(offset + 9), // orgId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // orgName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // postName
            cursor.getInt(offset + 12) // isOrgManager
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContactsPersonBean entity, int offset) {
        // Fills an existing entity in place instead of creating one, using the same offsets as the
        // constructor-based read.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeadIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImUserName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImUserId(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMobile(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setWorkTel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEmail(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Read with no isNull check, matching the NOT NULL column.
        entity.setOrgId(cursor.getLong(offset + 9));
        entity.setOrgName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPostName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsOrgManager(cursor.getInt(offset + 12));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContactsPersonBean entity, long rowId) {
        // Writes the new SQLite row id into the entity so getKey and hasKey report it afterwards,
        // and returns the same value as the key.
        entity.set_id(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContactsPersonBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactsPersonBean entity) {
        // True once the entity carries an id, either set by the caller or written back after
        // insert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Always true here; the in-place readEntity above depends on the entity having setters.
        return true;
    }
    
}
