/*
 * Converts between DrinkEntity objects and rows of a six-column SQLite table for greenDAO.
 * createTable lays out the columns in the order of the Properties ordinals. The two bindValues
 * overloads write an entity into a statement, and the readEntity methods read a row back from a
 * cursor at a given offset. The Long key is the autoincrement row id: it is null on a new entity,
 * is filled in by updateKeyAfterInsert, and is then read by getKey and hasKey.
 */
package com.dornenex.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dornenex.android.db.bean.DrinkEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO that maps DrinkEntity to the DRINK_ENTITY table, keyed by the Long row id.
 */
public class DrinkEntityDao extends AbstractDao<DrinkEntity, Long> {

    public static final String TABLENAME = "DRINK_ENTITY";

    /**
     * Each ordinal is the column's position in createTable and its cursor offset in readEntity;
     * the bind index is the ordinal plus one.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key (true), so key lookups go through
         * DRINK_ID.
         */
        public final static Property DrinkId = new Property(0, Long.class, "drinkId", true, "DRINK_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property CupNum = new Property(2, int.class, "cupNum", false, "CUP_NUM");
        public final static Property DrinkTime = new Property(3, String.class, "drinkTime", false, "DRINK_TIME");
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property Flag = new Property(5, int.class, "flag", false, "FLAG");
    };


    public DrinkEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DRINK_ENTITY\" (" + //
                "\"DRINK_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: drinkId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"CUP_NUM\" INTEGER NOT NULL ," + // 2: cupNum
                "\"DRINK_TIME\" TEXT," + // 3: drinkTime
                "\"UPDATE_TIME\" INTEGER NOT NULL ," + // 4: updateTime
                "\"FLAG\" INTEGER NOT NULL );"); // 5: flag
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRINK_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DrinkEntity entity) {
        // The statement is reused from one entity to the next, so old bindings are cleared first;
        // otherwise a null field would keep the previous entity's value instead of SQL NULL.
        stmt.clearBindings();
 
        Long drinkId = entity.getDrinkId();
        // A null drinkId leaves index 1 unbound (NULL), so on insert SQLite assigns the next row
        // id to the INTEGER PRIMARY KEY column.
        if (drinkId != null) {
            stmt.bindLong(1, drinkId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        // Primitive fields cannot be null, so they are bound unconditionally, matching the NOT
        // NULL columns.
        stmt.bindLong(3, entity.getCupNum());
 
        String drinkTime = entity.getDrinkTime();
        if (drinkTime != null) {
            stmt.bindString(4, drinkTime);
        }
        stmt.bindLong(5, entity.getUpdateTime());
        stmt.bindLong(6, entity.getFlag());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DrinkEntity entity) {
        // Binds the same values as the DatabaseStatement overload, but for Android's
        // SQLiteStatement; any column change must be made in both.
        stmt.clearBindings();
 
        Long drinkId = entity.getDrinkId();
        if (drinkId != null) {
            stmt.bindLong(1, drinkId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
        stmt.bindLong(3, entity.getCupNum());
 
        String drinkTime = entity.getDrinkTime();
        if (drinkTime != null) {
            stmt.bindString(4, drinkTime);
        }
        stmt.bindLong(5, entity.getUpdateTime());
        stmt.bindLong(6, entity.getFlag());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor. The isNull check keeps
        // a NULL id as null, where getLong alone would return 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DrinkEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns are checked with isNull, and NOT NULL columns are read directly. With
        // offset 0, the row (7, NULL, 2, NULL, 1000, 0) gives drinkId 7, userId null, cupNum 2,
        // drinkTime null, updateTime 1000 and flag 0.
        DrinkEntity entity = new DrinkEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // drinkId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.getInt(offset + 2), // cupNum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // drinkTime
            cursor.getLong(offset + 4), // updateTime
            cursor.getInt(offset + 5) // flag
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DrinkEntity entity, int offset) {
        entity.setDrinkId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCupNum(cursor.getInt(offset + 2));
        entity.setDrinkTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
        entity.setFlag(cursor.getInt(offset + 5));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DrinkEntity entity, long rowId) {
        // Writes the new row id back into the entity, so after an insert getKey returns it and
        // hasKey is true.
        entity.setDrinkId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DrinkEntity entity) {
        if(entity != null) {
            return entity.getDrinkId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DrinkEntity entity) {
        // greenDAO's save uses this to choose update when a key is present and insert when it is
        // null.
        return entity.getDrinkId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
