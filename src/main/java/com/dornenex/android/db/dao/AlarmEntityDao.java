/*
 * Maps AlarmEntity objects to rows of the ALARM_ENTITY SQLite table for greenDAO's AbstractDao,
 * which calls the methods here when it inserts, loads, refreshes or updates rows. Properties fixes
 * each field's column ordinal. createTable lays the columns out in that order, bindValues writes
 * them to statement slots ordinal + 1, and both readEntity methods read them from cursor column
 * offset + ordinal, so all of these must change together. The long id is the key: it stays null
 * until insert, when SQLite assigns it and updateKeyAfterInsert copies it back into the entity.
 */
package com.dornenex.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dornenex.android.db.bean.AlarmEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

public class AlarmEntityDao extends AbstractDao<AlarmEntity, Long> {

    public static final String TABLENAME = "ALARM_ENTITY";

    public static class Properties {
        /**
         * The first argument is the ordinal, which is the column's position in createTable and in
         * the cursor; true marks id as the primary key, stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TimeStamp = new Property(1, long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property Flag = new Property(2, int.class, "flag", false, "FLAG");
        public final static Property RequestCode = new Property(3, int.class, "requestCode", false, "REQUEST_CODE");
    };


    public AlarmEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left unchanged, so columns added to this
        // statement later would not appear in it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 1: timeStamp
                "\"FLAG\" INTEGER NOT NULL ," + // 2: flag
                "\"REQUEST_CODE\" INTEGER NOT NULL );"); // 3: requestCode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, AlarmEntity entity) {
        // greenDAO reuses prepared statements, so clearing is what turns a null id into a NULL
        // slot 1 instead of the previous entity's id, letting AUTOINCREMENT assign a new key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // flag and requestCode are ints widened to long for binding; all three columns are NOT
        // NULL INTEGER.
        stmt.bindLong(2, entity.getTimeStamp());
        stmt.bindLong(3, entity.getFlag());
        stmt.bindLong(4, entity.getRequestCode());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, AlarmEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getTimeStamp());
        stmt.bindLong(3, entity.getFlag());
        stmt.bindLong(4, entity.getRequestCode());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AlarmEntity readEntity(Cursor cursor, int offset) {
        AlarmEntity entity = new AlarmEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // timeStamp
            cursor.getInt(offset + 2), // flag
            cursor.getInt(offset + 3) // requestCode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AlarmEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTimeStamp(cursor.getLong(offset + 1));
        entity.setFlag(cursor.getInt(offset + 2));
        entity.setRequestCode(cursor.getInt(offset + 3));
     }
    
    @Override
    public final Long updateKeyAfterInsert(AlarmEntity entity, long rowId) {
        // rowId is the value SQLite returned for the insert, which equals _id because _id is an
        // INTEGER PRIMARY KEY; storing it lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AlarmEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AlarmEntity entity) {
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
