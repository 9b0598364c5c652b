/*
 * Maps BodyFat body-composition readings to rows of the BODY_FAT SQLite table for greenDAO's
 * AbstractDao, which calls the methods here when it inserts, loads, refreshes or updates rows.
 * Each of the 32 fields has one ordinal in Properties. That field sits at the same place in
 * createTable's column list, at statement slot ordinal + 1 in both bindValues methods and at
 * cursor column offset + ordinal in both readEntity methods, so an added, removed or reordered
 * field must be changed in all of these alike. The id and four text fields may be null; every
 * other field is a NOT NULL number. SQLite assigns the id on insert and updateKeyAfterInsert
 * copies it back.
 */
package com.dornenex.android.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dornenex.android.db.bean.BodyFat;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import unnamed.DaoSession;

public class BodyFatDao extends AbstractDao<BodyFat, Long> {

    /**
     * greenDAO's DaoConfig reads this field by reflection, so it must match the name quoted in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "BODY_FAT";

    /**
     * Each descriptor gives ordinal, Java type, field name, primary-key flag and column name;
     * primitive types match NOT NULL columns, while Long and String match the nullable ones.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uid = new Property(1, String.class, "uid", false, "UID");
        public final static Property InfoId = new Property(2, String.class, "infoId", false, "INFO_ID");
        public final static Property Fat = new Property(3, double.class, "fat", false, "FAT");
        public final static Property MuscleKg = new Property(4, double.class, "muscleKg", false, "MUSCLE_KG");
        public final static Property Visceralfat = new Property(5, double.class, "visceralfat", false, "VISCERALFAT");
        public final static Property Metabolize = new Property(6, int.class, "metabolize", false, "METABOLIZE");
        public final static Property Watercontent = new Property(7, double.class, "watercontent", false, "WATERCONTENT");
        public final static Property BoneKg = new Property(8, double.class, "boneKg", false, "BONE_KG");
        public final static Property Protein = new Property(9, double.class, "protein", false, "PROTEIN");
        public final static Property NofatWeightKg = new Property(10, double.class, "nofatWeightKg", false, "NOFAT_WEIGHT_KG");
        public final static Property ObsLevel = new Property(11, int.class, "obsLevel", false, "OBS_LEVEL");
        public final static Property SubFat = new Property(12, double.class, "subFat", false, "SUB_FAT");
        public final static Property BodyAge = new Property(13, int.class, "bodyAge", false, "BODY_AGE");
        public final static Property BodyScore = new Property(14, int.class, "bodyScore", false, "BODY_SCORE");
        public final static Property BodyType = new Property(15, int.class, "bodyType", false, "BODY_TYPE");
        public final static Property StandardWeightKg = new Property(16, double.class, "standardWeightKg", false, "STANDARD_WEIGHT_KG");
        public final static Property WeightKg = new Property(17, double.class, "weightKg", false, "WEIGHT_KG");
        public final static Property Sex = new Property(18, int.class, "sex", false, "SEX");
        public final static Property Height = new Property(19, double.class, "height", false, "HEIGHT");
        public final static Property Age = new Property(20, int.class, "age", false, "AGE");
        public final static Property Impedance = new Property(21, int.class, "impedance", false, "IMPEDANCE");
        public final static Property Flag = new Property(22, int.class, "flag", false, "FLAG");
        /**
         * timeStamp is the only long field besides the id, so it alone is bound and read as a
         * long; the other integer fields are int and read with getInt.
         */
        public final static Property TimeStamp = new Property(23, long.class, "timeStamp", false, "TIME_STAMP");
        public final static Property ScaleType = new Property(24, String.class, "scaleType", false, "SCALE_TYPE");
        public final static Property ScaleName = new Property(25, String.class, "scaleName", false, "SCALE_NAME");
        public final static Property Bmi = new Property(26, double.class, "bmi", false, "BMI");
        public final static Property MusclePercentage = new Property(27, double.class, "musclePercentage", false, "MUSCLE_PERCENTAGE");
        public final static Property StandTime = new Property(28, int.class, "standTime", false, "STAND_TIME");
        public final static Property HeartRate = new Property(29, int.class, "heartRate", false, "HEART_RATE");
        public final static Property DataType = new Property(30, int.class, "dataType", false, "DATA_TYPE");
        public final static Property AccuracyType = new Property(31, int.class, "accuracyType", false, "ACCURACY_TYPE");
    };


    public BodyFatDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }
    
    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing BODY_FAT table is kept as it is and will not gain
        // columns added to this statement later.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INFO_ID is UNIQUE: inserting a second row with the same non-null infoId fails with a
        // constraint error, while SQLite lets any number of rows leave it NULL. REAL columns hold
        // the double fields, and INTEGER columns hold the int and long ones.
        db.execSQL("CREATE TABLE " + constraint + "\"BODY_FAT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"UID\" TEXT," + // 1: uid
                "\"INFO_ID\" TEXT UNIQUE ," + // 2: infoId
                "\"FAT\" REAL NOT NULL ," + // 3: fat
                "\"MUSCLE_KG\" REAL NOT NULL ," + // 4: muscleKg
                "\"VISCERALFAT\" REAL NOT NULL ," + // 5: visceralfat
                "\"METABOLIZE\" INTEGER NOT NULL ," + // 6: metabolize
                "\"WATERCONTENT\" REAL NOT NULL ," + // 7: watercontent
                "\"BONE_KG\" REAL NOT NULL ," + // 8: boneKg
                "\"PROTEIN\" REAL NOT NULL ," + // 9: protein
                "\"NOFAT_WEIGHT_KG\" REAL NOT NULL ," + // 10: nofatWeightKg
                "\"OBS_LEVEL\" INTEGER NOT NULL ," + // 11: obsLevel
                "\"SUB_FAT\" REAL NOT NULL ," + // 12: subFat
                "\"BODY_AGE\" INTEGER NOT NULL ," + // 13: bodyAge
                "\"BODY_SCORE\" INTEGER NOT NULL ," + // 14: bodyScore
                "\"BODY_TYPE\" INTEGER NOT NULL ," + // 15: bodyType
                "\"STANDARD_WEIGHT_KG\" REAL NOT NULL ," + // 16: standardWeightKg
                "\"WEIGHT_KG\" REAL NOT NULL ," + // 17: weightKg
                "\"SEX\" INTEGER NOT NULL ," + // 18: sex
                "\"HEIGHT\" REAL NOT NULL ," + // 19: height
                "\"AGE\" INTEGER NOT NULL ," + // 20: age
                "\"IMPEDANCE\" INTEGER NOT NULL ," + // 21: impedance
                "\"FLAG\" INTEGER NOT NULL ," + // 22: flag
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 23: timeStamp
                "\"SCALE_TYPE\" TEXT," + // 24: scaleType
                "\"SCALE_NAME\" TEXT," + // 25: scaleName
                "\"BMI\" REAL NOT NULL ," + // 26: bmi
                "\"MUSCLE_PERCENTAGE\" REAL NOT NULL ," + // 27: musclePercentage
                "\"STAND_TIME\" INTEGER NOT NULL ," + // 28: standTime
                "\"HEART_RATE\" INTEGER NOT NULL ," + // 29: heartRate
                "\"DATA_TYPE\" INTEGER NOT NULL ," + // 30: dataType
                "\"ACCURACY_TYPE\" INTEGER NOT NULL );"); // 31: accuracyType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite reports an error if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BODY_FAT\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, BodyFat entity) {
        // greenDAO reuses prepared statements, so clearing makes every nullable value skipped
        // below bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL so AUTOINCREMENT picks the key; a set id is written as that
        // exact key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // uid and infoId are optional text; when either is null, its slot (2 or 3) stays NULL,
        // which also keeps infoId out of the UNIQUE check.
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String infoId = entity.getInfoId();
        if (infoId != null) {
            stmt.bindString(3, infoId);
        }
        // Binding is 1-based, so each slot is ordinal + 1: fat has ordinal 3 and goes to slot 4.
        // int fields are widened by bindLong.
        stmt.bindDouble(4, entity.getFat());
        stmt.bindDouble(5, entity.getMuscleKg());
        stmt.bindDouble(6, entity.getVisceralfat());
        stmt.bindLong(7, entity.getMetabolize());
        stmt.bindDouble(8, entity.getWatercontent());
        stmt.bindDouble(9, entity.getBoneKg());
        stmt.bindDouble(10, entity.getProtein());
        stmt.bindDouble(11, entity.getNofatWeightKg());
        stmt.bindLong(12, entity.getObsLevel());
        stmt.bindDouble(13, entity.getSubFat());
        stmt.bindLong(14, entity.getBodyAge());
        stmt.bindLong(15, entity.getBodyScore());
        stmt.bindLong(16, entity.getBodyType());
        stmt.bindDouble(17, entity.getStandardWeightKg());
        stmt.bindDouble(18, entity.getWeightKg());
        stmt.bindLong(19, entity.getSex());
        stmt.bindDouble(20, entity.getHeight());
        stmt.bindLong(21, entity.getAge());
        stmt.bindLong(22, entity.getImpedance());
        stmt.bindLong(23, entity.getFlag());
        // timeStamp, ordinal 23, goes to slot 24.
        stmt.bindLong(24, entity.getTimeStamp());
 
        // scaleType and scaleName, ordinals 24 and 25, follow the same null rule as uid, using
        // slots 25 and 26.
        String scaleType = entity.getScaleType();
        if (scaleType != null) {
            stmt.bindString(25, scaleType);
        }
 
        String scaleName = entity.getScaleName();
        if (scaleName != null) {
            stmt.bindString(26, scaleName);
        }
        stmt.bindDouble(27, entity.getBmi());
        stmt.bindDouble(28, entity.getMusclePercentage());
        stmt.bindLong(29, entity.getStandTime());
        stmt.bindLong(30, entity.getHeartRate());
        stmt.bindLong(31, entity.getDataType());
        // accuracyType, ordinal 31, fills the last slot, 32, matching the table's 32 columns.
        stmt.bindLong(32, entity.getAccuracyType());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, BodyFat entity) {
        // Binds exactly as the DatabaseStatement version above, but on Android's SQLiteStatement;
        // greenDAO may call either, so both must keep the same slots and null handling.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String uid = entity.getUid();
        if (uid != null) {
            stmt.bindString(2, uid);
        }
 
        String infoId = entity.getInfoId();
        if (infoId != null) {
            stmt.bindString(3, infoId);
        }
        stmt.bindDouble(4, entity.getFat());
        stmt.bindDouble(5, entity.getMuscleKg());
        stmt.bindDouble(6, entity.getVisceralfat());
        stmt.bindLong(7, entity.getMetabolize());
        stmt.bindDouble(8, entity.getWatercontent());
        stmt.bindDouble(9, entity.getBoneKg());
        stmt.bindDouble(10, entity.getProtein());
        stmt.bindDouble(11, entity.getNofatWeightKg());
        stmt.bindLong(12, entity.getObsLevel());
        stmt.bindDouble(13, entity.getSubFat());
        stmt.bindLong(14, entity.getBodyAge());
        stmt.bindLong(15, entity.getBodyScore());
        stmt.bindLong(16, entity.getBodyType());
        stmt.bindDouble(17, entity.getStandardWeightKg());
        stmt.bindDouble(18, entity.getWeightKg());
        stmt.bindLong(19, entity.getSex());
        stmt.bindDouble(20, entity.getHeight());
        stmt.bindLong(21, entity.getAge());
        stmt.bindLong(22, entity.getImpedance());
        stmt.bindLong(23, entity.getFlag());
        stmt.bindLong(24, entity.getTimeStamp());
 
        String scaleType = entity.getScaleType();
        if (scaleType != null) {
            stmt.bindString(25, scaleType);
        }
 
        String scaleName = entity.getScaleName();
        if (scaleName != null) {
            stmt.bindString(26, scaleName);
        }
        stmt.bindDouble(27, entity.getBmi());
        stmt.bindDouble(28, entity.getMusclePercentage());
        stmt.bindLong(29, entity.getStandTime());
        stmt.bindLong(30, entity.getHeartRate());
        stmt.bindLong(31, entity.getDataType());
        stmt.bindLong(32, entity.getAccuracyType());
    }

    /**
     * The key column sits at offset because the entity's columns may start after other columns in
     * a joined cursor; a NULL _id yields a null key.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public BodyFat readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order; with offset 4, for instance, fat comes from
        // column 7 and scaleType from column 28. Only the id and the four text columns are checked
        // with isNull, since the rest are NOT NULL.
        BodyFat entity = new BodyFat(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // uid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // infoId
            cursor.getDouble(offset + 3), // fat
            cursor.getDouble(offset + 4), // muscleKg
            cursor.getDouble(offset + 5), // visceralfat
            cursor.getInt(offset + 6), // metabolize
            cursor.getDouble(offset + 7), // watercontent
            cursor.getDouble(offset + 8), // boneKg
            cursor.getDouble(offset + 9), // protein
            cursor.getDouble(offset + 10), // nofatWeightKg
            cursor.getInt(offset + 11), // obsLevel
            cursor.getDouble(offset + 12), // subFat
            cursor.getInt(offset + 13), // bodyAge
            cursor.getInt(offset + 14), // bodyScore
            cursor.getInt(offset + 15), // bodyType
            cursor.getDouble(offset + 16), // standardWeightKg
            cursor.getDouble(offset + 17), // weightKg
            cursor.getInt(offset + 18), // sex
            cursor.getDouble(offset + 19), // height
            cursor.getInt(offset + 20), // age
            cursor.getInt(offset + 21), // impedance
            cursor.getInt(offset + 22), // flag
            cursor.getLong(offset + 23), // timeStamp
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // scaleType
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // scaleName
            cursor.getDouble(offset + 26), // bmi
            cursor.getDouble(offset + 27), // musclePercentage
            cursor.getInt(offset + 28), // standTime
            cursor.getInt(offset + 29), // heartRate
            cursor.getInt(offset + 30), // dataType
            cursor.getInt(offset + 31) // accuracyType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BodyFat entity, int offset) {
        // Refreshes an existing instance in place from the same column positions as the
        // constructor path, overwriting every field including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUid(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInfoId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFat(cursor.getDouble(offset + 3));
        entity.setMuscleKg(cursor.getDouble(offset + 4));
        entity.setVisceralfat(cursor.getDouble(offset + 5));
        entity.setMetabolize(cursor.getInt(offset + 6));
        entity.setWatercontent(cursor.getDouble(offset + 7));
        entity.setBoneKg(cursor.getDouble(offset + 8));
        entity.setProtein(cursor.getDouble(offset + 9));
        entity.setNofatWeightKg(cursor.getDouble(offset + 10));
        entity.setObsLevel(cursor.getInt(offset + 11));
        entity.setSubFat(cursor.getDouble(offset + 12));
        entity.setBodyAge(cursor.getInt(offset + 13));
        entity.setBodyScore(cursor.getInt(offset + 14));
        entity.setBodyType(cursor.getInt(offset + 15));
        entity.setStandardWeightKg(cursor.getDouble(offset + 16));
        entity.setWeightKg(cursor.getDouble(offset + 17));
        entity.setSex(cursor.getInt(offset + 18));
        entity.setHeight(cursor.getDouble(offset + 19));
        entity.setAge(cursor.getInt(offset + 20));
        entity.setImpedance(cursor.getInt(offset + 21));
        entity.setFlag(cursor.getInt(offset + 22));
        entity.setTimeStamp(cursor.getLong(offset + 23));
        entity.setScaleType(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setScaleName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setBmi(cursor.getDouble(offset + 26));
        entity.setMusclePercentage(cursor.getDouble(offset + 27));
        entity.setStandTime(cursor.getInt(offset + 28));
        entity.setHeartRate(cursor.getInt(offset + 29));
        entity.setDataType(cursor.getInt(offset + 30));
        entity.setAccuracyType(cursor.getInt(offset + 31));
     }
    
    @Override
    public final Long updateKeyAfterInsert(BodyFat entity, long rowId) {
        // The rowid SQLite returns for the insert is the _id value because _id is an INTEGER
        // PRIMARY KEY; storing it lets later updates and deletes locate the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(BodyFat entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BodyFat entity) {
        // Unlike getKey, this needs a non-null entity; false means no id has been set, as before
        // insert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
}
