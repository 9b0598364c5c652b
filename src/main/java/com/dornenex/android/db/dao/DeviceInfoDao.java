/*
 * greenDAO mapping between DeviceInfo and its 21-column table, so device records persist and can
 * be queried by property. Writes go through bindValues, which binds each field at its ordinal plus
 * one. Reads go through readEntity, which builds or refills a DeviceInfo from consecutive cursor
 * offsets. AbstractDao drives both and uses updateKeyAfterInsert, getKey and hasKey to track the
 * autoincrement _id. The column order is repeated by hand in Properties, createTable, both
 * bindValues overloads and both readEntity methods, so adding or moving a column means editing all
 * six places in step.
 */
package com.dornenex.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dornenex.android.db.bean.DeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

/**
 * DAO that maps DeviceInfo to the DEVICE_INFO table, keyed by the Long row id.
 */
public class DeviceInfoDao extends AbstractDao<DeviceInfo, Long> {

    /**
     * createTable and dropTable spell DEVICE_INFO out again rather than reading this constant, so
     * all three must agree.
     */
    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Each ordinal is the column's position in createTable and its cursor offset in readEntity;
     * the bind index is the ordinal plus one.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * Id is the only key column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * These constants are what QueryBuilder conditions use; for example, Address.eq(...)
         * builds a WHERE on the ADDRESS column.
         */
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Address = new Property(2, String.class, "address", false, "ADDRESS");
        public final static Property Email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property ScaleType = new Property(5, String.class, "scaleType", false, "SCALE_TYPE");
        public final static Property Sn = new Property(6, String.class, "sn", false, "SN");
        public final static Property Ssid = new Property(7, String.class, "ssid", false, "SSID");
        /**
         * Ordinals 8 to 17 are the int fields; their int.class type matches the NOT NULL INTEGER
         * columns.
         */
        public final static Property Flag = new Property(8, int.class, "flag", false, "FLAG");
        public final static Property DeviceType = new Property(9, int.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property ProtocolType = new Property(10, int.class, "protocolType", false, "PROTOCOL_TYPE");
        public final static Property AccuracyType = new Property(11, int.class, "accuracyType", false, "ACCURACY_TYPE");
        public final static Property CalcuteType = new Property(12, int.class, "calcuteType", false, "CALCUTE_TYPE");
        public final static Property ConnectType = new Property(13, int.class, "connectType", false, "CONNECT_TYPE");
        public final static Property FuncType = new Property(14, int.class, "funcType", false, "FUNC_TYPE");
        public final static Property UnitType = new Property(15, int.class, "unitType", false, "UNIT_TYPE");
        public final static Property Power = new Property(16, int.class, "power", false, "POWER");
        public final static Property PowerType = new Property(17, int.class, "powerType", false, "POWER_TYPE");
        public final static Property FirmwareVersion = new Property(18, String.class, "firmwareVersion", false, "FIRMWARE_VERSION");
        public final static Property SerialNumber = new Property(19, String.class, "serialNumber", false, "SERIAL_NUMBER");
        /**
         * Ordinal 20 is the last, so the table has 21 columns and the highest bind index is 21.
         */
        public final static Property ModelNumber = new Property(20, String.class, "modelNumber", false, "MODEL_NUMBER");
    };


