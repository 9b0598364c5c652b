/*
 * greenDAO mapping between the Boundary entity and its table: an id, flag, infoId, uid, type, the
 * doubles from neck to shankRight, and a text timeStamp. AbstractDao writes an entity through
 * bindValues, which places each field at its ordinal plus one. It reads entities back through
 * readEntity and readKey, which take consecutive cursor offsets, and it tracks the autoincrement
 * _id with updateKeyAfterInsert, getKey and hasKey. The column order is repeated by hand in
 * Properties, createTable, both bindValues overloads and both readEntity methods, and every step
 * addresses columns only by position.
 */
package com.dornenex.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dornenex.android.db.bean.Boundary;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO that maps Boundary to the BOUNDARY table, keyed by the Long row id.
 */
public class BoundaryDao extends AbstractDao<Boundary, Long> {

    /**
     * createTable and dropTable hard-code the same quoted name instead of using this constant, so
     * a rename has to touch all three.
     */
    public static final String TABLENAME = "BOUNDARY";

    /**
     * Each ordinal is the column's position in createTable and its cursor offset in readEntity;
     * the bind index is the ordinal plus one.
     */
    public static class Properties {
        /**
         * The only property whose primary-key argument is true; its column is _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Flag = new Property(1, int.class, "flag", false, "FLAG");
        public final static Property InfoId = new Property(2, String.class, "infoId", false, "INFO_ID");
        public final static Property Uid = new Property(3, String.class, "uid", false, "UID");
        public final static Property Type = new Property(4, int.class, "type", false, "TYPE");
        public final static Property Neck = new Property(5, double.class, "neck", false, "NECK");
        public final static Property Shoulder = new Property(6, double.class, "shoulder", false, "SHOULDER");
        public final static Property Bust = new Property(7, double.class, "bust", false, "BUST");
        public final static Property ArmLeft = new Property(8, double.class, "armLeft", false, "ARM_LEFT");
        public final static Property ArmRight = new Property(9, double.class, "armRight", false, "ARM_RIGHT");
        public final static Property Waist = new Property(10, double.class, "waist", false, "WAIST");
        public final static Property Hipline = new Property(11, double.class, "hipline", false, "HIPLINE");
        public final static Property ThighLeft = new Property(12, double.class, "thighLeft", false, "THIGH_LEFT");
        public final static Property ThighRight = new Property(13, double.class, "thighRight", false, "THIGH_RIGHT");
        public final static Property ShankLeft = new Property(14, double.class, "shankLeft", false, "SHANK_LEFT");
        public final static Property ShankRight = new Property(15, double.class, "shankRight", false, "SHANK_RIGHT");
        /**
         * The last ordinal is 16, giving the table 17 columns, which is why bindValues ends at
         * index 17.
         */
        public final static Property TimeStamp = new Property(16, String.class, "timeStamp", false, "TIME_STAMP");
    };


    /**
     * Passes config and daoSession straight to AbstractDao; this class keeps no state of its own.
     */
    public BoundaryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "BOUNDARY" (...),
        // so running it on an existing database does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the id and the three String columns may be NULL; the int and double columns are NOT
        // NULL, matching the primitives they hold. AUTOINCREMENT keeps SQLite from reusing the id
        // of a deleted row.
        db.execSQL("CREATE TABLE " + constraint + "\"BOUNDARY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FLAG\" INTEGER NOT NULL ," + // 1: flag
                "\"INFO_ID\" TEXT," + // 2: infoId
                "\"UID\" TEXT," + // 3: uid
                "\"TYPE\" INTEGER NOT NULL ," + // 4: type
                "\"NECK\" REAL NOT NULL ," + // 5: neck
                "\"SHOULDER\" REAL NOT NULL ," + // 6: shoulder
                "\"BUST\" REAL NOT NULL ," + // 7: bust
                "\"ARM_LEFT\" REAL NOT NULL ," + // 8: armLeft
                "\"ARM_RIGHT\" REAL NOT NULL ," + // 9: armRight
                "\"WAIST\" REAL NOT NULL ," + // 10: waist
                "\"HIPLINE\" REAL NOT NULL ," + // 11: hipline
                "\"THIGH_LEFT\" REAL NOT NULL ," + // 12: thighLeft
                "\"THIGH_RIGHT\" REAL NOT NULL ," + // 13: thighRight
                "\"SHANK_LEFT\" REAL NOT NULL ," + // 14: shankLeft
                "\"SHANK_RIGHT\" REAL NOT NULL ," + // 15: shankRight
                "\"TIME_STAMP\" TEXT);"); // 16: timeStamp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "BOUNDARY", which succeeds when the table is
        // absent; either way all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOUNDARY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Boundary entity) {
        // greenDAO reuses statements, so earlier values are cleared first. A null field can then
        // simply be left unbound and is written as NULL instead of the previous row's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the insert writes NULL and SQLite assigns the
        // next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Primitive fields are bound without a check, so 0 is stored as 0, never as NULL.
        stmt.bindLong(2, entity.getFlag());
 
