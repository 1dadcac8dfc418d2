package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Room access to the amrgroups table (AMR groups), keyed by gid.
 */
public final class RenviTiaDaoImpl implements ReferenceDao {
    public final RoomDatabase __db;
    public final InsertStatements __insertAdapterOfRenviTiaEntity;

    public RenviTiaDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfRenviTiaEntity = new InsertStatements(0);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertOrReplace(RenviTiaEntity entity) {
        Objects.requireNonNull(entity);
        return DBUtil.performBlocking(__db, false, true, (_connection) -> {
            return __insertAdapterOfRenviTiaEntity.insertAndReturnId(_connection, entity);
        });
    }

    @Override
    public RenviTiaEntity getById(int id) {
        final String _sql = "SELECT * FROM amrgroups WHERE gid = ?";
        return DBUtil.performBlocking(__db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_sql);
            try {
                _stmt.bindLong(1, id);
                final int _columnIndexOfGid = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gid");
                final int _columnIndexOfRef = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ref");
                final int _columnIndexOfComment = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
                final int _columnIndexOfTagString = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tagString");
                final int _columnIndexOfLocation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "location");
                final int _columnIndexOfMeterCount = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterCount");
                if (!_stmt.step()) {
                    return null;
                }
                return new RenviTiaEntity(
                        _stmt.isNull(_columnIndexOfGid) ? null : (int) _stmt.getLong(_columnIndexOfGid),
                        _stmt.getText(_columnIndexOfRef),
                        _stmt.getText(_columnIndexOfComment),
                        _stmt.getText(_columnIndexOfTagString),
                        _stmt.getText(_columnIndexOfLocation),
                        (int) _stmt.getLong(_columnIndexOfMeterCount));
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Cursor getAllIds() {
        // The caller owns the returned cursor and must close it.
        return __db.query(RoomSQLiteQuery.acquire("SELECT gid FROM amrgroups", 0));
    }
}
