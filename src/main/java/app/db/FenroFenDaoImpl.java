/*
 * Implements FenroFenDao over a RoomDatabase. The two lookups build a lambda with __queryByKey and
 * run it through DBUtil.performBlocking as read-only and outside a transaction. That lambda
 * prepares SQL on meterregisters, binds one integer and maps every row to a FenroFenEntity.
 * Inserts pass a ProgressLogging action to performBlocking as a writable transaction, and
 * getAllIds returns a raw Cursor that the caller must close.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class FenroFenDaoImpl implements FenroFenDao {

    public final InsertStatements helper = new InsertStatements(18);

    public final RoomDatabase database;

    @Override
    public long insertOrReplace(EntityWithId entity) {
        return insertOrReplace((FenroFenEntity) entity);
    }

    @Override
    public long insertOrReplace(final FenroFenEntity fenroFen) {
        // getClass throws NullPointerException on a null entity before any database work starts.
        fenroFen.getClass();
        ProgressLogging action = new ProgressLogging(16, this, fenroFen);
        // The action's result is cast to Long and unboxed to the returned long.
        return (Long) DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public FenroFenEntity getById(final int registerId) {
        final kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, List<FenroFenEntity>> query = __queryByKey("SELECT * FROM meterregisters WHERE registerid = ?", registerId);
        final List<FenroFenEntity> rows = DBUtil.performBlocking(database, true, false, query);
        // Only the first matching row is returned, and no match gives null.
        return rows.isEmpty() ? null : rows.get(0);
    }

    public FenroFenDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    /**
     * This DAO needs no Room type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<FenroFenEntity> getAllForMaid(int meterActionId) {
        // Rows for one maid come back ordered by displayOrder.
        final kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, List<FenroFenEntity>> query = __queryByKey("SELECT * FROM meterregisters WHERE maid = ? ORDER BY displayOrder", meterActionId);
        return DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public Cursor getAllIds() {
        final String _sql = "SELECT registerid FROM meterregisters";
        // The query takes no arguments, so acquire asks for 0 bindings.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.query(_statement);
    }

    /** Lists the meterregisters rows the query selects by its one integer key. */
    private static kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, List<FenroFenEntity>> __queryByKey(String _sql, int key) {
        // The lambda captures the SQL and key and runs later, on the connection performBlocking
        // supplies. Each run prepares and closes its own statement.
        return (_connection) -> {
            final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                // SQLite placeholders are numbered from 1, so the single key goes to index 1.
                _stmt.bindLong(1, key);
                final int _registerid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "registerid");
                final int _maid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maid");
                final int _name = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _displayOrder = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "displayOrder");
                final int _ref = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ref");
                final int _mandatory = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mandatory");
                final int _consumption = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "consumption");
                final int _muid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "muid");
                final int _mfid = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mfid");
                final List<FenroFenEntity> _result = new java.util.ArrayList<>();
                while (_stmt.step()) {
                    // No column is NULL-checked. mandatory and consumption map to true when
                    // nonzero, and displayOrder, muid and mfid are narrowed from long to int.
                    _result.add(new FenroFenEntity(_stmt.getLong(_registerid), _stmt.getLong(_maid), _stmt.getText(_name),
                            (int) _stmt.getLong(_displayOrder), _stmt.getText(_ref), _stmt.getLong(_mandatory) != 0,
                            _stmt.getLong(_consumption) != 0, (int) _stmt.getLong(_muid), (int) _stmt.getLong(_mfid)));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        };
    }
}