        String infoId = entity.getInfoId();
        if (infoId != null) {
            stmt.bindString(3, infoId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindDouble(6, entity.getNeck());
        stmt.bindDouble(7, entity.getShoulder());
        stmt.bindDouble(8, entity.getBust());
        stmt.bindDouble(9, entity.getArmLeft());
        stmt.bindDouble(10, entity.getArmRight());
        stmt.bindDouble(11, entity.getWaist());
        stmt.bindDouble(12, entity.getHipline());
        stmt.bindDouble(13, entity.getThighLeft());
        stmt.bindDouble(14, entity.getThighRight());
        stmt.bindDouble(15, entity.getShankLeft());
        stmt.bindDouble(16, entity.getShankRight());
 
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            // Index 17 is ordinal 16 plus one, the final column.
            stmt.bindString(17, timeStamp);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Boundary entity) {
        // Same bindings as the DatabaseStatement overload, for Android's own SQLiteStatement; a
        // column change has to be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFlag());
 
        String infoId = entity.getInfoId();
        if (infoId != null) {
            stmt.bindString(3, infoId);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(4, uid);
        }
        stmt.bindLong(5, entity.getType());
        stmt.bindDouble(6, entity.getNeck());
        stmt.bindDouble(7, entity.getShoulder());
        stmt.bindDouble(8, entity.getBust());
        stmt.bindDouble(9, entity.getArmLeft());
        stmt.bindDouble(10, entity.getArmRight());
        stmt.bindDouble(11, entity.getWaist());
        stmt.bindDouble(12, entity.getHipline());
        stmt.bindDouble(13, entity.getThighLeft());
        stmt.bindDouble(14, entity.getThighRight());
        stmt.bindDouble(15, entity.getShankLeft());
        stmt.bindDouble(16, entity.getShankRight());
 
        String timeStamp = entity.getTimeStamp();
        if (timeStamp != null) {
            stmt.bindString(17, timeStamp);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's part of the row, hence offset + 0; a NULL _id
        // yields null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Boundary readEntity(Cursor cursor, int offset) {
        // Cursor values go to the Boundary constructor by position, offsets 0 to 16 in column
        // order. The int and double columns use getInt and getDouble without a null check because
        // the schema forbids NULL there.
        Boundary entity = new Boundary( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // flag
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // infoId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // uid
            cursor.getInt(offset + 4), // type
            cursor.getDouble(offset + 5), // neck
            cursor.getDouble(offset + 6), // shoulder
            cursor.getDouble(offset + 7), // bust
            cursor.getDouble(offset + 8), // armLeft
            cursor.getDouble(offset + 9), // armRight
            cursor.getDouble(offset + 10), // waist
            cursor.getDouble(offset + 11), // hipline
            cursor.getDouble(offset + 12), // thighLeft
            cursor.getDouble(offset + 13), // thighRight
            cursor.getDouble(offset + 14), // shankLeft
            cursor.getDouble(offset + 15), // shankRight
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // timeStamp
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Boundary entity, int offset) {
        // Refills an object that already exists, for instance when AbstractDao refreshes it. Every
        // field, including the id, is overwritten from the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFlag(cursor.getInt(offset + 1));
        entity.setInfoId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
        entity.setNeck(cursor.getDouble(offset + 5));
        entity.setShoulder(cursor.getDouble(offset + 6));
        entity.setBust(cursor.getDouble(offset + 7));
        entity.setArmLeft(cursor.getDouble(offset + 8));
        entity.setArmRight(cursor.getDouble(offset + 9));
        entity.setWaist(cursor.getDouble(offset + 10));
        entity.setHipline(cursor.getDouble(offset + 11));
        entity.setThighLeft(cursor.getDouble(offset + 12));
        entity.setThighRight(cursor.getDouble(offset + 13));
        entity.setShankLeft(cursor.getDouble(offset + 14));
        entity.setShankRight(cursor.getDouble(offset + 15));
        entity.setTimeStamp(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Boundary entity, long rowId) {
        // Writes the SQLite row id back into the entity so that later updates and deletes find the
        // row; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Boundary entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Boundary entity) {
        // Unlike getKey, this dereferences entity, so the entity must not be null. A false result
        // makes greenDAO's save insert rather than update.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Rows may be changed through update, which matches on the _id key.
        return true;
    }
    
}