    /**
     * Hands config and daoSession to AbstractDao unchanged; no further set-up is done here.
     */
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if DEVICE_INFO already
        // exists; passing true adds IF NOT EXISTS.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column types follow the Java types: each String becomes nullable TEXT, each int becomes
        // INTEGER NOT NULL, and the Long id becomes an autoincrement primary key.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ADDRESS\" TEXT," + // 2: address
                "\"EMAIL\" TEXT," + // 3: email
                "\"CREATE_TIME\" TEXT," + // 4: createTime
                "\"SCALE_TYPE\" TEXT," + // 5: scaleType
                "\"SN\" TEXT," + // 6: sn
                "\"SSID\" TEXT," + // 7: ssid
                "\"FLAG\" INTEGER NOT NULL ," + // 8: flag
                "\"DEVICE_TYPE\" INTEGER NOT NULL ," + // 9: deviceType
                "\"PROTOCOL_TYPE\" INTEGER NOT NULL ," + // 10: protocolType
                "\"ACCURACY_TYPE\" INTEGER NOT NULL ," + // 11: accuracyType
                "\"CALCUTE_TYPE\" INTEGER NOT NULL ," + // 12: calcuteType
                "\"CONNECT_TYPE\" INTEGER NOT NULL ," + // 13: connectType
                "\"FUNC_TYPE\" INTEGER NOT NULL ," + // 14: funcType
                "\"UNIT_TYPE\" INTEGER NOT NULL ," + // 15: unitType
                "\"POWER\" INTEGER NOT NULL ," + // 16: power
                "\"POWER_TYPE\" INTEGER NOT NULL ," + // 17: powerType
                "\"FIRMWARE_VERSION\" TEXT," + // 18: firmwareVersion
                "\"SERIAL_NUMBER\" TEXT," + // 19: serialNumber
                "\"MODEL_NUMBER\" TEXT);"); // 20: modelNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes the table together with every stored device. With ifExists false the call fails
        // if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        // Bindings are cleared first because null Strings are skipped rather than bound. Without
        // the clear, a value left from a previously bound row would be written in their place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // The id is null for a new device, so _id is written as NULL and SQLite picks the key; a
        // non-null id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        // Each String column follows the same pattern: bind it when present, leave it NULL when
        // absent. name goes to index 2 because its ordinal is 1.
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String scaleType = entity.getScaleType();
        if (scaleType != null) {
            stmt.bindString(6, scaleType);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(7, sn);
        }
 
        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(8, ssid);
        }
        // The ten int fields go to indices 9 through 18 with no null check, since primitives
        // cannot be null; a power of -1 is stored as -1.
        stmt.bindLong(9, entity.getFlag());
        stmt.bindLong(10, entity.getDeviceType());
        stmt.bindLong(11, entity.getProtocolType());
        stmt.bindLong(12, entity.getAccuracyType());
        stmt.bindLong(13, entity.getCalcuteType());
        stmt.bindLong(14, entity.getConnectType());
        stmt.bindLong(15, entity.getFuncType());
        stmt.bindLong(16, entity.getUnitType());
        stmt.bindLong(17, entity.getPower());
        stmt.bindLong(18, entity.getPowerType());
 
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(19, firmwareVersion);
        }
 
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(20, serialNumber);
        }
 
        String modelNumber = entity.getModelNumber();
        if (modelNumber != null) {
            // Index 21 is MODEL_NUMBER at ordinal 20, the final parameter.
            stmt.bindString(21, modelNumber);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        // Same indices as the DatabaseStatement overload, here for Android's SQLiteStatement; both
        // overloads must be changed together.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(3, address);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(4, email);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String scaleType = entity.getScaleType();
        if (scaleType != null) {
            stmt.bindString(6, scaleType);
        }
 
        String sn = entity.getSn();
        if (sn != null) {
            stmt.bindString(7, sn);
        }
 
        String ssid = entity.getSsid();
        if (ssid != null) {
            stmt.bindString(8, ssid);
        }
        stmt.bindLong(9, entity.getFlag());
        stmt.bindLong(10, entity.getDeviceType());
        stmt.bindLong(11, entity.getProtocolType());
        stmt.bindLong(12, entity.getAccuracyType());
        stmt.bindLong(13, entity.getCalcuteType());
        stmt.bindLong(14, entity.getConnectType());
        stmt.bindLong(15, entity.getFuncType());
        stmt.bindLong(16, entity.getUnitType());
        stmt.bindLong(17, entity.getPower());
        stmt.bindLong(18, entity.getPowerType());
 
        String firmwareVersion = entity.getFirmwareVersion();
        if (firmwareVersion != null) {
            stmt.bindString(19, firmwareVersion);
        }
 
        String serialNumber = entity.getSerialNumber();
        if (serialNumber != null) {
            stmt.bindString(20, serialNumber);
        }
 
        String modelNumber = entity.getModelNumber();
        if (modelNumber != null) {
            stmt.bindString(21, modelNumber);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only _id. The offset lets this entity's columns start partway into a wider cursor
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // Builds the object through the 21-argument constructor, whose parameter order must equal
        // the column order. For example, offset 2 feeds address and offset 16 feeds power.
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // address
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // email
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // scaleType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sn
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ssid
            cursor.getInt(offset + 8), // flag
            cursor.getInt(offset + 9), // deviceType
            cursor.getInt(offset + 10), // protocolType
            cursor.getInt(offset + 11), // accuracyType
            cursor.getInt(offset + 12), // calcuteType
            cursor.getInt(offset + 13), // connectType
            cursor.getInt(offset + 14), // funcType
            cursor.getInt(offset + 15), // unitType
            cursor.getInt(offset + 16), // power
            cursor.getInt(offset + 17), // powerType
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // firmwareVersion
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // serialNumber
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20) // modelNumber
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        // Overwrites every field of an existing DeviceInfo from the row, including id, so the
        // object matches the stored row after the call.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAddress(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setEmail(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setScaleType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSn(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSsid(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // getInt reads NOT NULL columns, so the int fields need no isNull check.
        entity.setFlag(cursor.getInt(offset + 8));
        entity.setDeviceType(cursor.getInt(offset + 9));
        entity.setProtocolType(cursor.getInt(offset + 10));
        entity.setAccuracyType(cursor.getInt(offset + 11));
        entity.setCalcuteType(cursor.getInt(offset + 12));
        entity.setConnectType(cursor.getInt(offset + 13));
        entity.setFuncType(cursor.getInt(offset + 14));
        entity.setUnitType(cursor.getInt(offset + 15));
        entity.setPower(cursor.getInt(offset + 16));
        entity.setPowerType(cursor.getInt(offset + 17));
        entity.setFirmwareVersion(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSerialNumber(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setModelNumber(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
     }
    
    @Override
    public final Long updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        // Stores the generated row id on the entity. Without it the object would keep a null id,
        // and hasKey would go on reporting it as unsaved.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DeviceInfo entity) {
        // Returns null for a null entity as well as for one that has not been saved yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DeviceInfo entity) {
        // Requires a non-null entity; the result decides between insert and update in save.
        return entity.getId() != null;
    }

    @Override    
    public final boolean isEntityUpdateable() {
        // Updates are allowed and are matched on the _id primary key.
        return true;
    }
    
}
