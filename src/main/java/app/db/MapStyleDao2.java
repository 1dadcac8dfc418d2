/*
 * Room data access for the mapstyles table behind the RouteDao interface. Lookups run on a
 * read-only connection through DBUtil.performBlocking. They bind their arguments in __bindArgs and
 * turn each row into a MapStyleEntity by column name, decoding the layers text with a
 * StyleMapLayerConverter. Writes run ProgressLogging tasks inside a write transaction. getAllIds
 * instead returns a raw Cursor from database.query.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;


import com.norvezo.reader.dbconverters.StyleMapLayerConverter;

import java.util.Collections;
import java.util.List;

public final class MapStyleDao2 implements RouteDao {
    /**
     * Turns the stored layers text into the entity's layer value; a NULL column is passed on as
     * null.
     */
    public final StyleMapLayerConverter styleMapLayerConverter = new StyleMapLayerConverter();
    public final RoomDatabase database;
    public final ConfigurationResultInsertAdapter insertAdapter;

    public MapStyleDao2(RoomDatabase database) {
        this.database = database;
        insertAdapter = new ConfigurationResultInsertAdapter(this, 2);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public long insertOrReplace(EntityWithId entity) {
        // Routes the RouteDao overload to the typed one; anything that is not a MapStyleEntity
        // throws ClassCastException here.
        return insertOrReplace((MapStyleEntity) entity);
    }

    @Override
    public MapStyleEntity getById(int id) {
        // Every matching row is read and the first is kept, so an unknown id gives null.
        final List<MapStyleEntity> _rows = DBUtil.performBlocking(database, true, false, (_connection) -> __queryRows(_connection, this, "select * from mapstyles where mapstyleentityid = ?", id));
        return _rows.isEmpty() ? null : _rows.get(0);
    }

    @Override
    public List<MapStyleEntity> getAllForRoute() {
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryRows(_connection, this, "select * from mapstyles"));
    }

    @Override
    public Cursor getAllIds() {
        // Acquired with zero bound arguments; the caller owns the returned cursor and must close
        // it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select mapstyleentityid from mapstyles", 0);
        return database.query(query);
    }

    @Override
    public void insertAll(List<MapStyleEntity> mapStyles) {
        ProgressLogging task = new ProgressLogging(8, this, mapStyles);
        // The task runs inside one write transaction, so if it throws, no part of the list is
        // committed.
        DBUtil.performBlocking(database, false, true, task);
    }

    @Override
    public long insertOrReplace(MapStyleEntity entity) {
        ProgressLogging task = new ProgressLogging(9, this, entity);
        // The task's result is cast to Long and unboxed for the return value.
        return (Long) DBUtil.performBlocking(database, false, true, task);
    }

    /** Binds the arguments in order: a null binds SQL NULL, a number a long, anything else text. */
    private static void __bindArgs(androidx.sqlite.SQLiteStatement _stmt, Object... args) {
        // SQLite parameter indexes start at 1, so the first argument fills the first placeholder.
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


    /** The rows the query selects, read as MapStyleEntity. */
    private static java.util.List<MapStyleEntity> __queryRows(androidx.sqlite.SQLiteConnection _connection, MapStyleDao2 dao, String _sql, Object... args) {
        // The finally block closes the statement even if binding or converting a row throws.
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            final java.util.List<MapStyleEntity> _result = new java.util.ArrayList<>();
            while (_stmt.step()) {
                _result.add(__entityStatementConverter_MapStyleEntity(_stmt, dao));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    private static MapStyleEntity __entityStatementConverter_MapStyleEntity(androidx.sqlite.SQLiteStatement _stmt, MapStyleDao2 dao) {
        // Columns are located by name, so all seven must be in the result or getColumnIndexOrThrow
        // throws.
        final int _c0 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mapstyleentityid");
        final int _c1 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "styleurl");
        final int _c2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "imageurl");
        final int _c3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accentcolor");
        final int _c4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
        final int _c5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "layers");
        final int _c6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "defaultStyle");
        // mapstyleentityid becomes a null Long when NULL, accentcolor is cast down to int, and
        // defaultStyle is true for any nonzero value, such as 1 or -1.
        return new MapStyleEntity(
                (_stmt.isNull(_c0) ? null : (Long) _stmt.getLong(_c0)),
                _stmt.getText(_c1),
                _stmt.getText(_c2),
                (int) _stmt.getLong(_c3),
                _stmt.getText(_c4),
                dao.styleMapLayerConverter.deserialiseStyleMapLayers((_stmt.isNull(_c5) ? null : _stmt.getText(_c5))),
                ((int) _stmt.getLong(_c6)) != 0);
    }
}
