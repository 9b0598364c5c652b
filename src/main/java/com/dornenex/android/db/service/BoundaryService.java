/*
 * Static helpers read and write Boundary rows. Most of them first check DatabaseHolder.d().c()
 * and, when it is null, return null or 0.0 or do nothing. Type-0 rows hold a user's defaults:
 * saveDefaultBoundary writes them, and getDefaultBoundary and getDefaultValue read them back.
 * Type-1 rows are dated measurements, and FLAG -1 marks rows the listing queries leave out. The
 * raw-SQL methods rely on getMeasureProperties, whose order defines the WhatValue index and the
 * column order in queryBoundaryExtends.
 */
package com.dornenex.android.db.service;

import android.database.Cursor;

import com.dornenex.android.db.bean.Boundary;
import com.dornenex.android.db.dao.BoundaryDao;
import com.dornenex.android.db.vo.BoundaryExtends;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import unnamed.DatabaseHolder;

public abstract class BoundaryService {

    /**
     * Returns the user's type-1 rows except those flagged -1, newest TimeStamp first.
     */
    public static List queryUserBoundaries(String userId) {
        if(DatabaseHolder.d().c() != null) {
            QueryBuilder queryBuilder = DatabaseHolder.d().c().b().queryBuilder();
            queryBuilder.where(BoundaryDao.Properties.Uid.eq(userId), BoundaryDao.Properties.Type.eq(1), BoundaryDao.Properties.Flag.notEq("-1")).orderDesc(new Property[]{BoundaryDao.Properties.TimeStamp});
            return queryBuilder.list();
        }else
            return null;
    }

    public static List<Boundary> queryPendingBoundaries() {
        if (DatabaseHolder.d().c() != null) {
            QueryBuilder queryBuilder = DatabaseHolder.d().c().b().queryBuilder();
            queryBuilder.where(BoundaryDao.Properties.Type.eq(1), BoundaryDao.Properties.Flag.eq(0));
            return queryBuilder.list();
        }
        return null;
    }

    /**
     * Returns the type-1 rows flagged -1 across all users, which are the rows the other type-1
     * queries exclude.
     */
    public static List<Boundary> queryDeletedBoundaries() {
        if (DatabaseHolder.d().c() != null) {
            QueryBuilder queryBuilder = DatabaseHolder.d().c().b().queryBuilder();
            queryBuilder.where(BoundaryDao.Properties.Type.eq(1), BoundaryDao.Properties.Flag.eq(-1));
            return queryBuilder.list();
        }
        return null;
    }

    /**
     * Deletes the given entities by key in one transaction. It is synchronized on the class
     * together with saveAll, so the two never interleave.
     */
    public static synchronized void deleteList(final List boundaries) {
        if (DatabaseHolder.d().c() != null) {
            DatabaseHolder.d().c().b().deleteInTx(boundaries);
        }
    }

    public static synchronized void saveAll(final List boundaries) {
        if ((DatabaseHolder.d().c() != null)) {
            // insertOrReplaceInTx writes all rows in one transaction and replaces any row with the
            // same key rather than failing.
            DatabaseHolder.d().c().b().insertOrReplaceInTx(boundaries);
        }
    }

    /**
     * Makes the same call as saveAll, but without taking the class lock.
     */
    public static void replaceAll(List boundaries) {
        if ((DatabaseHolder.d().c() != null)) {
            DatabaseHolder.d().c().b().insertOrReplaceInTx(boundaries);
        }

    }

    public static void deleteZeroType() {
        if ((DatabaseHolder.d().c() != null)) {
            AbstractDao boundaryDao = DatabaseHolder.d().c().b();
            // Loads all type-0 rows first, then deletes them by key in one transaction.
            List<Boundary> boundaries = boundaryDao.queryBuilder().where(BoundaryDao.Properties.Type.eq(0)).list();
            boundaryDao.deleteInTx(boundaries);
        }
    }

    public static void deleteNonZeroType() {
        if ((DatabaseHolder.d().c() != null)) {
            AbstractDao boundaryDao = DatabaseHolder.d().c().b();
            List<Boundary> boundaries = boundaryDao.queryBuilder().where(BoundaryDao.Properties.Type.notEq(0)).list();
            boundaryDao.deleteInTx(boundaries);
        }
    }

    public static void deleteAll2() {
        if ((DatabaseHolder.d().c() != null)) {
            // Empties the table for every user and type.
            DatabaseHolder.d().c().b().deleteAll();
        }
    }

