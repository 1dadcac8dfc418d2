/*
 * Implements the AMR mode data access over a Room database. Reads run through
 * DBUtil.performBlocking as read-only blocks outside a transaction, while writes run in a writable
 * transaction that hands an AmrModeWriteAction this DAO, the entity and a numeric mode. Most row
 * reads go through __queryRows, which binds arguments with __bindArgs and maps each amrmodes row
 * to an AMRModeEntity; the amrvmid lookup goes to ReaderQueryFunction mode 0 instead. getAllIds
 * bypasses both and returns an open Cursor.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.norvezo.reader.db.AMRModeEntity;


import java.util.Collections;
import java.util.List;

public final class AmrModeDaoImpl implements AmrModeDao {
    public final RoomDatabase __db;
    public final InsertStatements __insertAdapterOfAMRModeEntity;
    public final InsertStatements __updateAdapterOfAMRModeEntity;
    public final InsertStatements __deleteAdapterOfAMRModeEntity;

    public AmrModeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfAMRModeEntity = new InsertStatements(3);
        this.__updateAdapterOfAMRModeEntity = new InsertStatements(4);
        this.__deleteAdapterOfAMRModeEntity = new InsertStatements(5);
    }

    /**
     * Reports no type converters: the mapping in __queryRows reads every column with plain getLong
     * or getText.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public void insert(AMRModeEntity item) {
        // Mode 1 of AmrModeWriteAction; insertOnConflictIgnore passes mode 2 and insertOrReplace
        // mode 0.
        DBUtil.performBlocking(this.__db, false, true, new AmrModeWriteAction(this, item, 1));
    }

    @Override
    public void insertOnConflictIgnore(AMRModeEntity amrModeEntity) {
        DBUtil.performBlocking(this.__db, false, true, new AmrModeWriteAction(this, amrModeEntity, 2));
    }

    @Override
    public Cursor getAllIds() {
        // Runs directly on the database rather than through performBlocking, and the returned
        // Cursor stays open, so the caller must close it.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT id FROM amrmodes", 0);
        return this.__db.query(query);
    }

    @Override
    public AMRModeEntity getById(int id) {
        // Takes only the first row of the result and returns null when the id matches nothing.
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> { final List<AMRModeEntity> _rows = __queryRows(_connection, "SELECT * FROM amrmodes WHERE id = ?", id); return _rows.isEmpty() ? null : _rows.get(0); });
    }

    @Override
    public AMRModeEntity getForAmrvmid(Integer key) {
        // ReaderQueryFunction mode 0 binds the key as SQL NULL when it is null, so no row matches
        // and the result is null. Otherwise it returns the first row with that amrvmid; the Object
        // result is cast back.
        return (AMRModeEntity) DBUtil.performBlocking(this.__db, true, false, new ReaderQueryFunction(key, 0));
    }

    @Override
    public List<AMRModeEntity> getAllStandard() {
        // driveBy is stored as an integer: the boxed 0 is bound through __bindArgs as the long 0,
        // selecting rows that __queryRows maps to driveBy false.
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryRows(_connection, "SELECT * FROM amrmodes WHERE driveBy = ?", 0));
    }

    @Override
    public List<AMRModeEntity> getAllDriveby() {
        // Bound as the long 1; rows holding another nonzero driveBy value are mapped to true by
        // __queryRows but are not selected here.
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryRows(_connection, "SELECT * FROM amrmodes WHERE driveBy = ?", 1));
    }

    @Override
    public List<AMRModeEntity> getAll() {
        return DBUtil.performBlocking(this.__db, true, false, (_connection) -> __queryRows(_connection, "SELECT * FROM amrmodes"));
    }

    @Override
    public long insertOrReplace(AMRModeEntity amrModeEntity) {
        // The block's Object result is cast to Long and auto-unboxed into the long return value.
        return (Long) DBUtil.performBlocking(this.__db, false, true, new AmrModeWriteAction(this, amrModeEntity, 0));
    }

    @Override
    public long insertOrReplace(EntityWithId entityWithId) {
        // Narrows the generic entity by cast; any EntityWithId that is not an AMRModeEntity throws
        // ClassCastException.
        return insertOrReplace((AMRModeEntity) entityWithId);
    }

    /** Binds the arguments in order: a null binds SQL NULL, a number a long, anything else text. */
    private static void __bindArgs(androidx.sqlite.SQLiteStatement _stmt, Object... args) {
        // SQLite parameters are numbered from 1. Example: args (5, "x") bind ?1 = 5 and ?2 = 'x'.
        // A Double 2.7 binds 2 because longValue truncates, and a Boolean, not being a Number,
        // binds as the text "true" or "false".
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


    private static List<AMRModeEntity> __queryRows(androidx.sqlite.SQLiteConnection _connection, String _sql, Object... args) {
        // Prepared on the connection that performBlocking supplies; the finally block closes it
        // whether mapping succeeds or throws.
        final androidx.sqlite.SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            // Column positions are resolved once by name before stepping. A query that lacks any
            // of these seven columns, such as SELECT id FROM amrmodes, throws here instead of
            // returning rows.
            final int idColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            final int amrvmidColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvmid");
            final int vendortypeColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "vendortype");
            final int nameColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
            final int tagsColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
            final int driveByColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driveBy");
            final int automaticTimeSynchronizationColumn = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "automaticTimeSynchronization");
            final List<AMRModeEntity> _result = new java.util.ArrayList<>();
            while (_stmt.step()) {
                final AMRModeEntity entity = new AMRModeEntity();
                // getLong reads a SQL NULL as 0, so a NULL id or amrvmid becomes 0; the int cast
                // keeps only the low 32 bits of larger values.
                entity.id = (int) _stmt.getLong(idColumn);
                entity.amrvmid = (int) _stmt.getLong(amrvmidColumn);
                // Text columns keep NULL as Java null rather than an empty string.
                entity.vendortype = _stmt.isNull(vendortypeColumn) ? null : _stmt.getText(vendortypeColumn);
                entity.name = _stmt.isNull(nameColumn) ? null : _stmt.getText(nameColumn);
                entity.tags = _stmt.isNull(tagsColumn) ? null : _stmt.getText(tagsColumn);
                // Nonzero maps to true only after the int cast. NULL reads as 0 and so maps to
                // false, and a stored 4294967296 also casts to 0 and maps to false.
                entity.driveBy = ((int) _stmt.getLong(driveByColumn)) != 0;
                entity.automaticTimeSynchronization = ((int) _stmt.getLong(automaticTimeSynchronizationColumn)) != 0;
                _result.add(entity);
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }
}
