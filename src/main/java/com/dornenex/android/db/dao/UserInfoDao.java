/*
 * Converts between UserInfo objects and rows of a fourteen-column SQLite table for greenDAO.
 * createTable, the Properties ordinals, the bind indexes and the cursor offsets all follow one
 * column order, so adding or moving a column means changing all four together. New entities have a
 * null id; SQLite assigns the row id on insert, and updateKeyAfterInsert copies it into the
 * entity. After that, getKey and hasKey report it, so a later save becomes an update.
 */
package com.dornenex.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dornenex.android.db.bean.UserInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO that maps UserInfo to the USER_INFO table, keyed by the Long row id.
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    public static final String TABLENAME = "USER_INFO";

    /**
     * Each ordinal is the column's position in createTable and its cursor offset in readEntity;
     * the bind index is the ordinal plus one.
     */
    public static class Properties {
        /**
         * This is the key property; unlike the other columns, its column is named _id rather than
         * an upper-case form of the field name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property Email = new Property(2, String.class, "email", false, "EMAIL");
        public final static Property UserName = new Property(3, String.class, "userName", false, "USER_NAME");
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property HeightCm = new Property(5, double.class, "heightCm", false, "HEIGHT_CM");
        public final static Property TargetWeightKg = new Property(6, double.class, "targetWeightKg", false, "TARGET_WEIGHT_KG");
        public final static Property Age = new Property(7, int.class, "age", false, "AGE");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CREATE_TIME");
        public final static Property BirthdayTimeStampMs = new Property(9, long.class, "birthdayTimeStampMs", false, "BIRTHDAY_TIME_STAMP_MS");
        public final static Property UserHeadImage = new Property(10, String.class, "userHeadImage", false, "USER_HEAD_IMAGE");
        public final static Property UserType = new Property(11, int.class, "userType", false, "USER_TYPE");
        public final static Property DeviceHeaderIndex = new Property(12, int.class, "deviceHeaderIndex", false, "DEVICE_HEADER_INDEX");
        public final static Property Flag = new Property(13, int.class, "flag", false, "FLAG");
    };


    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a repeated
        // call on an existing table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // String fields map to nullable TEXT columns, int and long fields to INTEGER NOT NULL, and
        // double fields to REAL NOT NULL, so only the key and the String columns can hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"EMAIL\" TEXT," + // 2: email
                "\"USER_NAME\" TEXT," + // 3: userName
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"HEIGHT_CM\" REAL NOT NULL ," + // 5: heightCm
                "\"TARGET_WEIGHT_KG\" REAL NOT NULL ," + // 6: targetWeightKg
                "\"AGE\" INTEGER NOT NULL ," + // 7: age
                "\"CREATE_TIME\" TEXT," + // 8: createTime
                "\"BIRTHDAY_TIME_STAMP_MS\" INTEGER NOT NULL ," + // 9: birthdayTimeStampMs
                "\"USER_HEAD_IMAGE\" TEXT," + // 10: userHeadImage
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 11: userType
                "\"DEVICE_HEADER_INDEX\" INTEGER NOT NULL ," + // 12: deviceHeaderIndex
                "\"FLAG\" INTEGER NOT NULL );"); // 13: flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // The statement is reused between entities, so bindings are cleared first; without this, a
        // null String field would insert the previous user's value instead of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so on insert the AUTOINCREMENT column receives a fresh
        // row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            // Each String is bound only when non-null; a null uid leaves index 2 as NULL in the
            // row.
            stmt.bindString(2, uid);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        stmt.bindLong(5, entity.getSex());
        // Heights and weights are bound as doubles into the REAL columns, so a heightCm of 172.5
        // is stored and read back as 172.5 rather than truncated.
        stmt.bindDouble(6, entity.getHeightCm());
        stmt.bindDouble(7, entity.getTargetWeightKg());
        stmt.bindLong(8, entity.getAge());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
        // The birthday in milliseconds is bound as a full long, so values beyond the int range
        // keep all their digits.
        stmt.bindLong(10, entity.getBirthdayTimeStampMs());
 
        String userHeadImage = entity.getUserHeadImage();
        if (userHeadImage != null) {
            stmt.bindString(11, userHeadImage);
        }
        stmt.bindLong(12, entity.getUserType());
        stmt.bindLong(13, entity.getDeviceHeaderIndex());
        // Bind indexes are ordinal plus one: FLAG has ordinal 13 and is bound at 14, the last
        // parameter.
        stmt.bindLong(14, entity.getFlag());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        // Binds the same values as the DatabaseStatement overload, but for Android's
        // SQLiteStatement; the two must be kept identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(3, email);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(4, userName);
        }
        stmt.bindLong(5, entity.getSex());
        stmt.bindDouble(6, entity.getHeightCm());
        stmt.bindDouble(7, entity.getTargetWeightKg());
        stmt.bindLong(8, entity.getAge());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
        stmt.bindLong(10, entity.getBirthdayTimeStampMs());
 
        String userHeadImage = entity.getUserHeadImage();
        if (userHeadImage != null) {
            stmt.bindString(11, userHeadImage);
        }
        stmt.bindLong(12, entity.getUserType());
        stmt.bindLong(13, entity.getDeviceHeaderIndex());
        stmt.bindLong(14, entity.getFlag());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the position of the entity's first column in the cursor. A NULL _id becomes
        // null rather than the 0 that getLong would return.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // Each argument is read at offset plus its ordinal. With offset 0, a row whose EMAIL is
        // NULL and whose HEIGHT_CM is 180.0 gives email null and heightCm 180.0; NOT NULL columns
        // skip the isNull check.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // email
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userName
            cursor.getInt(offset + 4), // sex
            cursor.getDouble(offset + 5), // heightCm
            cursor.getDouble(offset + 6), // targetWeightKg
            cursor.getInt(offset + 7), // age
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createTime
            cursor.getLong(offset + 9), // birthdayTimeStampMs
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // userHeadImage
            cursor.getInt(offset + 11), // userType
            cursor.getInt(offset + 12), // deviceHeaderIndex
            cursor.getInt(offset + 13) // flag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructing
        // readEntity, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEmail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.getInt(offset + 4));
        entity.setHeightCm(cursor.getDouble(offset + 5));
        entity.setTargetWeightKg(cursor.getDouble(offset + 6));
        entity.setAge(cursor.getInt(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBirthdayTimeStampMs(cursor.getLong(offset + 9));
        entity.setUserHeadImage(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setUserType(cursor.getInt(offset + 11));
        entity.setDeviceHeaderIndex(cursor.getInt(offset + 12));
        entity.setFlag(cursor.getInt(offset + 13));
     }
    
    @Override
    public final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Copies the row id SQLite assigned into the entity, so after an insert hasKey is true and
        // a later save updates this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(UserInfo entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // greenDAO's save uses this to choose update when the id is set and insert when it is
        // null.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