    public static void saveDefaultBoundary(Boundary boundary) {
        if ((DatabaseHolder.d().c() != null)) {
            AbstractDao boundaryDao = DatabaseHolder.d().c().b();
            try {
                // limit(1) keeps unique() to the latest type-0 row. If the query fails, the catch
                // skips copying the id, so save inserts a new row unless the boundary already has an id.
                Boundary boundary2 = (Boundary) boundaryDao.queryBuilder()
                        .where(BoundaryDao.Properties.Uid.eq(boundary.getUid()), BoundaryDao.Properties.Type.eq(0))
                        .orderDesc(BoundaryDao.Properties.TimeStamp).limit(1).unique();
                if (boundary2 != null) {
                    boundary.setId(boundary2.getId());
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
            // The row is forced to type 0 and flag 0 so that getDefaultBoundary, getDefaultValue
            // and queryDefaultBoundaries find it.
            boundary.setFlag(0);
            boundary.setType(0);
            // save updates the row when an id is set, such as one copied above, and inserts
            // otherwise, so repeated calls for one uid rewrite the latest default row.
            boundaryDao.save(boundary);
        }
    }

    public static Boundary getDefaultBoundary(String userId){
        if ((DatabaseHolder.d().c() != null)) {
            AbstractDao boundaryDao = DatabaseHolder.d().c().b();
            QueryBuilder queryBuilder = boundaryDao.queryBuilder().where(BoundaryDao.Properties.Uid.eq(userId), BoundaryDao.Properties.Type.eq(0)).limit(1).orderDesc(BoundaryDao.Properties.TimeStamp);
            List<Boundary> boundaries = queryBuilder.list();
            if (boundaries != null && !boundaries.isEmpty()) {
                return boundaries.get(0);
            } else {
                // When nothing has been saved yet, this returns an unsaved Boundary with a null
                // id. Its eleven measurement arguments equal DEFAULT_VALS in getDefaultValue, so a
                // later saveDefaultBoundary inserts it.
                return new Boundary(null, 0, "", userId, 0, 35.0d, 80.0d, 70.0d, 25.0d, 25.0d, 70.0d, 70.0d, 50.0d, 50.0d, 35.0d, 35.0d, "0");
            }
        }
        return null;
    }

    public static List<Boundary> queryDefaultBoundaries() {
        if ((DatabaseHolder.d().c() != null)) {
            QueryBuilder queryBuilder = DatabaseHolder.d().c().b().queryBuilder();
            // Flag 0 here is the flag saveDefaultBoundary sets.
            queryBuilder.where(BoundaryDao.Properties.Type.eq(0), BoundaryDao.Properties.Flag.eq(0));
            return queryBuilder.list();
        }
        return null;
    }

    public static double getDefaultValue(String userId, int WhatValue) {
        if ((DatabaseHolder.d().c() != null)) {
            // WhatValue indexes both getMeasureProperties and DEFAULT_VALS, so it must be 0..10.
            // Any other value throws ArrayIndexOutOfBoundsException here, outside the try.
            Property property = getMeasureProperties()[WhatValue];
            StringBuilder sb = ( new StringBuilder("")).append("SELECT " + property.columnName + " FROM BOUNDARY");
            // Column names come from BoundaryDao properties and only userId is a bound parameter.
            // Negative values are skipped by the >= 0 condition.
            sb.append(" WHERE " + property.columnName + " >= 0 AND " + BoundaryDao.Properties.Type.columnName + "= 0 AND " + BoundaryDao.Properties.Uid.columnName + " = ? LIMIT 1");
            Database database = DatabaseHolder.d().c().getDatabase();
            double[] DEFAULT_VALS = new double[]{35.0D, 80.0D, 70.0D, 25.0D, 25.0D, 70.0D, 70.0D, 50.0D, 50.0D, 35.0D, 35.0D};
            // The fallback is kept when no row matches or the query throws; for WhatValue 0 (Neck)
            // that fallback is 35.0.
            double defaultValue = DEFAULT_VALS[WhatValue];
            try (Cursor cursor = database.rawQuery(sb.toString(), new String[]{userId})) {
                if (cursor.moveToFirst()) {
                    defaultValue = cursor.isNull(0) ? DEFAULT_VALS[WhatValue] : cursor.getDouble(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return defaultValue;
        } else
            return 0.0d;
    }

    public static List queryChartData(String userId, int period, int WhatValue) {
        // As in getDefaultValue, an index outside 0..10 throws here, before any database check.
        Property property = getMeasureProperties()[WhatValue];

        // TIME_STAMP holds milliseconds, so it is cast and divided by 1000 for unixepoch, which
        // turns each row into a local day dd. With GROUP BY dd, SQLite takes the measure from the
        // row holding MAX(TIME_STAMP), so each day yields its latest reading.
        StringBuilder rawQueryBuilder = ( new StringBuilder("")).append("SELECT " + property.columnName + ",date(CAST(TIME_STAMP AS INTEGER)/1000,'unixepoch','localtime') AS dd,MAX(TIME_STAMP) AS TIME_STAMP FROM BOUNDARY");
        // period 1 covers today and the six days before it, 2 covers one month back and 3 covers
        // twelve months back. Any other value adds no date limit, only the WHERE keyword.
        if (period == 1) {
            rawQueryBuilder.append(" WHERE dd BETWEEN date('now','start of day','-6 day') and date('now','start of day', '+0 day') AND ");
        } else if (period == 2) {
            rawQueryBuilder.append(" WHERE dd BETWEEN date('now','start of day','-1 month') and date('now','start of day', '+0 day') AND ");
        } else if (period == 3) {
            rawQueryBuilder.append(" WHERE dd BETWEEN date('now','start of day', '-12 month') and date('now','start of day', '+0 day') AND ");
        } else {
            rawQueryBuilder.append(" WHERE ");
        }
        // Only positive values from type-1 rows not flagged -1 count, and days come back oldest
        // first.
        rawQueryBuilder.append(property.columnName + " > 0 AND uid = ? AND TYPE = 1 AND FLAG != -1 GROUP BY dd ORDER BY TIME_STAMP ASC");
        List list = new ArrayList();

        if (DatabaseHolder.d().c() != null) {
            // Errors are printed and swallowed, and rows read before a failure stay in the list.
            // The method returns an empty list, not null, when nothing matches or the database is
            // unavailable.
            try (Cursor cursor = DatabaseHolder.d().c().getDatabase().rawQuery(rawQueryBuilder.toString(), new String[]{userId})) {
                if (cursor.moveToFirst()) {
                    do {
                        double fd = cursor.isNull(0) ? 0 : cursor.getDouble(0);
                        long time = cursor.isNull(2) ? 0 : cursor.getLong(2);
                        // type records which WhatValue index the value was read for.
                        BoundaryItemVo boundaryItemVO = new BoundaryItemVo(fd, time, WhatValue);
                        list.add(boundaryItemVO);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public static BoundaryExtends queryBoundaryExtends(String userId){
        StringBuilder SB_final_query = new StringBuilder();
        SB_final_query.append("SELECT bo.uid AS UID");
        // Each scalar subquery yields the first row, meaning the latest positive type-1 value for
        // that measure. As in the chart query, rows flagged -1 are excluded.
        String sub_SB_query = "( SELECT %1$s FROM BOUNDARY WHERE UID = bo.UID AND %1$s > 0 AND type = 1 AND FLAG != -1 ORDER BY TIME_STAMP DESC ) AS %1$s";
        // One subquery is appended per measure in getMeasureProperties order, so cursor column 1
        // is Neck and column 11 is ShankRight.
        for (Property property : getMeasureProperties()) {
            SB_final_query.append(",").append(String.format(Locale.UK, sub_SB_query, property.columnName));
        }
        SB_final_query.append(" FROM "  ).append("BOUNDARY").append(" as bo" );
        SB_final_query.append(" WHERE bo.uid = ?");
        // GROUP BY collapses the user's rows into one result row; a user with no rows yields no
        // result row.
        SB_final_query.append(" GROUP BY bo.uid;");

        if(DatabaseHolder.d().c() != null) {
            try (Cursor cursor = DatabaseHolder.d().c().getDatabase().rawQuery(SB_final_query.toString(), new String[]{userId})) {
                if (cursor.moveToFirst()) {
                    // A measure with no positive type-1 value comes back as null and is turned
                    // into 0.
                    return new BoundaryExtends(
                            cursor.isNull(0) ? userId : cursor.getString(0)

                            , cursor.isNull(1) ? 0 : cursor.getDouble(1)
                            , cursor.isNull(2) ? 0 : cursor.getDouble(2)
                            , cursor.isNull(3) ? 0 : cursor.getDouble(3)
                            , cursor.isNull(4) ? 0 : cursor.getDouble(4)
                            , cursor.isNull(5) ? 0 : cursor.getDouble(5)

                            , cursor.isNull(6) ? 0 : cursor.getDouble(6)
                            , cursor.isNull(7) ? 0 : cursor.getDouble(7)
                            , cursor.isNull(8) ? 0 : cursor.getDouble(8)
                            , cursor.isNull(9) ? 0 : cursor.getDouble(9)
                            , cursor.isNull(10) ? 0 : cursor.getDouble(10)

                            , cursor.isNull(11) ? 0 : cursor.getDouble(11)
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This is the fallback when the database is unavailable, the user has no rows or the query
        // fails.
        return new BoundaryExtends(userId);
    }

    public static Property[] getMeasureProperties() {
        // Builds a new array on each call. Its order (0 Neck to 10 ShankRight) is the index
        // contract shared by getDefaultValue, queryChartData and queryBoundaryExtends.
        return new Property[]{BoundaryDao.Properties.Neck, BoundaryDao.Properties.Shoulder, BoundaryDao.Properties.Bust, BoundaryDao.Properties.ArmLeft, BoundaryDao.Properties.ArmRight, BoundaryDao.Properties.Waist, BoundaryDao.Properties.Hipline, BoundaryDao.Properties.ThighLeft, BoundaryDao.Properties.ThighRight, BoundaryDao.Properties.ShankLeft, BoundaryDao.Properties.ShankRight};
    }

    /**
     * One chart point: the value, the TIME_STAMP of that day's latest row, and the measure index.
     */
    public static class BoundaryItemVo implements Serializable {
        private double value;
        private long timeMills;
        private int type;

        public BoundaryItemVo(double value, long timeMills, int type) {
            this.value = value;
            this.timeMills = timeMills;
            this.type = type;
        }

        public long getTimeMills() {
            return this.timeMills;
        }

        public int getType() {
            return this.type;
        }

        public double getValue() {
            return this.value;
        }
    }
}
