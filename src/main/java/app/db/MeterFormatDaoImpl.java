/*
 * Implements the meter-format data access over a RoomDatabase. Inserts and the full-table read are
 * handed to helper function objects run through DBUtil.performBlocking. All ids come back as a raw
 * Cursor from db.query. A single row is looked up by mfid with an inline lambda that maps name and
 * mfid into a MeterFormatEntity.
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

public final class MeterFormatDaoImpl implements AttributeDao {
    public final InsertStatements adapter = new InsertStatements(17);
    public final RoomDatabase db;


    public MeterFormatDaoImpl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertOrReplace(final MeterFormatEntity implException) {
        // Runs as a write (not read-only) inside a transaction. The Object the block returns is
        // cast to Long and unboxed to long.
        return (Long) DBUtil.performBlocking(this.db, false, true, new ProgressLogging(11, this, implException));
    }

    @Override
    public List<MeterFormatEntity> getAll() {
        return (List) DBUtil.performBlocking(this.db, true, false, new DatabaseQueryFunction(10));
    }

    @Override
    public Cursor getAllIds() {
        // The caller owns the returned Cursor and must close it.
        return this.db.query(RoomSQLiteQuery.acquire("SELECT mfid from meterformat", 0));
    }

    @Override
    public MeterFormatEntity getById(int id) {
        return DBUtil.performBlocking(this.db, true, false, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare("SELECT * FROM meterformat WHERE mfid = ?");
            try {
                _stmt.bindLong(1, id);
                // An id with no row yields null rather than throwing.
                if (!_stmt.step()) {
                    return null;
                }
                // Indexes are looked up after the first step. A missing name or mfid column
                // throws.
                final int _name = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
                return new MeterFormatEntity((int) _stmt.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mfid")), _stmt.isNull(_name) ? null : _stmt.getText(_name));
            } finally {
                _stmt.close();
            }
        });
    }
}
