/*
 * Prepares a bound range query on the connection supplied when it is invoked. It maps each row
 * into a Fix, builds the list in the order the SQL returns, and closes the statement in finally
 * even if binding or reading fails.
 */
package app.db.dao;

import androidx.room.util.SQLiteStatementUtil;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * Query returning the location fixes whose timestamp lies in the given range, newest first.
 */
public final class LocationFixQuery implements kotlin.jvm.functions.Function1 {
    /**
     * Both bounds are captured at construction and bound on each invoke, so one instance always
     * queries the same window.
     */
    public final long fromEpochMs;
    public final long toEpochMs;

    public LocationFixQuery(long fromEpochMs, long toEpochMs) {
        this.fromEpochMs = fromEpochMs;
        this.toEpochMs = toEpochMs;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteStatement statement = ((SQLiteConnection) obj)
                .prepare("SELECT * FROM location_fixes WHERE timestamp_ms BETWEEN ? AND ? ORDER BY timestamp_ms DESC");
        ArrayList<Fix> list;
        try {
            // Parameter indices are 1-based and follow the order of the ? marks, so index 1 is the
            // lower bound.
            statement.bindLong(1, fromEpochMs);
            statement.bindLong(2, toEpochMs);
            int timestampIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "timestamp_ms");
            int latIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lat_e7");
            int lonIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lon_e7");
            int hasAccuracyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_accuracy");
            int accuracyIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "accuracy_meters");
            list = new ArrayList<>();
            while (statement.step()) {
                long timestampMs = statement.getLong(timestampIndex);
                // Both coordinate columns are read as long and narrowed to int.
                int latE7 = (int) statement.getLong(latIndex);
                int lonE7 = (int) statement.getLong(lonIndex);
                // Any nonzero value counts as true; this flag is read independently of whether the
                // accuracy column is NULL.
                boolean hasAccuracy = (int) statement.getLong(hasAccuracyIndex) != 0;
                // A NULL accuracy stays null; otherwise the stored double is narrowed to float.
                Float accuracyMeters = statement.isNull(accuracyIndex) ? null
                        : Float.valueOf((float) statement.getDouble(accuracyIndex));
                list.add(new Fix(timestampMs, latE7, lonE7, hasAccuracy, accuracyMeters));
            }
        } finally {
            statement.close();
        }
        return list;
    }
}
