/*
 * Static helpers read and write body-composition records in the BODY_FAT table through greenDAO's
 * BodyFatDao, mostly scoped to one user id. Most list queries filter on uid, on sex values
 * "0"/"1", on data type "1" and on the flag value -1 that markDeleted writes, then re-sort the
 * result by time stamp in Java. Writes go through saveIfNew/saveAllIfNew, which skip known
 * infoIds; updateBodyFat, which maps an infoId to the stored primary key; markDeleted, which
 * soft-deletes; or hard deletes. Chart data comes either from raw SQL that averages per day, week,
 * month or year (loadAverages, loadAggregatedRows), or from a time window (queryByTimeType to
 * queryBetween), with queryByType choosing between them. The only shared state is the static dao
 * and the filterEnabled switch, and the closing block is aliases that delegate to the helpers.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.Boundary;
import com.dornenex.android.db.dao.BodyFatDao;
import com.dornenex.android.db.service.BoundaryService;
import com.dornenex.android.db.vo.BoundaryStyleItemVo;

import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Every member is static, so the class holds no per-instance state and is used only through its
 * static methods.
 */
public abstract class BodyFatDao2 {
    /**
     * Resolved once, when the class is first loaded, from DatabaseHolder's session, so the holder
     * must be ready before any method here runs. Most methods test this field and return null, 0,
     * false or an empty list when it is null. findFirstBodyFat and
     * findFirstBodyFatIncludingDeleted don't test it; their catch blocks turn the resulting
     * exception into null.
     */
    public static BodyFatDao dao = DatabaseHolder.getInstance().getDaoSession().getBodyFatDao();

    /**
     * Mutable global switch that is read on every call to the findFirstBodyFat variants. When true
     * they also drop data type "1" and weight "0" rows, and when false they keep them.
     */
    public static boolean filterEnabled = true;

