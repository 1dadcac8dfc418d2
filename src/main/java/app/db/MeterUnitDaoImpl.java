/*
 * Implements MeterUnitDao2 on a Room database. Each single-row or list read runs a block through
 * DBUtil.performBlocking as read-only and outside a transaction. insertOrReplace runs as a
 * writable, transactional block. getAllIds instead returns a raw Cursor from RoomDatabase.query.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class MeterUnitDaoImpl implements MeterUnitDao2 {
    public final RoomDatabase _db;
    public final InsertStatements __preparedStmtOfDeleteAll;

    /**
     * No type converters are needed, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    /**
     * Casts and forwards to the MeterUnit overload; any other entity type throws
     * ClassCastException.
     */
    @Override
    public long insertOrReplace(EntityWithId obj) {
        return insertOrReplace((MeterUnit) obj);
    }

    public MeterUnitDaoImpl(RoomDatabase _db) {
        this._db = _db;
        this.__preparedStmtOfDeleteAll = new InsertStatements(19);
    }

    
    @Override
    public Cursor getAllIds() {
        // Takes no bind arguments, hence the count of 0 passed to acquire. The caller owns the
        // returned Cursor and must close it.
        String _sql = "SELECT muid FROM meterunits";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return this._db.query(_statement);
    }

    @Override
    public List<MeterUnit> getAllMeterUnits() {
        // The query itself is done by DatabaseQueryFunction with selector 24. The raw List is cast
        // without a check on its element type.
        DatabaseQueryFunction _callable = new DatabaseQueryFunction(24);
        return (List) DBUtil.performBlocking(this._db,  true,  false,  _callable);
    }

    @Override
    public long insertOrReplace(MeterUnit meterUnit) {
        // ProgressLogging with selector 17 receives this DAO and the unit, and performs the write.
        ProgressLogging semanticsBlock = new ProgressLogging(17, this, meterUnit);
        // The false and true flags make this a writable block run inside a transaction; the boxed
        // result is unboxed to long.
        return ((Long) DBUtil.performBlocking(this._db,  false,  true,  semanticsBlock));


    }


    @Override
    public MeterUnit getById(int uid) {
        // Steps before resolving column indices, so an unknown uid returns null without looking up
        // any column names.
        final kotlin.jvm.functions.Function1<androidx.sqlite.SQLiteConnection, MeterUnit> callable = (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM meterunits WHERE muid = ?");
            try {
                _stmt.bindLong(1, uid);
                if (!_stmt.step()) {
                    return null;
                }
                final int _muid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "muid");
                final int _name = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                final int _asciSafeName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ascisafename");
                final int _times1000Legend = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "times1000legend");
                final MeterUnit _item = new MeterUnit();
                // The muid is read as long and cast to int; each nullable column stays null rather
                // than defaulting.
                _item.setMuid(_stmt.isNull(_muid) ? null : (int) _stmt.getLong(_muid));
                _item.setName(_stmt.isNull(_name) ? null : _stmt.getText(_name));
                _item.setAsciSafeName(_stmt.isNull(_asciSafeName) ? null : _stmt.getText(_asciSafeName));
                _item.setTimes1000Legend(_stmt.isNull(_times1000Legend) ? null : _stmt.getText(_times1000Legend));
                return _item;
            } finally {
                // Closes the statement on the null return, the normal return and any exception.
                _stmt.close();
            }
        };

        Object result = DBUtil.performBlocking(this._db, true, false, callable);
        return (MeterUnit) result;

    }
}
