/*
 * Maps WifiUnclaimData objects to rows of the WIFI_UNCLAIM_DATA SQLite table for greenDAO. The
 * Properties ordinals, the column list in createTable, the bind positions in both bindValues
 * methods and the cursor columns in both readEntity methods all follow one order. A column added
 * or moved in one place must be moved in all of them. Writes go from the entity through bindValues
 * into a statement, and reads go from a cursor through readEntity into an entity. After an insert,
 * updateKeyAfterInsert copies the new row id back into the entity so later updates and deletes can
 * find the row by key.
 */
package com.dornenex.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dornenex.android.db.bean.WifiUnclaimData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * The entity type is WifiUnclaimData and the key type is Long, stored in the _id column.
 */
public class WifiUnclaimDataDao extends AbstractDao<WifiUnclaimData, Long> {

    /**
     * greenDAO uses this table name; createTable and dropTable also spell it out in their SQL.
     */
    public static final String TABLENAME = "WIFI_UNCLAIM_DATA";

    /**
     * Each ordinal is the zero-based column position, so the bind index is ordinal + 1 and the
     * cursor index is offset + ordinal.
     */
    public static class Properties {

        /**
         * This is the only property flagged as primary key; its Java name id maps to the column
         * _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Sn = new Property(1, String.class, "sn", false, "SN");
        public final static Property Mac = new Property(2, String.class, "mac", false, "MAC");
        /**
         * Primitive-typed properties (weight, charge, impedance, heartRate, isTourist, isTorre)
         * get NOT NULL columns in createTable and are always bound, never skipped.
         */
        public final static Property Weight = new Property(3, double.class, "weight", false, "WEIGHT");
        public final static Property Charge = new Property(4, double.class, "charge", false, "CHARGE");
        public final static Property Impedance = new Property(5, int.class, "impedance", false, "IMPEDANCE");
        public final static Property Timestamp = new Property(6, String.class, "timestamp", false, "TIMESTAMP");
        public final static Property Email = new Property(7, String.class, "email", false, "EMAIL");
        public final static Property ClaimKey = new Property(8, String.class, "claimKey", false, "CLAIM_KEY");
        public final static Property Uid = new Property(9, String.class, "uid", false, "UID");
        public final static Property HeartRate = new Property(10, int.class, "heartRate", false, "HEART_RATE");
        /**
         * infoId is the one UNIQUE column, so a plain insert of a second row with an existing
         * non-null infoId fails with a constraint error.
         */
        public final static Property InfoId = new Property(11, String.class, "infoId", false, "INFO_ID");
        public final static Property MemberId = new Property(12, String.class, "memberId", false, "MEMBER_ID");
        public final static Property IsTourist = new Property(13, int.class, "isTourist", false, "IS_TOURIST");
        public final static Property IsTorre = new Property(14, int.class, "isTorre", false, "IS_TORRE");
    };

    public WifiUnclaimDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. Because _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, a NULL id on insert makes SQLite pick a new value that is never reused.
        db.execSQL("CREATE TABLE " + constraint + "\"WIFI_UNCLAIM_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SN\" TEXT," + // 1: sn
                "\"MAC\" TEXT," + // 2: mac
                "\"WEIGHT\" REAL NOT NULL ," + // 3: weight
                "\"CHARGE\" REAL NOT NULL ," + // 4: charge
                "\"IMPEDANCE\" INTEGER NOT NULL ," + // 5: impedance
                "\"TIMESTAMP\" TEXT," + // 6: timestamp
                "\"EMAIL\" TEXT," + // 7: email
                "\"CLAIM_KEY\" TEXT," + // 8: claimKey
                "\"UID\" TEXT," + // 9: uid
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 10: heartRate
                "\"INFO_ID\" TEXT UNIQUE ," + // 11: infoId
                "\"MEMBER_ID\" TEXT," + // 12: memberId
                "\"IS_TOURIST\" INTEGER NOT NULL ," + // 13: isTourist
                "\"IS_TORRE\" INTEGER NOT NULL );"); // 14: isTorre
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WIFI_UNCLAIM_DATA\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, WifiUnclaimData entity) {
        // Statements are reused between entities, so the previous bindings are cleared first.
        // Otherwise a null field skipped below would keep the last entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, that is NULL, so AUTOINCREMENT assigns the key on insert; a
        // non-null id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(2, sn);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        // Positions 4 to 6 take primitives, which are bound without a null check.
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindDouble(5, entity.getCharge());
        stmt.bindLong(6, entity.getImpedance());
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(7, timestamp);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }
 
        String claimKey = entity.getClaimKey();
        if (claimKey != null) {
            stmt.bindString(9, claimKey);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
        // Position 11 is heartRate: ordinal 10 plus one.
        stmt.bindLong(11, entity.getHeartRate());
 
        String infoId = entity.getInfoId();
        if (infoId != null) {
            stmt.bindString(12, infoId);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(13, memberId);
        }
        stmt.bindLong(14, entity.getIsTourist());
        stmt.bindLong(15, entity.getIsTorre());
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, WifiUnclaimData entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(2, sn);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(3, mac);
        }
        stmt.bindDouble(4, entity.getWeight());
        stmt.bindDouble(5, entity.getCharge());
        stmt.bindLong(6, entity.getImpedance());
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(7, timestamp);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(8, email);
        }
 
        String claimKey = entity.getClaimKey();
        if (claimKey != null) {
            stmt.bindString(9, claimKey);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(10, uid);
        }
        stmt.bindLong(11, entity.getHeartRate());
 
        String infoId = entity.getInfoId();
        if (infoId != null) {
            stmt.bindString(12, infoId);
        }
 
        String memberId = entity.getMemberId();
        if (memberId != null) {
            stmt.bindString(13, memberId);
        }
        stmt.bindLong(14, entity.getIsTourist());
        stmt.bindLong(15, entity.getIsTorre());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, read as null when it is SQL NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WifiUnclaimData readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so they can follow other
        // columns. With offset 3, id comes from column 3 and isTorre from column 17.
        WifiUnclaimData entity = new WifiUnclaimData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // sn
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // mac
            cursor.getDouble(offset + 3), // weight
            cursor.getDouble(offset + 4), // charge
            cursor.getInt(offset + 5), // impedance
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // timestamp
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // email
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // claimKey
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // uid
            cursor.getInt(offset + 10), // heartRate
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // infoId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // memberId
            cursor.getInt(offset + 13), // isTourist
            cursor.getInt(offset + 14) // isTorre
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WifiUnclaimData entity, int offset) {
        // Refills an existing instance in place, using the same column order as the constructor
        // variant above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSn(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMac(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWeight(cursor.getDouble(offset + 3));
        entity.setCharge(cursor.getDouble(offset + 4));
        entity.setImpedance(cursor.getInt(offset + 5));
        entity.setTimestamp(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEmail(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setClaimKey(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setUid(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHeartRate(cursor.getInt(offset + 10));
        entity.setInfoId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMemberId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsTourist(cursor.getInt(offset + 13));
        entity.setIsTorre(cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(WifiUnclaimData entity, long rowId) {
        // In an INTEGER PRIMARY KEY table, SQLite's rowid is the _id value, so the returned row id
        // becomes the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WifiUnclaimData entity) {
        // Returns null both for a null entity and for an entity not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(WifiUnclaimData entity) {
        // Unlike getKey, this dereferences entity and so needs a non-null argument; false means
        // the entity has no id yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for this entity type.
        return true;
    }
    
}