    /**
     * Self-join that pairs each row r1 with every later row r2 of the same uid, keeps one row per
     * r1 time stamp, and takes the newest r1 that still has a later partner. When the two newest
     * rows are unflagged and have distinct time stamps, that r1 is the second-newest row and r2
     * the newest. For example, 71.0 kg followed by 70.5 kg gives -0.5.
     */
    public static double getLatestWeightMinus(String userid) {
        StringBuilder sql = new StringBuilder()
                .append(" SELECT ")
                .append(" (r2." + BodyFatDao.Properties.WeightKg.columnName + " - r1." + BodyFatDao.Properties.WeightKg.columnName + " ) as minus")
                .append(" FROM ")
                .append("( SELECT * FROM BODY_FAT ORDER BY TIME_STAMP DESC ) r1 ")
                .append(" LEFT OUTER JOIN BODY_FAT r2 ON r2.TIME_STAMP > r1.TIME_STAMP AND r1.uid = r2.uid ")
                .append(" WHERE r2.uid = ? ")
                .append(" AND r2.flag != -1 ")
                .append(" AND r1.flag != -1 ")
                .append(" GROUP BY r1.TIME_STAMP ")
                .append(" ORDER BY r1.TIME_STAMP DESC LIMIT 1");
        // Stays 0.0 when there is no DAO, no pair, a NULL difference, or the query throws, so
        // callers can't tell "no change" apart from "no data".
        double minus = 0.0D;
        if (dao != null)
            try {
                Cursor cursor = dao.getDatabase().rawQuery(sql.toString(), new String[]{userid});
                try {
                    // The WHERE on r2 removes rows that have no later partner, so a user with
                    // fewer than two usable rows gets no row at all and the method returns 0.0.
                    if (cursor.moveToFirst() && !cursor.isNull(0))
                        minus = cursor.getDouble(0);
                } finally {
                    // The finally block closes the cursor even when reading throws. Any exception
                    // then reaches the outer catch, which prints it.
                    if (cursor != null)
                        cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        return minus;
    }

    /**
     * Returns null when there is no DAO or no match. unique() throws when more than one row
     * carries the infoId, and the catch turns that case into null as well.
     */
    public static BodyFat findByInfoId(String infoId) {
        try {
            if (dao != null)
                return
                        dao.queryBuilder()
                                .where(BodyFatDao.Properties.InfoId.eq(infoId), new org.greenrobot.greendao.query.WhereCondition[0])
                                .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Builds a map of measure differences between the user's newest record and the one before it,
     * keyed by fixed integer slots. Only the two newest rows of the user enter as r1. The newest
     * has no later row, so it falls out at the WHERE, which leaves the second-newest paired with
     * the newest.
     */
    public static Map getChartDiffMap(String userid) {
        StringBuilder logBuilder1 = new StringBuilder();
        logBuilder1.append(System.currentTimeMillis());
        logBuilder1.append("");
        Map<Object, Object> map = new HashMap<>();
        StringBuilder sql = new StringBuilder()
                .append(" SELECT ")
                .append(" (r2.WEIGHT_KG - r1.WEIGHT_KG ) as WEIGHT_KG ")
                .append(" ,(r2.BMI - r1.BMI ) as BMI ")
                .append(" ,(r2.HEART_RATE - r1.HEART_RATE ) as HEART_RATE ")
                .append(" ,(r2.FAT - r1.FAT ) as FAT ")
                .append(" ,r1.FAT as FAT1 ")
                .append(" ,r2.BMI as BMI2 ")
                .append(" ,(r2.MUSCLE_KG - r1.MUSCLE_KG ) as MUSCLE_KG ")
                .append(" ,(r2.WATERCONTENT - r1.WATERCONTENT ) as WATERCONTENT ")
                .append(" ,(r2.VISCERALFAT - r1.VISCERALFAT ) as VISCERALFAT ")
                .append(" ,(r2.BONE_KG - r1.BONE_KG ) as BONE_KG ")
                .append(" ,(r2.METABOLIZE - r1.METABOLIZE ) as METABOLIZE ")
                .append(" ,(r2.PROTEIN - r1.PROTEIN ) as PROTEIN ")
                .append(" ,(r2.SUB_FAT - r1.SUB_FAT ) as SUB_FAT ")
                .append(" ,(r2.BODY_SCORE - r1.BODY_SCORE ) as BODY_SCORE ")
                .append(" ,(r2.NOFAT_WEIGHT_KG - r1.NOFAT_WEIGHT_KG ) as NOFAT_WEIGHT_KG ")
                .append(" ,(r2.BODY_AGE - r1.BODY_AGE ) as BODY_AGE ")
                .append(" ,(r2.OBS_LEVEL - r1.OBS_LEVEL ) as OBS_LEVEL ")
                .append(" ,(r2.STANDARD_WEIGHT_KG - r1.STANDARD_WEIGHT_KG ) as STANDARD_WEIGHT_KG ")
                .append(" FROM ")
                .append("( SELECT * FROM BODY_FAT WHERE uid = ? ORDER BY TIME_STAMP DESC LIMIT 2 ) r1 ")
                .append(" LEFT OUTER JOIN BODY_FAT r2 ON r2.TIME_STAMP > r1.TIME_STAMP AND r1.uid = r2.uid ")
                .append(" WHERE ")
                .append(" r2.flag != -1 ")
                .append(" AND r1.flag != -1 ")
                .append(" GROUP BY r1.TIME_STAMP ")
                .append(" ORDER BY r1.TIME_STAMP DESC");
        // The DAO is only checked here. The query itself runs on the database from
        // DatabaseHolder.getSession().
        if (dao != null)
            try {
                Cursor cursor = DatabaseHolder.getSession().getDatabase().rawQuery(sql.toString(), new String[]{userid});
                try {
                    // With fewer than two rows, or when either row carries flag -1, no row comes
                    // back and the map is returned empty.
                    if (cursor.moveToFirst()) {
                        double fat1 = cursor.getDouble(cursor.getColumnIndex("FAT1"));
                        map.put(Integer.valueOf(0), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("WEIGHT_KG"))));
                        map.put(Integer.valueOf(1), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("BMI"))));
                        map.put(Integer.valueOf(2), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("FAT"))));
                        map.put(Integer.valueOf(3), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("MUSCLE_KG"))));
                        map.put(Integer.valueOf(4), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("WATERCONTENT"))));
                        map.put(Integer.valueOf(5), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("VISCERALFAT"))));
                        map.put(Integer.valueOf(6), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("BONE_KG"))));
                        map.put(Integer.valueOf(7), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("METABOLIZE"))));
                        map.put(Integer.valueOf(8), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("PROTEIN"))));
                        // When the older record's FAT is 0, slot 9 holds the newest record's own
                        // BMI instead of a difference. For example, FAT1 = 0 and BMI2 = 22.4 gives
                        // 22.4. With FAT1 = 18, BMI 22.0 and then 22.4, it gives the same 0.4
                        // difference as slot 1.
                        if (fat1 == 0.0D) {
                            map.put(Integer.valueOf(9), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("BMI2"))));
                        } else {
                            map.put(Integer.valueOf(9), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("BMI"))));
                        }
                        map.put(Integer.valueOf(10), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("SUB_FAT"))));
                        map.put(Integer.valueOf(11), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("BODY_AGE"))));
                        map.put(Integer.valueOf(12), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("BODY_SCORE"))));
                        map.put(Integer.valueOf(13), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("NOFAT_WEIGHT_KG"))));
                        // Slots 14 and 16 are never filled, so a lookup of those keys gets null.
                        map.put(Integer.valueOf(15), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("STANDARD_WEIGHT_KG"))));
                        map.put(Integer.valueOf(17), Double.valueOf(cursor.getDouble(cursor.getColumnIndex("HEART_RATE"))));
                    }
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        logBuilder1 = new StringBuilder();
        logBuilder1.append(System.currentTimeMillis());
        logBuilder1.append("");
        return map;
    }

    /**
     * Returns the weight of the newest record with sex "0"/"1" and a data type other than "1". It
     * does not look at the flag, so a row marked -1 can be the answer. It returns 0.0 when there
     * is no DAO or no match.
     */
    public static double getLatestWeight(String userid) {
        if (dao != null) {
            BodyFat fat;
            if (dao == null) {
                double latestWeight = Double.parseDouble(null);
                return latestWeight;
            }
            List<BodyFat> list = dao.queryBuilder().where(BodyFatDao.Properties.Uid.eq(userid), BodyFatDao.Properties.Sex.in(new Object[] { "0", "1" }), BodyFatDao.Properties.DataType.notIn(new Object[] { "1" })).list();
            if (list == null || list.isEmpty())
                return 0.0D;
            // The query has no ORDER BY, so the in-memory sort is what makes index 0 the newest
            // record.
            sortDescending(list);
            fat = (BodyFat)list.get(0);
            if (fat == null)
                return 0.0D;
            return fat.getWeightKg();
        }
        return 0.0D;
    }

    /**
     * Walks the user's records newest first and returns the first one with a heart rate above 0 or
     * a fat value above 0. If none qualifies it falls back to the newest record, and it returns
     * null when the user has none. For example, if the newest has fat 0 and heart rate 0 and the
     * next has fat 18.2, the next is returned. Flag -1 rows are not excluded.
     */
    public static BodyFat findValidBodyFat(String userid) {
        if (dao == null)
            return null;
        if (dao == null)
            return null;
        List<BodyFat> list = dao.queryBuilder()
                .where(BodyFatDao.Properties.Uid.eq(userid), BodyFatDao.Properties.Sex.in(new Object[] { "0", "1" })).list();
        sortDescending(list);
        if (list != null && list.size() > 0) {
            for (BodyFat string : list) {
                if (string.getHeartRate() > 0)
                    return string;
                if (string.getFat() > 0.0D)
                    return string;
            }
            return (BodyFat)list.get(0);
        }
        return null;
    }

    /**
     * Before updating, the method copies the primary key of the stored row with the same infoId
     * onto the argument, so the update hits that row even if the caller's object has no id.
     * Without a match, the argument's own id is used. Any exception from the lookup or the update
     * is printed and swallowed.
     */
    public static void updateBodyFat(BodyFat bodyFat) {
        try {
            BodyFat fat = findByInfoId(bodyFat.getInfoId());
            if (fat != null)
                bodyFat.setId(fat.getId());
            if (dao != null)
                dao.update(bodyFat);
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("updateBodyFat(): e=");
            logBuilder.append(e.toString());
        }
    }

    /**
     * Returns the newest matching record of the user. With filterEnabled it requires uid, sex
     * "0"/"1", a data type other than "1", a weight other than "0" and a flag other than -1.
     * Without it, only uid, sex and flag apply.
     */
    public static BodyFat findFirstBodyFat(String userid) {
        BodyFat fat = null;
        try {
            QueryBuilder<BodyFat> query = dao.queryBuilder();
            if (filterEnabled) {
                QueryBuilder<BodyFat> qqq = query.where(BodyFatDao.Properties.Uid.eq(userid), BodyFatDao.Properties.Sex.in(new Object[] { "0", "1" }), BodyFatDao.Properties.DataType.notIn(new Object[] { "1" }), BodyFatDao.Properties.WeightKg.notEq("0"), BodyFatDao.Properties.Flag.notEq("-1"));
                // An empty filtered result returns null right away. Otherwise the same query is
                // run again further down to get the list.
                if (qqq == null || qqq.list() == null || qqq.list().isEmpty() || qqq.list().size() == 0)
                    return null;
                query = qqq;
            } else {
                query = query.where(BodyFatDao.Properties.Uid.eq(userid), BodyFatDao.Properties.Sex.in(new Object[] { "0", "1" }), BodyFatDao.Properties.Flag.notEq("-1"));
            }
            List<BodyFat> df = query.list();
            if (df != null && !df.isEmpty()) {
                sortDescending(df);
                return df.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Still null at this point. It is reached when the list is empty or any exception was
        // caught, including a null dao.
        return fat;
    }

    // Same as findFirstBodyFat, but records flagged as deleted are not filtered out.
    public static BodyFat findFirstBodyFatIncludingDeleted(Context context, String userid) {
        // Uses the same filters as findFirstBodyFat without the flag test, so a record marked -1
        // can be returned. The context argument is not read.
        try {
            QueryBuilder<BodyFat> query = dao.queryBuilder();
            if (filterEnabled) {
                query = query.where(BodyFatDao.Properties.Uid.eq(userid), BodyFatDao.Properties.Sex.in(new Object[] { "0", "1" }), BodyFatDao.Properties.DataType.notIn(new Object[] { "1" }), BodyFatDao.Properties.WeightKg.notEq("0"));
                // Returns null as soon as the filtered query finds nothing.
                if (query == null || query.list().size() == 0)
                    return null;
            } else {
                query = query.where(BodyFatDao.Properties.Uid.eq(userid), BodyFatDao.Properties.Sex.in(new Object[] { "0", "1" }));
            }
            List<BodyFat> list = query.list();
            if (list != null && !list.isEmpty()) {
                sortDescending(list);
                return list.get(0);
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Updates all records in one transaction. There is no infoId-to-id lookup as in updateBodyFat,
     * so each entity must already carry its primary key.
     */
    public static void updateInTx(List<BodyFat> list) {
        if (dao != null)
            dao.updateInTx(list);
    }

    /**
     * Groups the items by local minute and turns each group into one Boundary, then saves all of
     * them through BoundaryService. A null collection throws at isEmpty. An empty one still calls
     * saveAll, with an empty list.
     */
    public static List<Boundary> convertToBoundaries(String uid, Collection<BoundaryStyleItemVo> styleItemVoCollection) {
        List<Boundary> boundaryList = new ArrayList<>();
        Property[] boundaryProperties = BoundaryService.getMeasureProperties();
        if (!styleItemVoCollection.isEmpty()) {
            Map<String, List<BoundaryStyleItemVo>> samplings = new HashMap<>();
            // The key uses the default time zone and minute precision. Items at 10:15:05 and
            // 10:15:40 share the key "...10:15" and merge into one Boundary.
            Format fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            for (BoundaryStyleItemVo vo : styleItemVoCollection) {
                // Format.format takes an Object, and SimpleDateFormat reads a Number as epoch
                // milliseconds, hence the boxed Long.
                String key = fmt.format(Long.valueOf(vo.getSystemTimeMills()));
                if (samplings.containsKey(key)) {
                    ((List<BoundaryStyleItemVo>)samplings.get(key)).add(vo);
                    continue;
                }
                List<BoundaryStyleItemVo> grpedBoundary = new ArrayList<>();
                grpedBoundary.add(vo);
                samplings.put(key, grpedBoundary);
            }
            // HashMap iteration order is unspecified, so the returned list is not in time order.
            for (Map.Entry<String, List<BoundaryStyleItemVo>> item : samplings.entrySet()) {
                List<BoundaryStyleItemVo> v = item.getValue();
                com.alibaba.fastjson.JSONObject b = new com.alibaba.fastjson.JSONObject();
                b.put("uid", uid);
                b.put("type", Integer.valueOf(1));
                b.put("flag", Integer.valueOf(0));
                // Each group gets a fresh random infoId, so converting the same items twice yields
                // distinct Boundary records.
                b.put("infoId", UUID.randomUUID());
                for (BoundaryStyleItemVo styleItem : v) {
                    // getIndex() must be a valid index into getMeasureProperties(), or this line
                    // throws. Property.name is the Java property name, which is the key fastjson
                    // maps onto Boundary's fields.
                    b.put(boundaryProperties[styleItem.getIndex()].name, Double.valueOf(styleItem.getValue()));
                    // Overwritten for each item, so the group keeps the time stamp of the last
                    // item iterated.
                    b.put("timeStamp", String.valueOf(styleItem.getSystemTimeMills()));
                }
                boundaryList.add((Boundary)b.toJavaObject(Boundary.class));
            }
        }
        BoundaryService.saveAll(boundaryList);
        return boundaryList;
    }

    /**
     * Collections.sort is stable, so records with equal time stamps keep their query order. A null
     * list is ignored.
     */
    public static void sortAscending(List<BodyFat> list) {
        if (list != null)
            Collections.sort(list, new Comparator<BodyFat>() {
                public int compare(BodyFat b1, BodyFat b2) {
                    return Long.compare(b1.getTimeStamp(), b2.getTimeStamp());
                }
            });
    }

    /**
     * True when any stored row, of any user and any flag, has the same infoId. A null infoId
     * always yields false, so such records always count as new.
     */
    public static boolean exists(BodyFat bodyFat) {
        if (dao == null)
            return false;
        String infoId = bodyFat.getInfoId();
        if (infoId != null) {
            List<BodyFat> list = dao.queryBuilder().where(BodyFatDao.Properties.InfoId.eq(infoId), new org.greenrobot.greendao.query.WhereCondition[0]).list();
            if (list == null || list.isEmpty())
                return false;
            return true;
        }
        return false;
    }

    /**
     * Physically removes every row of every user, including those marked -1.
     */
    public static void deleteAll() {
        if (dao != null)
            dao.deleteAll();
    }

    /**
     * Removes the row by its primary key. Any failure is printed and swallowed, and the caller is
     * not told.
     */
    public static void deleteBodyFat(BodyFat bodyFat) {
        try {
            if (dao != null)
                dao.delete(bodyFat);
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("deleteBodyFat(): e=");
            logBuilder.append(e.toString());
        }
    }

    /**
     * Counts rows with flag 0 and sex 0 or 1 across all users, not one user, and is true as soon
     * as the count is above zero.
     */
    public static boolean hasUnsyncedRecords() {
        if (dao != null) {
            if (dao == null)
                return false;
            long count = dao.queryBuilder()
                    .where(BodyFatDao.Properties.Flag.eq(Integer.valueOf(0)), new org.greenrobot.greendao.query.WhereCondition[0])
                    .where(BodyFatDao.Properties.Sex.in(new Object[] { Integer.valueOf(0), Integer.valueOf(1) }), new org.greenrobot.greendao.query.WhereCondition[0])
                    .count();
            if (count > 0L)
                return true;
        }
        return false;
    }

    /**
     * Loads every row of the user, whatever its flag, then deletes them in a single transaction.
     */
    public static void deleteByUid(String uid) {
        try {
            if (dao != null) {
                List<BodyFat> d = dao.queryBuilder().where(BodyFatDao.Properties.Uid.eq(uid), new org.greenrobot.greendao.query.WhereCondition[0]).list();
                dao.deleteInTx(d);
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Soft delete: the row stays but gets flag -1, which most queries here skip. Because the
     * infoId is still stored, exists() keeps reporting it, so saveIfNew will not re-insert a
     * record with that infoId. If several rows share the infoId, unique() throws and nothing
     * changes.
     */
    public static void markDeleted(String infoId) {
        try {
            if (dao != null) {
                BodyFat b = (BodyFat)dao.queryBuilder().where(BodyFatDao.Properties.InfoId.eq(infoId), new org.greenrobot.greendao.query.WhereCondition[0]).unique();
                if (b != null) {
                    b.setFlag(-1);
                    dao.insertOrReplace(b);
                }
            }
        } catch (
                Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs two matches: some row with this infoId, and some row, of any user, with exactly this
     * time stamp. The two matches need not be the same row. A null infoId yields false.
     */
    public static boolean isDuplicate(BodyFat bodyFat) {
        if (dao == null)
            return false;
        String infoId = bodyFat.getInfoId();
        if (infoId != null) {
            List list = dao.queryBuilder().where(BodyFatDao.Properties.InfoId.eq(infoId), new org.greenrobot.greendao.query.WhereCondition[0]).list();
            if (list != null && !list.isEmpty()) {
                List list1 = dao.queryBuilder().where(BodyFatDao.Properties.TimeStamp.eq(Long.valueOf(bodyFat.getTimeStamp())), new org.greenrobot.greendao.query.WhereCondition[0]).list();
                if (list1 != null && !list1.isEmpty())
                    return true;
            }
        }
        return false;
    }

    /**
     * Inserts only when neither exists() nor isDuplicate() matches. insertOrReplace replaces any
     * row that has the same primary key.
     */
    public static void saveIfNew(BodyFat bodyFat) {
        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("==========BodyFat=======");
        logBuilder.append(bodyFat);
        if (exists(bodyFat)) {
            logBuilder = new StringBuilder();
            logBuilder.append("==========BodyFat repeated!=======");
            logBuilder.append(bodyFat);
            return;
        }
        if (isDuplicate(bodyFat)) {
            logBuilder = new StringBuilder();
            logBuilder.append("==========BodyFat Soofacye repeated!=======");
            logBuilder.append(bodyFat);
            return;
        }
        if (dao != null)
            dao.insertOrReplace(bodyFat);
    }

    /**
     * Checks and inserts one record at a time, with no transaction. If the list holds two records
     * with the same infoId, the first is inserted and the second is then seen by exists() and
     * skipped. A null or empty list does nothing.
     */
    public static void saveAllIfNew(List<BodyFat> bodies) {
        if (bodies == null || bodies.isEmpty())
            return;
        for (BodyFat body : bodies) {
            if (!exists(body) &&
                    dao != null)
                dao.insertOrReplace(body);
        }
    }

    /**
     * Returns a fixed page of 10 rows, newest first. skipCount 20 gives the 21st to 30th newest.
     * Flag -1 rows are included, and the method returns null when there is no DAO.
     */
    public static List<BodyFat> queryPage(String uid, int skipCount) {
        if (dao == null)
            return null;
        QueryBuilder<BodyFat> builder = dao.queryBuilder().where(BodyFatDao.Properties.Uid.eq(uid), BodyFatDao.Properties.Sex.in(new Object[] { "0", "1" })).orderDesc(BodyFatDao.Properties.TimeStamp);
        int pageSize = 10;
        builder.offset(skipCount).limit(pageSize);
        List<BodyFat> list = builder.list();
        sortDescending(list);
        return list;
    }

    /**
     * Returns the newest limit rows of the user with a data type other than "1", including flag -1
     * rows. An empty result comes back as null, not as an empty list.
     */
    public static List<BodyFat> queryLimited(String userId, int limit) {
        if (dao != null) {
            if (dao == null)
                return null;
            List<BodyFat> list = dao.queryBuilder()
                    .where(BodyFatDao.Properties.Uid.eq(userId), new org.greenrobot.greendao.query.WhereCondition[0])
                    .where(BodyFatDao.Properties.DataType.notIn(new Object[] { "1" }), new org.greenrobot.greendao.query.WhereCondition[0])
                    .orderDesc(BodyFatDao.Properties.TimeStamp)
                    .limit(limit)
                    .list();
            if (list != null && !list.isEmpty()) {
                sortDescending(list);
                return list;
            }
            return null;
        }
        return null;
    }

    /**
     * Returns rows of every user and every flag, in the DAO's default order.
     */
    public static List<BodyFat> loadAll() {
        if (dao != null)
            return dao.loadAll();
        return null;
    }

    /**
     * Stable newest-first sort by time stamp. A null list is left as it is.
     */
    public static void sortDescending(List<BodyFat> list) {
        if (list != null)
            Collections.sort(list, new Comparator<BodyFat>() {
                public int compare(BodyFat b1, BodyFat b2) {
                    return Long.compare(b2.getTimeStamp(), b1.getTimeStamp());
                }
            });
    }

    /**
     * rangeType picks the source of the rows. 1 gives the raw records of a time window, oldest
     * first; 0 and 2 give loadAggregatedRows; 3 to 8 give loadAverages. Any other value returns
     * the empty list unchanged. bodyFatTimeType picks the period inside each helper. Case 1 can
     * return null when there is no DAO.
     */
    public static List<BodyFat> queryByType(String userId, int bodyFatTimeType, int rangeType) {
        List<BodyFat> bodyFatList = new ArrayList<>();
        switch (rangeType) {
            case 1:
                bodyFatList = queryByTimeType(
                        userId,
                        bodyFatTimeType,
                        bodyFatList);
                break;
            case 3:
                loadAverages(userId, bodyFatTimeType, bodyFatList);
                break;
            case 0:
            case 2:
                loadAggregatedRows(userId, bodyFatTimeType, bodyFatList);
                break;
            case 4:
            case 5:
            case 6: {
                loadAverages(userId, bodyFatTimeType, bodyFatList);
                break;
            }
            case 7:
            case 8:
                loadAverages(userId, bodyFatTimeType, bodyFatList);
                break;
        }
        return bodyFatList;
    }

    // Daily/weekly/monthly/yearly averages of all body measurements, grouped by the time type.
    public static void loadAverages(String userId, int bodyFatTimeType, List<BodyFat> bodyFatList) {
        // tDate is the group key, taken from TIME_STAMP in local time: type 0 by day, 1 by
        // year-week, 2 by month, 3 by year, others by day. Only type 0 lacks the FAT>0.0 filter
        // and drops the group equal to date('now'). No branch filters on flag. For weeks, 'weekday
        // 6' first moves each date forward to Saturday before %W is applied, so a Sunday lands in
        // the same group as the following Monday to Saturday. TIME_STAMP is a bare column in a
        // grouped query, so SQLite takes it from one row of the group.
        String sql = bodyFatTimeType == 0
                ? "select strftime('%Y-%m-%d',datetime(TIME_STAMP/1000, 'unixepoch', 'localtime')) tDate, TIME_STAMP, AVG(WEIGHT_KG) weightAvg, AVG(BMI) bmiAvg, AVG(FAT) fatAvg, AVG(WATERCONTENT) waterAvg, AVG(MUSCLE_KG) muscleAvg, AVG(BONE_KG) boneAvg, AVG(METABOLIZE) bmrAvg, AVG(VISCERALFAT) vfslAvg, AVG(HEART_RATE) heartRate from BODY_FAT where UID=? and tDate<>date('now') GROUP BY tDate ORDER BY tDate ASC"
                : bodyFatTimeType == 1
                ? "select (strftime('%Y-%W',datetime(TIME_STAMP/1000, 'unixepoch', 'localtime'),'weekday 6'))  tDate, TIME_STAMP, AVG(WEIGHT_KG) weightAvg, AVG(BMI) bmiAvg, AVG(FAT) fatAvg, AVG(WATERCONTENT) waterAvg, AVG(MUSCLE_KG) muscleAvg, AVG(BONE_KG) boneAvg, AVG(METABOLIZE) bmrAvg, AVG(VISCERALFAT) vfslAvg, AVG(HEART_RATE) heartRate from BODY_FAT where UID=? and FAT>0.0 GROUP BY tDate ORDER BY tDate ASC"
                : bodyFatTimeType == 2
                ? "select strftime('%Y-%m',datetime(TIME_STAMP/1000, 'unixepoch', 'localtime')) tDate, TIME_STAMP, AVG(WEIGHT_KG) weightAvg, AVG(BMI) bmiAvg, AVG(FAT) fatAvg, AVG(WATERCONTENT) waterAvg, AVG(MUSCLE_KG) muscleAvg, AVG(BONE_KG) boneAvg, AVG(METABOLIZE) bmrAvg, AVG(VISCERALFAT) vfslAvg, AVG(HEART_RATE) heartRate from BODY_FAT where UID=? and FAT>0.0 GROUP BY tDate  ORDER BY tDate ASC"
                : bodyFatTimeType == 3
                ? "select strftime('%Y',datetime(TIME_STAMP/1000, 'unixepoch', 'localtime')) tDate, TIME_STAMP, AVG(WEIGHT_KG) weightAvg, AVG(BMI) bmiAvg, AVG(FAT) fatAvg, AVG(WATERCONTENT) waterAvg, AVG(MUSCLE_KG) muscleAvg, AVG(BONE_KG) boneAvg, AVG(METABOLIZE) bmrAvg, AVG(VISCERALFAT) vfslAvg, AVG(HEART_RATE) heartRate from BODY_FAT where UID=? and FAT>0.0 GROUP BY tDate  ORDER BY tDate ASC"
                : "select strftime('%Y-%m-%d',datetime(TIME_STAMP/1000, 'unixepoch', 'localtime')) tDate, TIME_STAMP, AVG(WEIGHT_KG) weightAvg, AVG(BMI) bmiAvg, AVG(FAT) fatAvg, AVG(WATERCONTENT) waterAvg, AVG(MUSCLE_KG) muscleAvg, AVG(BONE_KG) boneAvg, AVG(METABOLIZE) bmrAvg, AVG(VISCERALFAT) vfslAvg, AVG(HEART_RATE) heartRate from BODY_FAT where UID=? and FAT>0.0 GROUP BY tDate ORDER BY tDate ASC";
        // Reads through the open helper's readable database, not through the dao, so the dao field
        // is not consulted.
        Cursor cursor = DatabaseHolder.getInstance().getOpenHelper().getReadableDatabase().rawQuery(sql, new String[]{userId});
        // Each group becomes an unsaved BodyFat whose fields hold averages, in ascending tDate
        // order.
        while (cursor.moveToNext()) {
            cursor.getString(cursor.getColumnIndex("tDate"));
            long timeStamp = cursor.getLong(cursor.getColumnIndex("TIME_STAMP"));
            double weightAvg = cursor.getDouble(cursor.getColumnIndex("weightAvg"));
            double bmiAvg = cursor.getDouble(cursor.getColumnIndex("bmiAvg"));
            double fatAvg = cursor.getDouble(cursor.getColumnIndex("fatAvg"));
            double waterAvg = cursor.getDouble(cursor.getColumnIndex("waterAvg"));
            double muscleAvg = cursor.getDouble(cursor.getColumnIndex("muscleAvg"));
            double boneAvg = cursor.getDouble(cursor.getColumnIndex("boneAvg"));
            double bmrAvg = cursor.getDouble(cursor.getColumnIndex("bmrAvg"));
            double vfslAvg = cursor.getDouble(cursor.getColumnIndex("vfslAvg"));
            int heartRate = cursor.getInt(cursor.getColumnIndex("heartRate"));
            BodyFat fat = new BodyFat();
            fat.setTimeStamp(timeStamp);
            fat.setWeightKg(weightAvg);
            fat.setBmi(bmiAvg);
            fat.setFat(fatAvg);
            fat.setWatercontent(waterAvg);
            fat.setMuscleKg(muscleAvg);
            fat.setBoneKg(boneAvg);
            // The cast drops the fraction, so an average of 1523.7 becomes 1523.
            fat.setMetabolize((int) bmrAvg);
            fat.setVisceralfat(vfslAvg);
            fat.setHeartRate(heartRate);
            bodyFatList.add(fat);
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("bodyFat : ");
            logBuilder.append(fat.toString());
        }
        cursor.close();
    }

    // Averages of weight, BMI, fat, water and muscle for records not flagged as deleted, grouped by the time type.
    public static void loadAggregatedRows(String userId, int bodyFatTimeType, List<BodyFat> bodyFatList) {
        // Unlike loadAverages, every branch excludes flag -1 and none requires FAT>0.0. Only
        // weight, BMI, fat, water and muscle are averaged, and the other BodyFat fields keep their
        // defaults. Type 0 again drops the group equal to date('now').
        String sql = bodyFatTimeType == 0
                ? "select strftime('%Y-%m-%d',datetime(TIME_STAMP/1000, 'unixepoch', 'localtime')) tDate, TIME_STAMP, AVG(WEIGHT_KG) weightAvg, AVG(BMI) bmiAvg, AVG(FAT) fatAvg, AVG(WATERCONTENT) waterAvg, AVG(MUSCLE_KG) muscleAvg, FLAG flag from BODY_FAT where UID=? and tDate<>date('now') and flag!=-1 GROUP BY tDate ORDER BY tDate ASC"
                : bodyFatTimeType == 1
                ? "select (strftime('%Y-%W',datetime(TIME_STAMP/1000, 'unixepoch', 'localtime'),'weekday 6'))  tDate, TIME_STAMP, AVG(WEIGHT_KG) weightAvg, AVG(BMI) bmiAvg, AVG(FAT) fatAvg, AVG(WATERCONTENT) waterAvg, AVG(MUSCLE_KG) muscleAvg, FLAG flag from BODY_FAT where UID=? and flag!=-1 GROUP BY tDate ORDER BY tDate ASC"
                : bodyFatTimeType == 2
                ? "select strftime('%Y-%m',datetime(TIME_STAMP/1000, 'unixepoch', 'localtime')) tDate, TIME_STAMP, AVG(WEIGHT_KG) weightAvg, AVG(BMI) bmiAvg, AVG(FAT) fatAvg, AVG(WATERCONTENT) waterAvg, AVG(MUSCLE_KG) muscleAvg, FLAG flag from BODY_FAT where UID=? and flag!=-1 GROUP BY tDate  ORDER BY tDate ASC"
                : bodyFatTimeType == 3
                ? "select strftime('%Y',datetime(TIME_STAMP/1000, 'unixepoch', 'localtime')) tDate, TIME_STAMP, AVG(WEIGHT_KG) weightAvg, AVG(BMI) bmiAvg, AVG(FAT) fatAvg, AVG(WATERCONTENT) waterAvg, AVG(MUSCLE_KG) muscleAvg, FLAG flag from BODY_FAT where UID=? and flag!=-1 GROUP BY tDate  ORDER BY tDate ASC"
                : "select strftime('%Y-%m-%d',datetime(TIME_STAMP/1000, 'unixepoch', 'localtime')) tDate, TIME_STAMP, AVG(WEIGHT_KG) weightAvg, AVG(BMI) bmiAvg, AVG(FAT) fatAvg, AVG(WATERCONTENT) waterAvg, AVG(MUSCLE_KG) muscleAvg, FLAG flag from BODY_FAT where UID=? and flag!=-1 GROUP BY tDate ORDER BY tDate ASC";
        Cursor cursor = DatabaseHolder.getInstance().getOpenHelper().getReadableDatabase().rawQuery(sql, new String[]{userId});
        while (cursor.moveToNext()) {
            String tDate = cursor.getString(cursor.getColumnIndex("tDate"));
            long timeStamp = cursor.getLong(cursor.getColumnIndex("TIME_STAMP"));
            Long boxedTimeStamp = timeStamp;
            double weightAvg = cursor.getDouble(cursor.getColumnIndex("weightAvg"));
            double bmiAvg = cursor.getDouble(cursor.getColumnIndex("bmiAvg"));
            double fatAvg = cursor.getDouble(cursor.getColumnIndex("fatAvg"));
            double waterAvg = cursor.getDouble(cursor.getColumnIndex("waterAvg"));
            double muscleAvg = cursor.getDouble(cursor.getColumnIndex("muscleAvg"));
            BodyFat fat = new BodyFat();
            fat.setTimeStamp(timeStamp);
            fat.setWeightKg(weightAvg);
            fat.setBmi(bmiAvg);
            fat.setFat(fatAvg);
            fat.setWatercontent(waterAvg);
            fat.setMuscleKg(muscleAvg);
            bodyFatList.add(fat);
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append("***tDate--> getWeightOrBMI = ").append(tDate).append("***timeStamp-->")
                    .append(boxedTimeStamp).append("***weightAvg-->").append(weightAvg).append("***bmiAvg-->").append(bmiAvg)
                    .append("***fatAvg-->").append(fatAvg).append("***waterAvg-->").append(waterAvg).append("***muscleAvg-->")
                    .append(muscleAvg);
        }
        cursor.close();
    }

    /**
     * Builds the window with DateUtil2.getCurrentDateBeforePresent: type 0 uses 1 and 0, type 1
     * uses 6, type 2 uses 30, type 3 uses 3650, and any other value uses 6. The window runs from
     * 00:00:00 of the start date to 23:59:59 of the end date. Both strings are parsed with
     * "yyyy-MM-dd HH:mm:ss", so the helper must return dates in yyyy-MM-dd. The bodyFatList
     * argument is not used.
     */
    private static List<BodyFat> queryByTimeType(String userId, int bodyFatTimeType, List<BodyFat> bodyFatList) {
        String startBase;
        String endBase;
        String startDateContent;
        String endDateContent;
        long queryStartMills;
        long queryEndMills;
        switch (bodyFatTimeType) {
            case 0:
                startBase = DateUtil2.getCurrentDateBeforePresent(1);
                endBase = DateUtil2.getCurrentDateBeforePresent(0);
                break;
            case 1:
                startBase = DateUtil2.getCurrentDateBeforePresent(6);
                endBase = DateUtil2.getCurrentDateBeforePresent(0);
                break;
            case 2:
                startBase = DateUtil2.getCurrentDateBeforePresent(30);
                endBase = DateUtil2.getCurrentDateBeforePresent(0);
                break;
            case 3:
                startBase = DateUtil2.getCurrentDateBeforePresent(3650);
                endBase = DateUtil2.getCurrentDateBeforePresent(0);
                break;
            default:
                startBase = DateUtil2.getCurrentDateBeforePresent(6);
                endBase = DateUtil2.getCurrentDateBeforePresent(0);
                break;
        }
        startDateContent = startBase + " 00:00:00";
        endDateContent = endBase + " 23:59:59";
        StringBuilder sb = new StringBuilder();
        sb.append("startDate = ");
        sb.append(startDateContent);
        sb.append(" endDate = ");
        sb.append(endDateContent);
        // These are fallbacks. If the start fails to parse, the window starts at epoch 0. If only
        // the end fails, it ends at the current time.
        queryStartMills = 0L;
        queryEndMills = System.currentTimeMillis();
        try {
            queryStartMills = DateUtil2.parseToMillis(startDateContent, "yyyy-MM-dd HH:mm:ss");
            queryEndMills = DateUtil2.parseToMillis(endDateContent, "yyyy-MM-dd HH:mm:ss");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return queryBetween(userId, String.valueOf(queryStartMills), String.valueOf(queryEndMills));
    }

    /**
     * Returns the user's rows with flag other than -1 and time stamp between the two bounds,
     * bounds included, oldest first. Sex is not filtered, and the method returns null when there
     * is no DAO.
     */
    public static List<BodyFat> queryBetween(String userId, String startMills, String endMills) {
        if (dao != null && dao != null) {
            QueryBuilder<BodyFat> builder = dao.queryBuilder();
            Property timeStamp = BodyFatDao.Properties.TimeStamp;
            return builder.orderAsc(timeStamp)
                    .where(BodyFatDao.Properties.Uid.eq(userId), BodyFatDao.Properties.Flag.notEq("-1"))
                    .where(timeStamp.between(startMills, endMills))
                    .list();
        }
        return null;
    }

    /**
     * The dates here must use slashes ("yyyy/MM/dd"), unlike queryByTimeType. The parsed
     * milliseconds are written into the SQL as numbers while uid is bound. greenDAO's queryRaw
     * prefixes this clause with a SELECT over the table aliased T. Rows come back newest first,
     * without flag -1.
     */
    public static ArrayList<BodyFat> queryRawRange(String uid, String startDate, String endDate) {
        if (dao != null) {
            String startDateContent = startDate + " 00:00:00";
            String endDateContent = endDate + " 23:59:59";
            StringBuilder sb = new StringBuilder();
            sb.append("startDate = ");
            sb.append(startDateContent);
            sb.append("endDate = ");
            sb.append(endDateContent);
            long queryStartMills = 0L;
            long queryEndMills = System.currentTimeMillis();
            try {
                queryStartMills = DateUtil2.parseToMillis(startDateContent, "yyyy/MM/dd HH:mm:ss");
                queryEndMills = DateUtil2.parseToMillis(endDateContent, "yyyy/MM/dd HH:mm:ss");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String sql = " WHERE T.UID = ? AND T.FLAG != -1 AND T.TIME_STAMP BETWEEN " + queryStartMills + " AND " + queryEndMills + " ORDER BY T.TIME_STAMP DESC";
            if (dao == null)
                return new ArrayList<BodyFat>();
            return (ArrayList<BodyFat>)dao.queryRaw(sql, new String[] { uid });
        }
        return null;
    }

    /**
     * Converts each TIME_STAMP in milliseconds to a local "YYYY-MM-DD" string and matches it with
     * LIKE around time. A partial value therefore matches more than one day: a "yyyy-MM" value
     * matches a whole month, and any '%' or '_' in time acts as a wildcard. The CAST also handles
     * time stamps stored as text.
     */
    public static List<BodyFat> queryByDate(String uid, String time) {
        if (dao != null) {
            String sql = " WHERE T.UID = ? AND T.FLAG != -1 AND date(CAST(T.TIME_STAMP AS INTEGER)/1000, 'unixepoch', 'localtime') like ?  ORDER BY T.TIME_STAMP DESC";
            if (dao == null)
                return new ArrayList<BodyFat>();
            return dao.queryRaw(sql, new String[] { uid, "%" + time + "%" });
        }
        return null;
    }

    /**
     * Runs exactly the same query and parameters as queryByDate.
     */
    public static List<BodyFat> queryByDateAlt(String uid, String time) {
        if (dao != null) {
            String sql = " WHERE T.UID = ? AND T.FLAG != -1 AND date(CAST(T.TIME_STAMP AS INTEGER)/1000, 'unixepoch', 'localtime') like ?  ORDER BY T.TIME_STAMP DESC";
            if (dao == null)
                return new ArrayList<BodyFat>();
            return dao.queryRaw(sql, new String[] { uid, "%" + time + "%" });
        }
        return null;
    }

    /**
     * Returns the user's rows without flag -1, of any sex, newest first. When there is no DAO it
     * returns an empty list, where queryValid returns null.
     */
    public static List<BodyFat> queryNotDeleted(String uid) {
        if (dao == null)
            return new ArrayList<BodyFat>();
        List<BodyFat> list = dao.queryBuilder()
                .where(BodyFatDao.Properties.Uid.eq(uid), BodyFatDao.Properties.Flag.notEq(Integer.valueOf(-1)))
                .list();
        sortDescending(list);
        return list;
    }

    /**
     * Returns the user's rows with flag other than "-1", of any sex, newest first, or null when
     * there is no DAO.
     */
    public static List<BodyFat> queryValid(String uid) {
        if (dao != null) {
            if (dao == null)
                return null;
            List<BodyFat> list = dao.queryBuilder()
                    .where(BodyFatDao.Properties.Uid.eq(uid), BodyFatDao.Properties.Flag.notEq("-1"))
                    .list();
            if (list != null) {
                sortDescending(list);
                return list;
            }
            return null;
        }
        return null;
    }

    public static List<BodyFat> queryWeightPositive(String uid, int skip) {
        if (dao != null) {
            if (dao == null)
                return null;
            QueryBuilder<BodyFat> master = dao.queryBuilder()
                    .where(BodyFatDao.Properties.Uid.eq(uid), BodyFatDao.Properties.Sex.in(new Object[] { "0", "1" }))
                    .where(BodyFatDao.Properties.DataType.notIn(new Object[] { "1" }), new org.greenrobot.greendao.query.WhereCondition[0])
                    .orderDesc(BodyFatDao.Properties.TimeStamp);
            // The offset only takes effect together with a limit, so 99999 caps how many rows are
            // read. The query is ordered newest first, so skip counts from the newest row, and
            // the sort runs afterwards.
            master.offset(skip).limit(99999);
            // skip counts rows before zero weights are removed, so a page can come out shorter
            // than the rows it skipped over.
            List<BodyFat> list = master.list();
            sortDescending(list);
            if (list != null)
                for (int i = 0; i < list.size(); i++) {
                    // After a removal, i steps back so the element that moved into slot i is
                    // checked too. For example, weights [70, 0, 0, 68] become [70, 68].
                    if (((BodyFat)list.get(i)).getWeightKg() <= 0.0D)
                        list.remove(i--);
                }
            return list;
        }
        return null;
    }

    /**
     * Returns the largest time stamp among the user's sex "0"/"1" rows, or 0 when there are none
     * or no DAO. The call can rewrite stored rows.
     */
    public static long latestTimeStamp(String uid) {
        if (dao != null) {
            if (dao == null)
                return 0L;
            List<BodyFat> temp = dao.queryBuilder()
                    .where(BodyFatDao.Properties.Uid.eq(uid), BodyFatDao.Properties.Sex.in(new Object[] { "0", "1" }))
                    .orderDesc(BodyFatDao.Properties.TimeStamp)
                    .list();
            if (temp != null && !temp.isEmpty()) {
                long timeStamp = 0L;
                // The loop tracks the maximum instead of taking the first row, because rescaling
                // can move a row that sorted first below the others. For example, a stamp of 1000
                // times the current time becomes roughly the current time.
                for (int i = 0; i < temp.size(); i++) {
                    BodyFat body = temp.get(i);
                    if (body != null) {
                        // A time stamp lying in the future is scaled down by 1000 and stored back.
                        if (body.getTimeStamp() > System.currentTimeMillis()) {
                            body.setTimeStamp(body.getTimeStamp() / 1000L);
                            // Writes the rescaled stamp back through updateBodyFat, which finds
                            // the row by infoId.
                            updateBodyFat(body);
                        }
                        if (body.getTimeStamp() > timeStamp)
                            timeStamp = body.getTimeStamp();
                    }
                }
                return timeStamp;
            }
            return 0L;
        }
        return 0L;
    }

    /**
     * Returns the user's sex "0"/"1" rows without flag -1, oldest first. skip counts from the
     * oldest row, and at most 99999 rows are read.
     */
    public static List<BodyFat> queryAscPage(String userId, int skip) {
        if (dao != null) {
            if (dao == null)
                return null;
            QueryBuilder<BodyFat> builder = dao.queryBuilder()
                    .where(BodyFatDao.Properties.Uid.eq(userId), BodyFatDao.Properties.Sex.in(new Object[] { "0", "1" }))
                    .where(BodyFatDao.Properties.Flag.notEq("-1"), new org.greenrobot.greendao.query.WhereCondition[0])
                    .orderAsc(BodyFatDao.Properties.TimeStamp);
            int pageSize = 99999;
            builder.offset(skip).limit(pageSize);
            List<BodyFat> list = builder.list();
            sortAscending(list);
            return list;
        }
        return null;
    }

    // The names below are the ones the screens and presenters call. Each hands on to the helper
    // above that does the same work.

    /**
     * Stores a record unless its infoId is already stored.
     */
    public static void insert(BodyFat bodyFat) {
        saveIfNew(bodyFat);
    }

    /**
     * Unlike insert, only exists() is checked for each record, not isDuplicate().
     */
    public static void insertAll(List<BodyFat> bodyFats) {
        saveAllIfNew(bodyFats);
    }

    public static void update(BodyFat bodyFat) {
        updateBodyFat(bodyFat);
    }

    /**
     * Each record must already carry its primary key; see updateInTx.
     */
    public static void updateBodyFats(List<BodyFat> bodyFats) {
        updateInTx(bodyFats);
    }

    /**
     * Removes the row itself, not only its flag.
     */
    public static void delete(BodyFat bodyFat) {
        deleteBodyFat(bodyFat);
    }

    /**
     * The user's latest record, by the rules of findFirstBodyFat.
     */
    public static BodyFat queryLatest(String userid) {
        return findFirstBodyFat(userid);
    }

    /**
     * Returns the same single record as queryLatest(String).
     */
    public static BodyFat findLatest(String userid) {
        return findFirstBodyFat(userid);
    }

    /**
     * Returns one record, the user's latest, through findFirstBodyFat, not a list.
     */
    public static BodyFat findByUid(String userid) {
        return findFirstBodyFat(userid);
    }

    /**
     * This overload delegates to findFirstBodyFatIncludingDeleted, so a record marked -1 can be
     * returned.
     */
    public static BodyFat queryLatest(Context context, String userid) {
        return findFirstBodyFatIncludingDeleted(context, userid);
    }

    /**
     * At most count of the user's newest records, as queryLimited gives them.
     */
    public static List<BodyFat> queryLatest(String userId, int count) {
        return queryLimited(userId, count);
    }

    /**
     * Returns 0.0 when the user has no matching record.
     */
    public static double getUserWeightKg(String userid) {
        return getLatestWeight(userid);
    }

    /**
     * Can also rescale and store time stamps that lie in the future; see latestTimeStamp.
     */
    public static long getLatestTimestamp(String uid) {
        return latestTimeStamp(uid);
    }

    /**
     * Delegates to latestTimeStamp, with the same possible write-back. uid is not parsed.
     */
    public static long parseTimestamp(String uid) {
        return latestTimeStamp(uid);
    }

    /**
     * One page of ten records, newest first, from the skipCount-th row on.
     */
    public static List<BodyFat> queryBodyFats(String uid, int skipCount) {
        return queryPage(uid, skipCount);
    }

    /**
     * The user's records with a weight, newest first, from the skip-th row on. The comparison
     * screen opens only when this holds two or more.
     */
    public static List<BodyFat> queryLatestBodyFats(String uid, int skip) {
        return queryWeightPositive(uid, skip);
    }

    /**
     * Returns the same list as queryLatestBodyFats.
     */
    public static List<BodyFat> getBodyFatList(String uid, int skip) {
        return queryWeightPositive(uid, skip);
    }

    /**
     * Returns the same list as queryLatestBodyFats.
     */
    public static List<BodyFat> getBodyFatsByUser(String uid, int skip) {
        return queryWeightPositive(uid, skip);
    }

    /**
     * Returns the same list as queryLatestBodyFats.
     */
    public static List<BodyFat> queryList(String uid, int skip) {
        return queryWeightPositive(uid, skip);
    }

    /**
     * Every record of the user that is not flagged deleted, newest first.
     */
    public static List<BodyFat> queryAll(String uid) {
        return queryValid(uid);
    }

    /**
     * Returns the same list as queryAll.
     */
    public static List<BodyFat> queryByUid(String uid) {
        return queryValid(uid);
    }

    /**
     * Returns the same list as queryAll.
     */
    public static List<BodyFat> loadByUserId(String uid) {
        return queryValid(uid);
    }

    /**
     * Returns rows of every user, including those marked -1.
     */
    public static List<BodyFat> listAll() {
        return loadAll();
    }

    /**
     * Curve data of one measure (rangeType) over a period (bodyFatTimeType), as queryByType
     * gives it.
     */
    public static List<BodyFat> queryByDateType(String userId, int bodyFatTimeType, int rangeType) {
        return queryByType(userId, bodyFatTimeType, rangeType);
    }

    /**
     * The raw records of the period bodyFatTimeType, oldest first; 0 is the day view.
     */
    public static List<BodyFat> queryByDay(String userId, int bodyFatTimeType) {
        return queryByType(userId, bodyFatTimeType, 1);
    }

    /**
     * The records of one local day, given as "yyyy-MM-dd", newest first.
     */
    public static List<BodyFat> queryByDay(String uid, String day) {
        return queryByDate(uid, day);
    }

    /**
     * Counts rows across all users; see hasUnsyncedRecords.
     */
    public static boolean hasPendingRecords() {
        return hasUnsyncedRecords();
    }

    /**
     * The records not uploaded yet: flag 0 and sex 0 or 1, the rows hasUnsyncedRecords counts.
     */
    public static List<BodyFat> getPendingRecords() {
        // Not limited to one user, and not ordered. Returns null when there is no DAO.
        if (dao == null)
            return null;
        return dao.queryBuilder()
                .where(BodyFatDao.Properties.Flag.eq(0), BodyFatDao.Properties.Sex.in(0, 1))
                .list();
    }
}
