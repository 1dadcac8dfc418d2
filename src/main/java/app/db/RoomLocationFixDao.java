package app.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Room access to the location_fixes table.
 */
public final class RoomLocationFixDao implements LocationFixDao2 {
    public final RoomDatabase __db;
    public final InsertStatements insertAdapter;

    public RoomLocationFixDao(RoomDatabase __db) {
        this.__db = __db;
        this.insertAdapter = new InsertStatements(14);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<LocationFixEntity> getFixesInRange(long fromMs, long toMs) {
        final String _sql = "SELECT * FROM location_fixes WHERE timestamp_ms BETWEEN ? AND ? ORDER BY timestamp_ms DESC";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindLong(1, fromMs);
                _stmt.bindLong(2, toMs);
                final int _columnIndexOfTimestampMs = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp_ms");
                final int _columnIndexOfLatE7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lat_e7");
                final int _columnIndexOfLonE7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lon_e7");
                final int _columnIndexOfHasAccuracy = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_accuracy");
                final int _columnIndexOfAccuracyMeters = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accuracy_meters");
                final List<LocationFixEntity> _result = new ArrayList<>();
                while (_stmt.step()) {
                    _result.add(new LocationFixEntity(
                            _stmt.getLong(_columnIndexOfTimestampMs),
                            (int) _stmt.getLong(_columnIndexOfLatE7),
                            (int) _stmt.getLong(_columnIndexOfLonE7),
                            ((int) _stmt.getLong(_columnIndexOfHasAccuracy)) != 0,
                            _stmt.isNull(_columnIndexOfAccuracyMeters) ? null : (float) _stmt.getDouble(_columnIndexOfAccuracyMeters)));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public void insertAll(List<LocationFixEntity> fixes) {
        Objects.requireNonNull(fixes);
        DBUtil.performBlocking(__db, false, true, new ProgressLogging(6, this, fixes));
    }

    @Override
    public void deleteAll() {
        DBUtil.performBlocking(__db, false, true, new DatabaseQueryFunction(7));
    }
}
