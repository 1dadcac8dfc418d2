/*
 * Each instance runs exactly one statement, picked by the id given at construction, on the
 * connection that invoke receives. Every case prepares its SQL, steps it, maps the columns into a
 * result and closes the statement in a finally block. Counts come back as a boxed Integer, and row
 * lists as an ArrayList that is empty rather than null when nothing matches. Single-row lookups
 * return the object or null, and UPDATE or DELETE statements return null. Nothing is kept between
 * calls, so one instance can be invoked repeatedly.
 */
package app.db.dao;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

/**
 * Runs one of a fixed set of queries, selected by {@code $queryId}, on the connection passed to {@link #invoke}.
 */
public final class StatementRunner implements kotlin.jvm.functions.Function1 {
    /**
     * Values 0 to 28 pick a named case; any other value, negative ones included, falls to the
     * default case and deletes every row of reads.
     */
    public final int $queryId;

    public StatementRunner(int queryId) {
        this.$queryId = queryId;
    }

    /**
     * Returns Object, so the caller casts to whatever its chosen case yields, such as Integer for
     * counts or List for row lists.
     */
    @Override
    public final Object invoke(Object obj) {
        // Starts as a boxed 0 but is only returned by cases 8 and 10, and both overwrite it with
        // the maximum or null first, so the 0 never escapes.
        Integer num = 0;
        switch (this.$queryId) {
            // Counts every location type row.
            case 0:
                String _sql = "select count(*) from LocationTypes";
                // The argument must be an L1.b_2; anything else throws ClassCastException here
                // before SQL is prepared, and every case casts the same way.
                androidx.sqlite.SQLiteStatement qpreparedStatement = ((L1.b_2) obj).prepare(_sql);
                try {
                    // count(*) always returns one row, so the 0 branch only covers a step that
                    // finds none. The long is narrowed to int, so a count past Integer.MAX_VALUE
                    // would wrap, and the int is boxed as the Object result.
                    return qpreparedStatement.step() ? (int) qpreparedStatement.getLong(0) : 0;
                } finally {
                    // Closing in finally releases the statement whether the step returns or
                    // throws; each case below repeats this.
                    qpreparedStatement.close();
                }
            case 1:
                String _sql2 = "SELECT * FROM LocationTypes";
                androidx.sqlite.SQLiteStatement qpreparedStatement2 = ((L1.b_2) obj).prepare(_sql2);
                try {
                    // SELECT * gives no fixed column order, so indexes are found by name once,
                    // before the loop; a missing column throws before any row is read.
                    int row_mltid = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement2, "mltid");
                    int row_name = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement2, "name");
                    ArrayList result = new ArrayList();
                    while (qpreparedStatement2.step()) {
                        int mltid = (int) qpreparedStatement2.getLong(row_mltid);
                        // A NULL name stays null in the LocationType rather than becoming an empty
                        // string.
                        String name = qpreparedStatement2.isNull(row_name) ? null : qpreparedStatement2.getText(row_name);
                        result.add(new LocationType(mltid, name));
                    }
                    return result;
                } finally {
                    qpreparedStatement2.close();
                }
            case 2:
                // Same row-mapping shape as case 1, producing one MeterFormatEntity per
                // meterformat row.
                String _sql3 = "SELECT * FROM meterformat";
                androidx.sqlite.SQLiteStatement qpreparedStatement3 = ((L1.b_2) obj).prepare(_sql3);
                try {
                    int row_mfid = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement3, "mfid");
                    int row_name2 = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement3, "name");
                    ArrayList result2 = new ArrayList();
                    while (qpreparedStatement3.step()) {
                        int mfid = (int) qpreparedStatement3.getLong(row_mfid);
                        String name2 = qpreparedStatement3.isNull(row_name2) ? null : qpreparedStatement3.getText(row_name2);
                        result2.add(new MeterFormatEntity(mfid, name2));
                    }
                    return result2;
                } finally {
                    qpreparedStatement3.close();
                }
            case 3:
                // Counts all meter notes.
                String _sql4 = "SELECT count(*) from meternotes";
                androidx.sqlite.SQLiteStatement qpreparedStatement4 = ((L1.b_2) obj).prepare(_sql4);
                try {
                    return qpreparedStatement4.step() ? (int) qpreparedStatement4.getLong(0) : 0;
                } finally {
                    qpreparedStatement4.close();
                }
            case 4:
                // Resets every nonzero replacedByMid to 0 in one statement; a single step runs it,
                // no affected-row count is read, and the result is null.
                String _sql5 = "UPDATE meters SET replacedByMid = 0 WHERE replacedByMid<>0";
                androidx.sqlite.SQLiteStatement qpreparedStatement5 = ((L1.b_2) obj).prepare(_sql5);
                try {
                    qpreparedStatement5.step();
                    return null;
                } finally {
                    qpreparedStatement5.close();
                }
            case 5:
                // Collects mids of meters that are replaced or deleted, with no ORDER BY; a NULL
                // mid becomes a null entry in the list rather than being skipped.
                String _sql6 = "SELECT mid FROM meters WHERE replacedByMid > 0 OR deleted > 0";
                androidx.sqlite.SQLiteStatement qpreparedStatement6 = ((L1.b_2) obj).prepare(_sql6);
                try {
                    ArrayList result3 = new ArrayList();
                    while (qpreparedStatement6.step()) {
                        result3.add(qpreparedStatement6.isNull(0) ? null : Integer.valueOf((int) qpreparedStatement6.getLong(0)));
                    }
                    return result3;
                } finally {
                    qpreparedStatement6.close();
                }
            case 6:
                // Counts bookmarked meters that have not been replaced; deleted ones are not
                // excluded.
                String _sql7 = "SELECT COUNT(*) from meters where bookmarked = 1 and replacedByMid = 0";
                androidx.sqlite.SQLiteStatement qpreparedStatement7 = ((L1.b_2) obj).prepare(_sql7);
                try {
                    return qpreparedStatement7.step() ? (int) qpreparedStatement7.getLong(0) : 0;
                } finally {
                    qpreparedStatement7.close();
                }
            case 7:
                // Clears updatedSpecialInstruction on every meter, with no WHERE clause.
                String _sql8 = "UPDATE meters SET updatedSpecialInstruction = null";
                androidx.sqlite.SQLiteStatement qpreparedStatement8 = ((L1.b_2) obj).prepare(_sql8);
                try {
                    qpreparedStatement8.step();
                    return null;
                } finally {
                    qpreparedStatement8.close();
                }
            case 8:
                // Highest live mid in the range 100000 to 199999: with rows 100004 and 120010 live
                // and 150000 deleted, the result is 120010. Over no matching rows, max returns one
                // row holding NULL, which maps to null, not 0.
                String _sql9 = "SELECT max(mid) as id from meters WHERE mid >=100000 AND mid < 200000 AND replacedByMid = 0 AND deleted = 0";
                androidx.sqlite.SQLiteStatement qpreparedStatement9 = ((L1.b_2) obj).prepare(_sql9);
                try {
                    // A missing row and a NULL maximum are treated alike, and both return null.
                    if (qpreparedStatement9.step() && !qpreparedStatement9.isNull(0)) {
                        num = Integer.valueOf((int) qpreparedStatement9.getLong(0));
                    } else {
                        num = null;
                    }
                    return num;
                } finally {
                    qpreparedStatement9.close();
                }
            case 9:
                // Counts every meter, whatever its flags.
                String _sql10 = "SELECT COUNT(*) from meters";
                androidx.sqlite.SQLiteStatement qpreparedStatement10 = ((L1.b_2) obj).prepare(_sql10);
                try {
                    return qpreparedStatement10.step() ? (int) qpreparedStatement10.getLong(0) : 0;
                } finally {
                    qpreparedStatement10.close();
                }
            case 10:
                // Same range as case 8 but without the replaced and deleted filters, so in the
                // example above the deleted 150000 counts and the result is 150000. The result is
                // null again when the range holds no rows.
                String _sql11 = "SELECT max(mid) as id from meters WHERE mid >=100000 AND mid < 200000";
                androidx.sqlite.SQLiteStatement qpreparedStatement11 = ((L1.b_2) obj).prepare(_sql11);
                try {
                    if (qpreparedStatement11.step() && !qpreparedStatement11.isNull(0)) {
                        num = Integer.valueOf((int) qpreparedStatement11.getLong(0));
                    } else {
                        num = null;
                    }
                    return num;
                } finally {
                    qpreparedStatement11.close();
                }
            case 11:
                // Only meters with a non-empty serial that are neither replaced nor deleted are
                // selected. A NULL serial also fails the != comparison in SQL, so those rows are
                // left out too.
                String _sql12 = "SELECT mid,serial FROM meters WHERE serial != '' AND replacedByMid = 0 AND deleted = 0";
                androidx.sqlite.SQLiteStatement qpreparedStatement12 = ((L1.b_2) obj).prepare(_sql12);
                try {
                    ArrayList result4 = new ArrayList();
                    while (qpreparedStatement12.step()) {
                        // Columns are read by position, mid at 0 and serial at 1, matching the
                        // SELECT list.
                        int i = (int) qpreparedStatement12.getLong(0);
                        String text2 = qpreparedStatement12.isNull(1) ? null : qpreparedStatement12.getText(1);
                        result4.add(new MeterDao.MeterSerial(i, text2));
                    }
                    return result4;
                } finally {
                    qpreparedStatement12.close();
                }
            case 12:
                // Every mid in the table, with NULL mapped to a null entry as in case 5.
                String _sql13 = "SELECT mid from meters";
                androidx.sqlite.SQLiteStatement qpreparedStatement13 = ((L1.b_2) obj).prepare(_sql13);
                try {
                    ArrayList result5 = new ArrayList();
                    while (qpreparedStatement13.step()) {
                        result5.add(qpreparedStatement13.isNull(0) ? null : Integer.valueOf((int) qpreparedStatement13.getLong(0)));
                    }
                    return result5;
                } finally {
                    qpreparedStatement13.close();
                }
            case 13:
                // Counts meters not yet uploaded.
                String _sql14 = "SELECT count(*) FROM meters WHERE uploaded=0";
                androidx.sqlite.SQLiteStatement qpreparedStatement14 = ((L1.b_2) obj).prepare(_sql14);
                try {
                    return qpreparedStatement14.step() ? (int) qpreparedStatement14.getLong(0) : 0;
                } finally {
                    qpreparedStatement14.close();
                }
            case 14:
                // Removes meters flagged as new or as replacements; a row with either flag set to
                // 1 is deleted.
                String _sql15 = "DELETE FROM meters WHERE isNewMeter=1 or isMeterReplacement=1";
                androidx.sqlite.SQLiteStatement qpreparedStatement15 = ((L1.b_2) obj).prepare(_sql15);
                try {
                    qpreparedStatement15.step();
                    return null;
                } finally {
                    qpreparedStatement15.close();
                }
            case 15:
                // Removes all meters unconditionally.
                String _sql16 = "DELETE FROM meters";
                androidx.sqlite.SQLiteStatement qpreparedStatement16 = ((L1.b_2) obj).prepare(_sql16);
                try {
                    qpreparedStatement16.step();
                    return null;
                } finally {
                    qpreparedStatement16.close();
                }
            case 16:
                String _sql17 = "SELECT * FROM meterunits";
                androidx.sqlite.SQLiteStatement qpreparedStatement17 = ((L1.b_2) obj).prepare(_sql17);
                try {
                    // Indexes are resolved by name, and all four columns must exist or this
                    // throws.
                    int row_muid2 = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement17, "muid");
                    int row_name3 = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement17, "name");
                    int row_ascisafename2 = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement17, "ascisafename");
                    int row_times1000legend2 = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement17, "times1000legend");
                    ArrayList result6 = new ArrayList();
                    while (qpreparedStatement17.step()) {
                        // Unlike the other entity cases, MeterUnit2 is built empty and filled
                        // through setters, and muid is kept as a nullable Integer.
                        MeterUnit2 meterunit2 = new MeterUnit2();
                        Integer valueOf = qpreparedStatement17.isNull(row_muid2) ? null : Integer.valueOf((int) qpreparedStatement17.getLong(row_muid2));
                        meterunit2.setMuid(valueOf);
                        meterunit2.setName(qpreparedStatement17.isNull(row_name3) ? null : qpreparedStatement17.getText(row_name3));
                        meterunit2.setAsciSafeName(qpreparedStatement17.isNull(row_ascisafename2) ? null : qpreparedStatement17.getText(row_ascisafename2));
                        meterunit2.setTimes1000Legend(qpreparedStatement17.isNull(row_times1000legend2) ? null : qpreparedStatement17.getText(row_times1000legend2));
                        result6.add(meterunit2);
                    }
                    return result6;
                } finally {
                    qpreparedStatement17.close();
                }
            case 17:
                // Only the newest response, by highest navigationresponseid, is read, and an empty
                // table leaves navigationTuple null. Coordinates and counts are read without null
                // checks; only responsetime is nullable.
                String _sql18 = "SELECT navigationresponseid, metercount, longitude, latitude, responsetime, exitlatitude, exitlongitude FROM navigationresponses ORDER BY navigationresponseid DESC LIMIT 1";
                androidx.sqlite.SQLiteStatement qpreparedStatement18 = ((L1.b_2) obj).prepare(_sql18);
                try {
                    NavigationTuple navigationTuple = null;
                    if (qpreparedStatement18.step()) {
                        // This query selects exitlatitude before exitlongitude, so the two columns are passed swapped
                        navigationTuple = new NavigationTuple((int) qpreparedStatement18.getLong(0), (int) qpreparedStatement18.getLong(1), qpreparedStatement18.getDouble(2), qpreparedStatement18.getDouble(3), qpreparedStatement18.isNull(4) ? null : qpreparedStatement18.getText(4), qpreparedStatement18.getDouble(6), qpreparedStatement18.getDouble(5));
                    }
                    return navigationTuple;
                } finally {
                    qpreparedStatement18.close();
                }
            case 18:
                // Every response, newest first. exitlongitude comes before exitlatitude in this
                // select list, so columns 5 then 6 give the constructor the same order of exit
                // values that case 17 produces by swapping.
                String _sql19 = "SELECT navigationresponseid, metercount, longitude, latitude, responsetime, exitlongitude, exitlatitude FROM navigationresponses ORDER BY navigationresponseid DESC";
                androidx.sqlite.SQLiteStatement qpreparedStatement19 = ((L1.b_2) obj).prepare(_sql19);
                try {
                    ArrayList result7 = new ArrayList();
                    while (qpreparedStatement19.step()) {
                        result7.add(new NavigationTuple((int) qpreparedStatement19.getLong(0), (int) qpreparedStatement19.getLong(1), qpreparedStatement19.getDouble(2), qpreparedStatement19.getDouble(3), qpreparedStatement19.isNull(4) ? null : qpreparedStatement19.getText(4), qpreparedStatement19.getDouble(5), qpreparedStatement19.getDouble(6)));
                    }
                    return result7;
                } finally {
                    qpreparedStatement19.close();
                }
            case 19:
                // Counts photos not yet uploaded; case 21 runs the same count.
                String _sql20 = "SELECT COUNT(*) FROM photos WHERE uploaded = 0";
                androidx.sqlite.SQLiteStatement qpreparedStatement20 = ((L1.b_2) obj).prepare(_sql20);
                try {
                    return qpreparedStatement20.step() ? (int) qpreparedStatement20.getLong(0) : 0;
                } finally {
                    qpreparedStatement20.close();
                }
            case 20:
                // Counts photos whose mid is in 100000 to 199999 and that join to a read that is
                // not uploaded. The inner join yields one row per matching read, so a photo on mid
                // 100010 with two unuploaded reads adds 2, and a photo whose reads are all
                // uploaded adds 0.
                String _sql21 = "SELECT COUNT(*) FROM photos inner join reads using(mid) WHERE photos.mid >= 100000 AND photos.mid < 200000 and reads.uploaded=0";
                androidx.sqlite.SQLiteStatement qpreparedStatement21 = ((L1.b_2) obj).prepare(_sql21);
                try {
                    return qpreparedStatement21.step() ? (int) qpreparedStatement21.getLong(0) : 0;
                } finally {
                    qpreparedStatement21.close();
                }
            case 21:
                String _sql22 = "SELECT COUNT(*) FROM photos WHERE uploaded=0";
                androidx.sqlite.SQLiteStatement qpreparedStatement22 = ((L1.b_2) obj).prepare(_sql22);
                try {
                    return qpreparedStatement22.step() ? (int) qpreparedStatement22.getLong(0) : 0;
                } finally {
                    qpreparedStatement22.close();
                }
            case 22:
                // Counts every photo.
                String _sql23 = "SELECT COUNT(*) FROM photos";
                androidx.sqlite.SQLiteStatement qpreparedStatement23 = ((L1.b_2) obj).prepare(_sql23);
                try {
                    return qpreparedStatement23.step() ? (int) qpreparedStatement23.getLong(0) : 0;
                } finally {
                    qpreparedStatement23.close();
                }
            case 23:
                String _sql24 = "select * from progressevents";
                androidx.sqlite.SQLiteStatement qpreparedStatement24 = ((L1.b_2) obj).prepare(_sql24);
                try {
                    int row_progresseventId = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement24, "progresseventId");
                    int row_mid = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement24, "mid");
                    int row_eventTime = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement24, "eventtime");
                    int row_eventType = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement24, "eventtype");
                    int row_gps = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement24, "gps");
                    int row_uploaded = SQLiteStatementUtil.getColumnIndexOrThrow(qpreparedStatement24, "uploaded");
                    ArrayList result8 = new ArrayList();
                    while (qpreparedStatement24.step()) {
                        // The id is kept as a nullable Integer, while mid is read as a plain int.
                        Integer valueOf2 = qpreparedStatement24.isNull(row_progresseventId) ? null : Integer.valueOf((int) qpreparedStatement24.getLong(row_progresseventId));
                        int mid2 = (int) qpreparedStatement24.getLong(row_mid);
                        String eventTimeStr = qpreparedStatement24.isNull(row_eventTime) ? null : qpreparedStatement24.getText(row_eventTime);
                        String eventTypeStr = qpreparedStatement24.isNull(row_eventType) ? null : qpreparedStatement24.getText(row_eventType);
                        String gpsStr = qpreparedStatement24.isNull(row_gps) ? null : qpreparedStatement24.getText(row_gps);
                        // The uploaded column is stored as an integer, and any nonzero value, for
                        // example 2, becomes true.
                        boolean z = ((int) qpreparedStatement24.getLong(row_uploaded)) != 0;
                        result8.add(new ProgressEventEntity(valueOf2, mid2, eventTimeStr, eventTypeStr, gpsStr, z));
                    }
                    return result8;
                } finally {
                    qpreparedStatement24.close();
                }
            case 24:
                // Counts all progress events.
                String _sql25 = "select count(*) from progressevents";
                androidx.sqlite.SQLiteStatement qpreparedStatement25 = ((L1.b_2) obj).prepare(_sql25);
                try {
                    return qpreparedStatement25.step() ? (int) qpreparedStatement25.getLong(0) : 0;
                } finally {
                    qpreparedStatement25.close();
                }
            case 25:
                // Counts progress events still waiting for upload.
                String _sql26 = "SELECT count(*) FROM progressevents WHERE uploaded=0";
                androidx.sqlite.SQLiteStatement qpreparedStatement26 = ((L1.b_2) obj).prepare(_sql26);
                try {
                    return qpreparedStatement26.step() ? (int) qpreparedStatement26.getLong(0) : 0;
                } finally {
                    qpreparedStatement26.close();
                }
            case 26:
                // Deletes every progress event.
                String _sql27 = "delete from progressevents";
                androidx.sqlite.SQLiteStatement qpreparedStatement27 = ((L1.b_2) obj).prepare(_sql27);
                try {
                    qpreparedStatement27.step();
                    return null;
                } finally {
                    qpreparedStatement27.close();
                }
            case 27:
                // Counts readsextras rows not yet uploaded.
                String _sql28 = "SELECT COUNT(*) FROM readsextras WHERE uploaded=0";
                androidx.sqlite.SQLiteStatement qpreparedStatement28 = ((L1.b_2) obj).prepare(_sql28);
                try {
                    return qpreparedStatement28.step() ? (int) qpreparedStatement28.getLong(0) : 0;
                } finally {
                    qpreparedStatement28.close();
                }
            case 28:
                // Deletes every readsextras row.
                String _sql29 = "DELETE FROM readsextras";
                androidx.sqlite.SQLiteStatement qpreparedStatement29 = ((L1.b_2) obj).prepare(_sql29);
                try {
                    qpreparedStatement29.step();
                    return null;
                } finally {
                    qpreparedStatement29.close();
                }
            default:
                // Runs for id 29 and every id outside 0 to 28, deleting all reads rows.
                String _sql30 = "DELETE FROM reads";
                androidx.sqlite.SQLiteStatement qpreparedStatement30 = ((L1.b_2) obj).prepare(_sql30);
                try {
                    qpreparedStatement30.step();
                    return null;
                } finally {
                    qpreparedStatement30.close();
                }
        }
    }
}
