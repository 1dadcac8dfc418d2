/*
 * Implements ReadExtraDao2 for the readsextras table on a RoomDatabase. Simple statements run as
 * lambdas through DBUtil.performBlocking using the private helpers at the end, which prepare,
 * bind, step and close. Other work is delegated to callable objects such as ReadExtraInsert,
 * ReaderQueryFunction, ReadsExtrasQuery, IdListStatement and ProgressLogging. Reads pass the
 * read-only flag and writes run in a transaction, while the two cursor methods query the database
 * directly and leave closing the cursor to the caller.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class ReadsExtrasDaoImpl extends ReadExtraDao2 {
    public final RoomDatabase database;
    public final InsertStatements insertAdapter;
    public final InsertStatements updateAdapter;

    @Override
    public long insertOrReplace(EntityWithId entityWithId) {
        // Bridges the generic interface method; an argument that is not a ReadExtraEntity fails
        // with a ClassCastException.
        return insertOrReplace((ReadExtraEntity) entityWithId);
    }

    @Override
    public ReadExtraEntity getById(int extraId) {
        // Reads every row with the given extraid into a list and keeps the first, returning null
        // when none match; the int id binds as a long through __bindArgs.
        final List<ReadExtraEntity> _rows = androidx.room.util.DBUtil.performBlocking(database, true, false, (_connection) -> __queryRows(_connection, "SELECT * FROM readsextras WHERE extraid = ?", extraId));
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    @Override
    public long insertOrReplace(ReadExtraEntity readExtraEntity) {
        final ReadExtraInsert _dbFunction;
        // Kind 0 is the variant whose result is cast to Long and unboxed below, while insert uses
        // kind 1 and ignores the result.
        _dbFunction = new ReadExtraInsert(this, readExtraEntity,0);
        final Long _result;
        _result = (Long)androidx.room.util.DBUtil.performBlocking(
                database,
                false,
                true,
                _dbFunction
        );

        return _result.longValue();
    }

    public ReadsExtrasDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new InsertStatements(24);
        this.updateAdapter = new InsertStatements(25);
    }


    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }


    @Override
    public void deleteAllReadsExtras() {
        // Removes every row of readsextras in a single write transaction.
        androidx.room.util.DBUtil.performBlocking(database, false, true, (_connection) -> __execute(_connection, "DELETE FROM readsextras"));
    }

    @Override
    public void deleteById(Integer integer) {
        final ReaderQueryFunction _dbFunction;
        _dbFunction = new ReaderQueryFunction( integer,6);
        androidx.room.util.DBUtil.performBlocking(
                database,
                false,
                true,
                _dbFunction);
    }

    @Override
    public Cursor getAllIds() {
        final String _sql = "SELECT extraid FROM readsextras";
        final androidx.room.RoomSQLiteQuery _statement;
        _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor;
        // The caller owns the returned cursor and must close it; the query runs outside
        // performBlocking.
        _cursor = database.query(_statement);
        return _cursor;
    }

    @Override
    public List<ReadExtraEntity> getByReadId(Integer integer) {
        final ReaderQueryFunction _dbFunction;
        _dbFunction = new ReaderQueryFunction( integer,7);
        return (java.util.List<ReadExtraEntity>) androidx.room.util.DBUtil.performBlocking(database, true, false, _dbFunction);
    }

    @Override
    public ReadExtraEntity getByTypeAndReadId(String type, Integer readId) {
        final ReadsExtrasQuery _dbFunction;
        // Argument order is kind, type, readId; kind 0 fetches one row matching both readid and
        // type, or null.
        _dbFunction = new ReadsExtrasQuery(0,type, readId);

        final ReadExtraEntity _result;
        _result = (ReadExtraEntity)androidx.room.util.DBUtil.performBlocking(
                database,
                true,
                false,
                _dbFunction
        );

        return _result;
    }

    @Override
    public int getUnuploadedCount() {
        // The Integer from performBlocking is auto-unboxed, and __queryCount yields 0 if no row
        // comes back.
        return androidx.room.util.DBUtil.performBlocking(database, true, false, (_connection) -> __queryCount(_connection, "SELECT COUNT(*) FROM readsextras WHERE uploaded=0"));
    }

    @Override
    public Cursor getUnuploadedIds() {
        final String _sql = "SELECT extraid FROM readsextras WHERE uploaded=0";
        final androidx.room.RoomSQLiteQuery _statement;
        _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);

        final Cursor _cursor;
        _cursor = database.query(_statement);

        return _cursor;
    }

    @Override
    public void insert(ReadExtraEntity readExtraEntity) {
        final ReadExtraInsert _dbFunction;
        _dbFunction = new ReadExtraInsert(this, readExtraEntity,1);
        androidx.room.util.DBUtil.performBlocking(
                database,
                false,
                true,
                _dbFunction
        );
    }

    @Override
    public void setAllAsUploaded(int[] extraIds) {
        final String _sql;
        final java.lang.StringBuilder builder;
        builder = new StringBuilder("UPDATE readsextras set uploaded = 1 where extraid in (");
        // One placeholder is appended per id, separated by commas, so three ids give "in (?,?,?)";
        // the ids themselves go to IdListStatement together with the finished SQL.
        androidx.room.util.StringUtil.appendPlaceholders(builder, extraIds.length);
        builder.append(")");
        _sql = builder.toString();


        final IdListStatement _dbFunction;
        _dbFunction = new IdListStatement(_sql, extraIds,9);
        androidx.room.util.DBUtil.performBlocking(
                database,
                false,
                true,
                _dbFunction);
    }

    @Override
    public void setUploaded(int id) {
        // The uploaded=0 condition means the update changes nothing for a row that is already
        // marked; the int id binds as a long.
        androidx.room.util.DBUtil.performBlocking(database, false, true, (_connection) -> __execute(_connection, "UPDATE readsextras SET uploaded = 1 WHERE uploaded=0 and extraid = ?", id));
    }

    @Override
    public void updateReadId(Integer currentReadId, Integer newReadId) {
        final ProgressLogging _dbFunction;
        // ProgressLogging receives the new read id before the current one, the reverse of this
        // method's parameter order.
        _dbFunction = new ProgressLogging(25, newReadId, currentReadId);
      androidx.room.util.DBUtil.performBlocking(database,false,true, _dbFunction);
    }

    /** Binds the arguments in order: a null binds SQL NULL, a number a long, anything else text. */
    private static void __bindArgs(androidx.sqlite.SQLiteStatement _stmt, Object... args) {
        // Positions start at 1 to match the first ? in the SQL.
        int _argIndex = 1;
        for (Object arg : args) {
            if (arg == null) {
                _stmt.bindNull(_argIndex);
            } else if (arg instanceof Number) {
                _stmt.bindLong(_argIndex, ((Number) arg).longValue());
            } else {
                // Values that are not numbers, such as a String, bind as their toString text.
                _stmt.bindText(_argIndex, arg.toString());
            }
            _argIndex++;
        }
    }

    /**
     * Prepares, binds, steps once and closes, ignoring any rows the statement produces; the null
     * return lets it serve as the body of a lambda that must yield a value.
     */
    private static Object __execute(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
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
            // The long is narrowed to int, so a count above Integer.MAX_VALUE would wrap.
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }

    /** The rows the query selects, read as ReadExtraEntity. */
    private static java.util.List<ReadExtraEntity> __queryRows(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            final java.util.List<ReadExtraEntity> _result = new java.util.ArrayList<>();
            while (_stmt.step()) {
                // Each row is converted while the statement is positioned on it, so conversion has
                // to happen before the next step.
                _result.add(__entityStatementConverter_ReadExtraEntity(_stmt));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Maps the row the statement currently sits on, resolving column positions by name on every
     * call; uploaded is read without a null check, and any nonzero value gives true.
     */
    private static ReadExtraEntity __entityStatementConverter_ReadExtraEntity(androidx.sqlite.SQLiteStatement _stmt) {
        final int _c0 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extraid");
        final int _c1 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
        final int _c2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extra");
        final int _c3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "completiontime");
        final int _c4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _c5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
        return new ReadExtraEntity(
                (_stmt.isNull(_c0) ? null : (Integer) (int) _stmt.getLong(_c0)),
                (_stmt.isNull(_c1) ? null : (Integer) (int) _stmt.getLong(_c1)),
                (_stmt.isNull(_c2) ? null : _stmt.getBlob(_c2)),
                (_stmt.isNull(_c3) ? null : _stmt.getText(_c3)),
                (_stmt.isNull(_c4) ? null : _stmt.getText(_c4)),
                ((int) _stmt.getLong(_c5)) != 0);
    }
}
