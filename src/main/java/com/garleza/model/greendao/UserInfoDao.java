/*
 * Maps UserInfo objects to and from rows of a 43-column SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long that SQLite assigns on insert. The Properties ordinals,
 * the column order in createTable, the 1-based parameter indexes in both bindValues methods and
 * the cursor positions in readKey and both readEntity methods all follow one order, so the column
 * with ordinal n is bound at index n + 1 and read at offset + n. Writing runs from the entity's
 * getters through bindValues into a statement, and reading runs from a cursor through readEntity
 * into the constructor or the setters. After an insert, updateKeyAfterInsert copies the new row id
 * back into the entity. The table that createTable builds has to exist before any of these run
 * against it.
 */
package com.garleza.model.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garleza.model.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_INFO".
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * Table name for the DDL below; createTable and dropTable spell the same name as a literal
     * instead of reading this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, entity field name, whether it is the primary
         * key, and its column name, in that order. The ordinal is the column's position in the
         * table and in cursor rows, so _id at ordinal 0 is read at offset + 0 and bound at index
         * 1. This is the only property flagged as the primary key.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property AccessToken = new Property(1, String.class, "accessToken", false, "ACCESS_TOKEN");
        /**
         * Properties typed with a primitive class such as int.class match columns declared NOT
         * NULL; they are bound unconditionally and read without a null check. String and Long
         * properties map to nullable columns.
         */
        public final static Property AccountDataFlag = new Property(2, int.class, "accountDataFlag", false, "ACCOUNT_DATA_FLAG");
        public final static Property CompanyId = new Property(3, String.class, "companyId", false, "COMPANY_ID");
        public final static Property CompanyName = new Property(4, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CREATE_TIME");
        public final static Property CreateUser = new Property(6, String.class, "createUser", false, "CREATE_USER");
        public final static Property CreateUserId = new Property(7, String.class, "createUserId", false, "CREATE_USER_ID");
        public final static Property DataFlag = new Property(8, int.class, "dataFlag", false, "DATA_FLAG");
        public final static Property Email = new Property(9, String.class, "email", false, "EMAIL");
        /**
         * The only primitive long among the data columns: it is bound from a long and read back
         * with getLong, while the int-typed ones are read with getInt.
         */
        public final static Property ErrTimes = new Property(10, long.class, "errTimes", false, "ERR_TIMES");
        public final static Property HeadIcon = new Property(11, String.class, "headIcon", false, "HEAD_ICON");
        public final static Property Iemi = new Property(12, String.class, "iemi", false, "IEMI");
        public final static Property ImUserName = new Property(13, String.class, "imUserName", false, "IM_USER_NAME");
        public final static Property ImUserPwd = new Property(14, String.class, "imUserPwd", false, "IM_USER_PWD");
        public final static Property IsCheckup = new Property(15, int.class, "isCheckup", false, "IS_CHECKUP");
        public final static Property IsOrgManager = new Property(16, int.class, "isOrgManager", false, "IS_ORG_MANAGER");
        public final static Property MainFlag = new Property(17, int.class, "mainFlag", false, "MAIN_FLAG");
        public final static Property NickName = new Property(18, String.class, "nickName", false, "NICK_NAME");
        public final static Property OrgId = new Property(19, String.class, "orgId", false, "ORG_ID");
        public final static Property OrgName = new Property(20, String.class, "orgName", false, "ORG_NAME");
        public final static Property PostName = new Property(21, String.class, "postName", false, "POST_NAME");
        public final static Property PwdModifyTime = new Property(22, String.class, "pwdModifyTime", false, "PWD_MODIFY_TIME");
        public final static Property RealName = new Property(23, String.class, "realName", false, "REAL_NAME");
        public final static Property RegResource = new Property(24, int.class, "regResource", false, "REG_RESOURCE");
        public final static Property RelaType = new Property(25, int.class, "relaType", false, "RELA_TYPE");
        public final static Property Remark = new Property(26, String.class, "remark", false, "REMARK");
        public final static Property Sex = new Property(27, int.class, "sex", false, "SEX");
        public final static Property SexName = new Property(28, String.class, "sexName", false, "SEX_NAME");
        public final static Property ShopState = new Property(29, int.class, "shopState", false, "SHOP_STATE");
        public final static Property UserAccount = new Property(30, String.class, "userAccount", false, "USER_ACCOUNT");
        public final static Property UserId = new Property(31, String.class, "userId", false, "USER_ID");
        public final static Property UserJobNumber = new Property(32, String.class, "userJobNumber", false, "USER_JOB_NUMBER");
        public final static Property UserLevel = new Property(33, int.class, "userLevel", false, "USER_LEVEL");
        public final static Property UserName = new Property(34, String.class, "userName", false, "USER_NAME");
        public final static Property UserPassword = new Property(35, String.class, "userPassword", false, "USER_PASSWORD");
        public final static Property ValidFlag = new Property(36, int.class, "validFlag", false, "VALID_FLAG");
        public final static Property BbFistLoginFlag = new Property(37, int.class, "bbFistLoginFlag", false, "BB_FIST_LOGIN_FLAG");
        public final static Property WalletOpen = new Property(38, int.class, "walletOpen", false, "WALLET_OPEN");
        public final static Property WorkTel = new Property(39, String.class, "workTel", false, "WORK_TEL");
        public final static Property IdentifyNumber = new Property(40, String.class, "identifyNumber", false, "IDENTIFY_NUMBER");
        public final static Property BirthDay = new Property(41, String.class, "birthDay", false, "BIRTH_DAY");
        /**
         * The last ordinal is 42, so there are 43 columns and the highest bind index is 43. A new
         * property would take ordinal 43, a new column at the end of the DDL, bind index 44 and
         * cursor position offset + 43.
         */
        public final static Property SecretKey = new Property(42, String.class, "secretKey", false, "SECRET_KEY");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session attached; the config carries the
     * database and table settings that AbstractDao works from.
     */
    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the constructor above, but also passes the DaoSession on to AbstractDao, which ties
     * this DAO to that session.
     */
    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing. With it cleared, the prefix is empty
        // and a second call fails with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns must stay in ordinal order, because bindValues and readEntity address them by
        // position, not by name. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with
        // NULL there gets a fresh row id from SQLite. Every primitive-backed column is NOT NULL,
        // and every text column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: _id
                "\"ACCESS_TOKEN\" TEXT," + // 1: accessToken
                "\"ACCOUNT_DATA_FLAG\" INTEGER NOT NULL ," + // 2: accountDataFlag
                "\"COMPANY_ID\" TEXT," + // 3: companyId
                "\"COMPANY_NAME\" TEXT," + // 4: companyName
                "\"CREATE_TIME\" TEXT," + // 5: createTime
                "\"CREATE_USER\" TEXT," + // 6: createUser
                "\"CREATE_USER_ID\" TEXT," + // 7: createUserId
                "\"DATA_FLAG\" INTEGER NOT NULL ," + // 8: dataFlag
                "\"EMAIL\" TEXT," + // 9: email
                "\"ERR_TIMES\" INTEGER NOT NULL ," + // 10: errTimes
                "\"HEAD_ICON\" TEXT," + // 11: headIcon
                "\"IEMI\" TEXT," + // 12: iemi
                "\"IM_USER_NAME\" TEXT," + // 13: imUserName
                "\"IM_USER_PWD\" TEXT," + // 14: imUserPwd
                "\"IS_CHECKUP\" INTEGER NOT NULL ," + // 15: isCheckup
                "\"IS_ORG_MANAGER\" INTEGER NOT NULL ," + // 16: isOrgManager
                "\"MAIN_FLAG\" INTEGER NOT NULL ," + // 17: mainFlag
                "\"NICK_NAME\" TEXT," + // 18: nickName
                "\"ORG_ID\" TEXT," + // 19: orgId
                "\"ORG_NAME\" TEXT," + // 20: orgName
                "\"POST_NAME\" TEXT," + // 21: postName
                "\"PWD_MODIFY_TIME\" TEXT," + // 22: pwdModifyTime
                "\"REAL_NAME\" TEXT," + // 23: realName
                "\"REG_RESOURCE\" INTEGER NOT NULL ," + // 24: regResource
                "\"RELA_TYPE\" INTEGER NOT NULL ," + // 25: relaType
                "\"REMARK\" TEXT," + // 26: remark
                "\"SEX\" INTEGER NOT NULL ," + // 27: sex
                "\"SEX_NAME\" TEXT," + // 28: sexName
                "\"SHOP_STATE\" INTEGER NOT NULL ," + // 29: shopState
                "\"USER_ACCOUNT\" TEXT," + // 30: userAccount
                "\"USER_ID\" TEXT," + // 31: userId
                "\"USER_JOB_NUMBER\" TEXT," + // 32: userJobNumber
                "\"USER_LEVEL\" INTEGER NOT NULL ," + // 33: userLevel
                "\"USER_NAME\" TEXT," + // 34: userName
                "\"USER_PASSWORD\" TEXT," + // 35: userPassword
                "\"VALID_FLAG\" INTEGER NOT NULL ," + // 36: validFlag
                "\"BB_FIST_LOGIN_FLAG\" INTEGER NOT NULL ," + // 37: bbFistLoginFlag
                "\"WALLET_OPEN\" INTEGER NOT NULL ," + // 38: walletOpen
                "\"WORK_TEL\" TEXT," + // 39: workTel
                "\"IDENTIFY_NUMBER\" TEXT," + // 40: identifyNumber
                "\"BIRTH_DAY\" TEXT," + // 41: birthDay
                "\"SECRET_KEY\" TEXT);"); // 42: secretKey
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is not there does nothing; without it,
        // SQLite reports an error for the missing table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity with one parameter per column, using
     * index = ordinal + 1 because SQLite parameters are 1-based. This overload takes greenDAO's
     * DatabaseStatement, and the one below takes Android's SQLiteStatement with the same body, so
     * a column change has to be made in both.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Clears the values left from the previous entity when a statement is reused. Nullable
        // fields are skipped rather than bound, so without this reset a null field would keep the
        // prior row's value instead of becoming NULL.
        stmt.clearBindings();

        // A null _id leaves parameter 1 as NULL, which lets the AUTOINCREMENT key choose the new
        // row id on insert. A set _id is written as given, so it collides with any existing row
        // that already has that key.
        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String accessToken = entity.getAccessToken();
        // Each String field follows this pattern: it is bound only when non-null, and otherwise it
        // stays NULL from clearBindings. For example, a null email leaves parameter 10 NULL, and
        // readEntity turns that NULL back into null.
        if (accessToken != null) {
            stmt.bindString(2, accessToken);
        }
        // int and long getters return primitives, so these values are always bound, which matches
        // the NOT NULL constraint on their columns.
        stmt.bindLong(3, entity.getAccountDataFlag());

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(4, companyId);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(5, companyName);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }

        String createUser = entity.getCreateUser();
        if (createUser != null) {
            stmt.bindString(7, createUser);
        }

        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(8, createUserId);
        }
        stmt.bindLong(9, entity.getDataFlag());

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
        // errTimes is a long, so its full 64-bit range fits the INTEGER column; it goes to index
        // 11 because its ordinal is 10.
        stmt.bindLong(11, entity.getErrTimes());

        String headIcon = entity.getHeadIcon();
        if (headIcon != null) {
            stmt.bindString(12, headIcon);
        }

        String iemi = entity.getIemi();
        if (iemi != null) {
            stmt.bindString(13, iemi);
        }

        String imUserName = entity.getImUserName();
        if (imUserName != null) {
            stmt.bindString(14, imUserName);
        }

        String imUserPwd = entity.getImUserPwd();
        if (imUserPwd != null) {
            stmt.bindString(15, imUserPwd);
        }
        // Three adjacent primitive columns with ordinals 15 to 17, hence parameter indexes 16 to
        // 18.
        stmt.bindLong(16, entity.getIsCheckup());
        stmt.bindLong(17, entity.getIsOrgManager());
        stmt.bindLong(18, entity.getMainFlag());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(19, nickName);
        }

        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(20, orgId);
        }

        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(21, orgName);
        }

        String postName = entity.getPostName();
        if (postName != null) {
            stmt.bindString(22, postName);
        }

        String pwdModifyTime = entity.getPwdModifyTime();
        if (pwdModifyTime != null) {
            stmt.bindString(23, pwdModifyTime);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(24, realName);
        }
        stmt.bindLong(25, entity.getRegResource());
        stmt.bindLong(26, entity.getRelaType());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(27, remark);
        }
        stmt.bindLong(28, entity.getSex());

        String sexName = entity.getSexName();
        if (sexName != null) {
            stmt.bindString(29, sexName);
        }
        stmt.bindLong(30, entity.getShopState());

        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(31, userAccount);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(32, userId);
        }

        String userJobNumber = entity.getUserJobNumber();
        if (userJobNumber != null) {
            stmt.bindString(33, userJobNumber);
        }
        stmt.bindLong(34, entity.getUserLevel());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(35, userName);
        }

        String userPassword = entity.getUserPassword();
        if (userPassword != null) {
            stmt.bindString(36, userPassword);
        }
        stmt.bindLong(37, entity.getValidFlag());
        stmt.bindLong(38, entity.getBbFistLoginFlag());
        stmt.bindLong(39, entity.getWalletOpen());

        String workTel = entity.getWorkTel();
        if (workTel != null) {
            stmt.bindString(40, workTel);
        }

        String identifyNumber = entity.getIdentifyNumber();
        if (identifyNumber != null) {
            stmt.bindString(41, identifyNumber);
        }

        String birthDay = entity.getBirthDay();
        if (birthDay != null) {
            stmt.bindString(42, birthDay);
        }

        String secretKey = entity.getSecretKey();
        if (secretKey != null) {
            // Index 43 is the last parameter, matching ordinal 42, the final column in the DDL.
            stmt.bindString(43, secretKey);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, written for Android's SQLiteStatement; the
     * index for each field must match the other overload exactly, or the two write paths would put
     * values in different columns.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Reset for the same reason as in the other overload: parameters left unbound must read as
        // NULL, not as values left over from a previous entity.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String accessToken = entity.getAccessToken();
        if (accessToken != null) {
            stmt.bindString(2, accessToken);
        }
        stmt.bindLong(3, entity.getAccountDataFlag());

        String companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindString(4, companyId);
        }

        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(5, companyName);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }

        String createUser = entity.getCreateUser();
        if (createUser != null) {
            stmt.bindString(7, createUser);
        }

        String createUserId = entity.getCreateUserId();
        if (createUserId != null) {
            stmt.bindString(8, createUserId);
        }
        stmt.bindLong(9, entity.getDataFlag());

        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(10, email);
        }
        stmt.bindLong(11, entity.getErrTimes());

        String headIcon = entity.getHeadIcon();
        if (headIcon != null) {
            stmt.bindString(12, headIcon);
        }

        String iemi = entity.getIemi();
        if (iemi != null) {
            stmt.bindString(13, iemi);
        }

        String imUserName = entity.getImUserName();
        if (imUserName != null) {
            stmt.bindString(14, imUserName);
        }

        String imUserPwd = entity.getImUserPwd();
        if (imUserPwd != null) {
            stmt.bindString(15, imUserPwd);
        }
        stmt.bindLong(16, entity.getIsCheckup());
        stmt.bindLong(17, entity.getIsOrgManager());
        stmt.bindLong(18, entity.getMainFlag());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(19, nickName);
        }

        String orgId = entity.getOrgId();
        if (orgId != null) {
            stmt.bindString(20, orgId);
        }

        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(21, orgName);
        }

        String postName = entity.getPostName();
        if (postName != null) {
            stmt.bindString(22, postName);
        }

        String pwdModifyTime = entity.getPwdModifyTime();
        if (pwdModifyTime != null) {
            stmt.bindString(23, pwdModifyTime);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(24, realName);
        }
        stmt.bindLong(25, entity.getRegResource());
        stmt.bindLong(26, entity.getRelaType());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(27, remark);
        }
        stmt.bindLong(28, entity.getSex());

        String sexName = entity.getSexName();
        if (sexName != null) {
            stmt.bindString(29, sexName);
        }
        stmt.bindLong(30, entity.getShopState());

        String userAccount = entity.getUserAccount();
        if (userAccount != null) {
            stmt.bindString(31, userAccount);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(32, userId);
        }

        String userJobNumber = entity.getUserJobNumber();
        if (userJobNumber != null) {
            stmt.bindString(33, userJobNumber);
        }
        stmt.bindLong(34, entity.getUserLevel());

        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(35, userName);
        }

        String userPassword = entity.getUserPassword();
        if (userPassword != null) {
            stmt.bindString(36, userPassword);
        }
        stmt.bindLong(37, entity.getValidFlag());
        stmt.bindLong(38, entity.getBbFistLoginFlag());
        stmt.bindLong(39, entity.getWalletOpen());

        String workTel = entity.getWorkTel();
        if (workTel != null) {
            stmt.bindString(40, workTel);
        }

        String identifyNumber = entity.getIdentifyNumber();
        if (identifyNumber != null) {
            stmt.bindString(41, identifyNumber);
        }

        String birthDay = entity.getBirthDay();
        if (birthDay != null) {
            stmt.bindString(42, birthDay);
        }

        String secretKey = entity.getSecretKey();
        if (secretKey != null) {
            stmt.bindString(43, secretKey);
        }
    }

    /**
     * Reads only the key column of a row, without building an entity. offset is where this table's
     * columns begin in the cursor row: 0 when the row holds only these columns, and larger when
     * other columns come first.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first, so a NULL key comes back as null rather than whatever getLong
        // yields for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new UserInfo from the row, reading column offset + n for ordinal n; with offset 0,
     * for example, userId (ordinal 31) comes from column 31. Arguments go to the constructor by
     * position, so their order must match both the UserInfo constructor's parameter order and the
     * column order.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull and mapped to null. NOT NULL columns are read
        // directly with getInt or getLong, relying on the table constraint that they never hold
        // NULL.
        UserInfo entity = new UserInfo(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // accessToken
                cursor.getInt(offset + 2), // accountDataFlag
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // companyId
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // companyName
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // createUser
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // createUserId
                cursor.getInt(offset + 8), // dataFlag
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // email
                cursor.getLong(offset + 10), // errTimes
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // headIcon
                cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // iemi
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // imUserName
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // imUserPwd
                cursor.getInt(offset + 15), // isCheckup
                cursor.getInt(offset + 16), // isOrgManager
                cursor.getInt(offset + 17), // mainFlag
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // nickName
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // orgId
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // orgName
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // postName
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // pwdModifyTime
                cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // realName
                cursor.getInt(offset + 24), // regResource
                cursor.getInt(offset + 25), // relaType
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // remark
                cursor.getInt(offset + 27), // sex
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // sexName
                cursor.getInt(offset + 29), // shopState
                cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // userAccount
                cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // userId
                cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // userJobNumber
                cursor.getInt(offset + 33), // userLevel
                cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // userName
                cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // userPassword
                cursor.getInt(offset + 36), // validFlag
                cursor.getInt(offset + 37), // bbFistLoginFlag
                cursor.getInt(offset + 38), // walletOpen
                cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // workTel
                cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40), // identifyNumber
                cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // birthDay
                cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42) // secretKey
        );
        // The entity carries the row's _id, so hasKey is true for it whenever the key column was
        // not NULL.
        return entity;
    }

    /**
     * Overwrites every field of an existing entity, _id included, from the row at offset instead
     * of allocating a new object, as when an entity already in memory is refreshed from the table.
     * It uses the same offsets and null handling as the constructor-based readEntity above.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccessToken(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAccountDataFlag(cursor.getInt(offset + 2));
        entity.setCompanyId(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCompanyName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateUser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateUserId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDataFlag(cursor.getInt(offset + 8));
        entity.setEmail(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // errTimes is read with getLong to keep its full long range, matching how bindValues
        // writes it with bindLong.
        entity.setErrTimes(cursor.getLong(offset + 10));
        entity.setHeadIcon(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIemi(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setImUserName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setImUserPwd(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsCheckup(cursor.getInt(offset + 15));
        entity.setIsOrgManager(cursor.getInt(offset + 16));
        entity.setMainFlag(cursor.getInt(offset + 17));
        entity.setNickName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setOrgId(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setOrgName(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPostName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setPwdModifyTime(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setRealName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRegResource(cursor.getInt(offset + 24));
        entity.setRelaType(cursor.getInt(offset + 25));
        entity.setRemark(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setSex(cursor.getInt(offset + 27));
        entity.setSexName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setShopState(cursor.getInt(offset + 29));
        entity.setUserAccount(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUserId(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setUserJobNumber(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setUserLevel(cursor.getInt(offset + 33));
        entity.setUserName(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setUserPassword(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        entity.setValidFlag(cursor.getInt(offset + 36));
        entity.setBbFistLoginFlag(cursor.getInt(offset + 37));
        entity.setWalletOpen(cursor.getInt(offset + 38));
        entity.setWorkTel(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setIdentifyNumber(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
        entity.setBirthDay(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setSecretKey(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
    }

    /**
     * Called after an insert with the row id SQLite returned. Storing it in _id lets later update,
     * delete or hasKey calls find this row, and the same value is returned as the entity's key.
     */
    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Unlike getKey, this reads entity directly, so the argument must be non-null. An entity
        // counts as keyed once _id is set, whether by the caller, by readEntity or by
        // updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that UserInfo rows may be changed through its update
        // methods, which find the row by the _id key.
        return true;
    }

}
