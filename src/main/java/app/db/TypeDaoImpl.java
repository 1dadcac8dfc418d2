/*
 * Implements TypeDao on a Room database. Every method passes a block to DBUtil.performBlocking:
 * reads as read-only and outside a transaction, writes as writable and transactional. Private
 * helpers bind varargs in order, either run a statement once or map each result row into a
 * RouteDataEntity. getByType and getByValue reuse the list query and keep only the first row.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class TypeDaoImpl implements TypeDao {
    public final RoomDatabase _db;
    public final InsertStatements helper;

    /**
     * No type converters are needed, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    public TypeDaoImpl(RoomDatabase _db) {
        this._db = _db;
        // Built with selector 26, this helper performs the insert in insertOrReplace.
        this.helper = new InsertStatements(26);
    }

    @Override
    public void deleteAll() {
        // The statement has no WHERE clause, so every routedata row is removed, inside a write
        // transaction.
        DBUtil.performBlocking(this._db, false, true, (_connection) -> __execute(_connection, "delete from routedata"));
    }

    @Override
    public List<RouteDataEntity> getAllTypes(String type) {
        // Matches type exactly and returns an empty list when nothing matches.
        return DBUtil.performBlocking(this._db, true, false, (_connection) -> __queryRows(_connection, "SELECT * FROM routedata WHERE routedata.type = ?", type));
    }

    @Override
    public RouteDataEntity getById(Integer valueId) {
        // ReaderQueryFunction with selector 8 receives the id and does the read; its result is
        // cast to RouteDataEntity.
        ReaderQueryFunction callable = new ReaderQueryFunction(valueId, 8);
        Object result = DBUtil.performBlocking(this._db, true, false, callable);

        return (RouteDataEntity) result;
    }

    @Override
    public RouteDataEntity getByType(String type) {
        // Reads every row of that type, then keeps the first, or returns null for none. With no
        // ORDER BY, which row counts as first is left to SQLite.
        final List<RouteDataEntity> _rows = DBUtil.performBlocking(this._db, true, false, (_connection) -> __queryRows(_connection, "SELECT * FROM routedata WHERE routedata.type = ?", type));
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    @Override
    public RouteDataEntity getByValue(String value) {
        // Works like getByType but matches on value.
        final List<RouteDataEntity> _rows = DBUtil.performBlocking(this._db, true, false, (_connection) -> __queryRows(_connection, "SELECT * FROM routedata WHERE routedata.value = ?", value));
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    @Override
    public List<Integer> getGetRouteDataIds() {
        return DBUtil.performBlocking(this._db, true, false, (_connection) -> {
            final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare("SELECT routeDataId FROM routedata");
            try {
                final List<Integer> _result = new java.util.ArrayList<>();
                while (_stmt.step()) {
                    // Only routeDataId is selected, so it is column 0; a NULL is kept as a null
                    // element.
                    _result.add(_stmt.isNull(0) ? null : (int) _stmt.getLong(0));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public long insertOrReplace(RouteDataEntity _entity) {
        // The id returned by the helper passes through performBlocking and is unboxed to long.
        return DBUtil.performBlocking(this._db, false, true, (_connection) -> helper.insertAndReturnId(_connection, _entity));
    }

    /** Binds the arguments in order: a null binds SQL NULL, a number a long, anything else text. */
    private static void __bindArgs(androidx.sqlite.SQLiteStatement _stmt, Object... args) {
        // SQLite bind indices start at 1. For example, args ("bus", 3, null) bind text at 1, long
        // at 2 and NULL at 3. Any Number goes through longValue, so 2.7 binds as 2.
        int _argIndex = 1;
        for (Object arg : args) {
            if (arg == null) {
                _stmt.bindNull(_argIndex);
            } else if (arg instanceof Number) {
                _stmt.bindLong(_argIndex, ((Number) arg).longValue());
            } else {
                _stmt.bindText(_argIndex, arg.toString());
            }
            _argIndex++;
        }
    }

    /**
     * Binds the arguments, steps once to execute the statement, closes it in finally and always
     * returns null.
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


    /** The rows the query selects, read as RouteDataEntity. */
    private static java.util.List<RouteDataEntity> __queryRows(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Arguments are bound before the first step; if no row matches, the result is an empty
            // list.
            __bindArgs(_stmt, args);
            final java.util.List<RouteDataEntity> _result = new java.util.ArrayList<>();
            while (_stmt.step()) {
                _result.add(__entityStatementConverter_RouteDataEntity(_stmt));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Called once for each row, so the three column indices are looked up again every time. Only
     * routedataid is null-checked; type and value go straight to getText.
     */
    private static RouteDataEntity __entityStatementConverter_RouteDataEntity(androidx.sqlite.SQLiteStatement _stmt) {
        final int _c0 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "routedataid");
        final int _c1 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _c2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "value");
        return new RouteDataEntity(
                (_stmt.isNull(_c0) ? null : (Integer) (int) _stmt.getLong(_c0)),
                _stmt.getText(_c1),
                _stmt.getText(_c2));
    }
}
