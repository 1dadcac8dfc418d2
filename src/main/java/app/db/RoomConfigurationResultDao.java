/*
 * Implements the configuration-result DAO over the configurationresults table on Room. Queries and
 * updates run synchronously through DBUtil.performBlocking. Reads are flagged read-only and run
 * outside a transaction, while writes run inside one. Plain statements are prepared, bound by
 * __bindArgs, stepped and closed by the private helpers below. The two id cursors instead go
 * through RoomDatabase.query and stay open for the caller.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;


import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class RoomConfigurationResultDao extends ConfigurationResultDao2 {
    public final DateTimeConverter __dateTimeConverter = new DateTimeConverter();
    public final RoomDatabase __db;
    public final ConfigurationResultInsertAdapter __insertionAdapterOfReadingEntity;

    public RoomConfigurationResultDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfReadingEntity = new ConfigurationResultInsertAdapter(this, 0);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<ReadingEntity> getAllForMid(int mid) {
        return (List) DBUtil.performBlocking(this.__db, true, false, new ConfigurationResultQuery(this, mid, 0));
    }

    @Override
    public ReadingEntity getMostRecentUnuploadedForMid(int mid) {
        return (ReadingEntity) DBUtil.performBlocking(this.__db, true, false, new ConfigurationResultQuery(this, mid, 1));
    }

    @Override
    public ReadingEntity getById(int id) {
        return (ReadingEntity) DBUtil.performBlocking(this.__db, true, false, new ConfigurationResultQuery(this, id, 2));
    }

    @Override
    public int getUnuploadedCount() {
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryCount(_connection, "SELECT COUNT(*) FROM configurationresults WHERE uploaded=0"));
    }

    @Override
    public long insertOrReplace(EntityWithId entity) {
        // The cast selects the ReadingEntity overload below rather than recursing, and any other
        // entity type throws ClassCastException.
        return insertOrReplace((ReadingEntity) entity);
    }

    @Override
    public long insertOrReplace(ReadingEntity reading) {
        // Fails fast with NullPointerException before any database work starts.
        Objects.requireNonNull(reading);
        return (Long) DBUtil.performBlocking(this.__db, false, true, new ProgressLogging(2, this, reading));
    }

    @Override
    public Cursor getAllIds() {
        final String _sql = "SELECT confrsid from configurationresults";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The caller owns the returned cursor and must close it; this query runs outside
        // performBlocking.
        return this.__db.query(_statement);
    }

    @Override
    public Cursor getUnuploadedIds() {
        final String _sql = "select confrsid from configurationresults where uploaded=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this.__db.query(_statement);
    }

    @Override
    public void setUploaded(final int confrsId) {
        // The id is boxed to Integer, which __bindArgs binds as a long into the single
        // placeholder.
        DBUtil.performBlocking(this.__db, false, true, (_connection) -> __execute(_connection, "UPDATE configurationresults SET uploaded = 1 WHERE confrsid = ?", confrsId));
    }

    @Override
    public void setAllAsUploaded(int[] confrsIds) {
        // For ids {4, 9} the statement ends in "in (?,?)", one placeholder per id, and the ids
        // travel with the SQL to IdListStatement.
        StringBuilder _stringBuilder = new StringBuilder("UPDATE configurationresults set uploaded = 1 where confrsid in (");
        StringUtil.appendPlaceholders(_stringBuilder, confrsIds.length);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        DBUtil.performBlocking(this.__db, false, true, new IdListStatement(_sql, confrsIds, 0));
    }

    /** Binds the arguments in order: a null binds SQL NULL, a number a long, anything else text. */
    private static void __bindArgs(androidx.sqlite.SQLiteStatement _stmt, Object... args) {
        // SQLite statement parameters are 1-based, so binding starts at index 1.
        int _argIndex = 1;
        for (Object arg : args) {
            if (arg == null) {
                _stmt.bindNull(_argIndex);
            } else if (arg instanceof Number) {
                // Any Number is narrowed to long, so a Double 2.7 binds as 2, while a Boolean, not
                // being a Number, binds as the text "true".
                _stmt.bindLong(_argIndex, ((Number) arg).longValue());
            } else {
                _stmt.bindText(_argIndex, arg.toString());
            }
            _argIndex++;
        }
    }

    private static Object __execute(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            // A single step runs the write. The null return only fits the value-returning lambda,
            // and finally closes the statement even if binding or stepping throws.
            _stmt.step();
            return null;
        } finally {
            _stmt.close();
        }
    }

    /** The first column of the first row as an int, 0 when there is no row. */
    private static int __queryCount(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }
}
