/*
 * Implements the reads-table DAO over a RoomDatabase. Most methods pass DBUtil.performBlocking a
 * lambda, run read-only outside a transaction for queries and writable inside one for updates. The
 * lambda calls __execute for updates and deletes, __queryCount for a single integer, or
 * __queryReads for whole rows; all three bind through __bindArgs and close their statement in a
 * finally block. Whole rows are mapped by __entityStatementConverter_ReadEntity using the two
 * converter fields. Some lookups and inserts instead hand ProvidedValue or ProgressLogging actions
 * to performBlocking, and the Cursor-returning methods query the database directly, leaving the
 * cursor for the caller to close.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.norvezo.reader.db.ReadEntity;
import com.norvezo.reader.dbconverters.DateTimeConverter;
import com.norvezo.reader.dbconverters.IntArrayConverter;
import com.norvezo.reader.dbconverters.ReadTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ReadDaoImpl extends ReadDao2 {

    /**
     * Converts the rtid integer to a read type for every row this instance maps.
     */
    public final ReadTypeConverter readConverter = new ReadTypeConverter();
    /**
     * Parses the readtime and gpstime text columns into date-time values during row mapping.
     */
    public final DateTimeConverter dateConverter = new DateTimeConverter();

    public final ConfigurationResultInsertAdapter helper;

    public ReadDaoImpl(RoomDatabase database) {
        // database is set before helper is built, so the helper, which receives this, already sees
        // a non-null database.
        this.database = database;
        helper = new ConfigurationResultInsertAdapter(this, 7);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Shared by every method as the target of performBlocking or query.
     */
    public final RoomDatabase database;

    @Override
    public void setUploaded(final int readId) {
        // The uploaded=0 condition leaves rows that are already uploaded untouched, and an unknown
        // readId changes nothing.
        DBUtil.performBlocking(database, false, true, (_connection) -> __execute(_connection, "UPDATE reads SET uploaded=1 WHERE uploaded=0 AND readid=?", readId));
    }

    @Override
    public void setUploadedByReadId(final Integer readId, final boolean uploaded) {
        // The boolean is bound as 1 or 0 because __bindArgs would bind a Boolean as text. A null
        // readId binds SQL NULL, and readid = NULL matches no row.
        DBUtil.performBlocking(database, false, true, (_connection) -> __execute(_connection, "UPDATE reads SET uploaded = ? WHERE readid = ? ", uploaded ? 1 : 0, readId));
    }

    @Override
    public int getUnuploadedCount() {
        // Counts reads not yet uploaded, deleted ones included.
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryCount(_connection, "SELECT COUNT(*) FROM reads WHERE uploaded = 0"));
    }

    @Override
    public List<ReadEntity> getAllNonDeletedByDate() {
        // Skips deleted rows and rows without a mid, and orders the rest by mid, highest first.
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryReads(_connection, this, "SELECT * FROM reads WHERE deleted=0 AND mid IS NOT NULL ORDER BY mid DESC"));
    }

    @Override
    public boolean isUploaded(final int readId) {
        // __queryCount returns 0 when no row matches, so an unknown readId reports false; any
        // nonzero uploaded value reports true.
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryCount(_connection, "SELECT uploaded FROM reads WHERE readid = ?", readId) != 0);
    }

    @Override
    public void insertAll(final List<ReadEntity> reads) {
        // getClass throws NullPointerException on a null list before the write transaction begins.
        reads.getClass();
        ProgressLogging action = new ProgressLogging(26, this, reads);
        DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public int distinctUnuploadedMeterCount() {
        // COUNT(DISTINCT mid) counts each meter once, however many reads it has; for example,
        // unuploaded reads for mids 3, 3 and 5 give 2.
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryCount(_connection, "SELECT count (distinct mid) FROM reads WHERE uploaded = 0 AND deleted = 0"));
    }

    @Override
    public ReadEntity getById(final int readId) {
        ProvidedValue query = new ProvidedValue(this, readId, 0);
        // The action picked by index 0 must yield a ReadEntity or null, since its result is cast.
        return (ReadEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public long insertOrReplace(EntityWithId entity) {
        return insertOrReplace((ReadEntity) entity);
    }

    @Override
    public long insertOrReplace(ReadEntity entity) {
        entity.getClass();
        ProgressLogging action = new ProgressLogging(28, this, entity);
        // The action's result is cast to Long and unboxed, so it must not be null.
        return (Long) DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public int getReadsCount() {
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryCount(_connection, "SELECT COUNT(*) FROM reads"));
    }

    @Override
    public void deleteAllReads() {
        // Removes rows outright, unlike deleteByReadIdManualRead, which only sets the deleted
        // flag.
        DBUtil.performBlocking(database, false, true, (_connection) -> __execute(_connection, "DELETE FROM reads"));
    }

    @Override
    public List<ReadEntity> getReadsByMidForTests(final int mid) {
        ProvidedValue query = new ProvidedValue(this, mid, 2);
        return (List<ReadEntity>) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public List<Integer> getReadsIdsByMid(final int mid) {
        return DBUtil.performBlocking(database, true, false, (_connection) -> {
            // Returns the ids of non-deleted reads for one mid, in no set order; a NULL readId
            // becomes a null element.
            final SQLiteStatement _stmt = _connection.prepare("SELECT readId FROM reads WHERE deleted=0 AND mid = ?");
            try {
                _stmt.bindLong(1, mid);
                final List<Integer> _result = new ArrayList<>();
                while (_stmt.step()) {
                    _result.add(_stmt.isNull(0) ? null : (int) _stmt.getLong(0));
                }
                return _result;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public int getUnuploadedReadCountForMid(final int mid) {
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryCount(_connection, "SELECT COUNT(*) FROM reads WHERE mid = ? AND uploaded=0 AND deleted=0", mid));
    }

    @Override
    public void setAllAsUploaded(final int[] ids) {
        // The IN list gets one placeholder per id. For example, ids {4, 7, 9} give UPDATE reads
        // set uploaded = 1 where readid in (?,?,?), and 4, 7 and 9 are bound to indexes 1 to 3.
        StringBuilder _stringBuilder = new StringBuilder("UPDATE reads set uploaded = 1 where readid in (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.length);
        String _query = _stringBuilder.append(")").toString();
        // The SQL text is fixed outside the lambda, so its placeholder count matches ids.length at
        // call time. The whole update runs as one statement in one transaction.
        DBUtil.performBlocking(database, false, true, (_connection) -> {
            final SQLiteStatement _stmt = _connection.prepare(_query);
            try {
                int _argIndex = 1;
                for (int _item : ids) {
                    _stmt.bindLong(_argIndex++, _item);
                }
                _stmt.step();
                return null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public Cursor getDistinctMidsUploadedSortedAsc(final int[] mids, final int supportsUnicodeMid) {
        // For mids {2, 5} the SQL becomes SELECT DISTINCT mid FROM reads WHERE uploaded = 1 AND
        // mid IN (?,?) ORDER BY mid ASC LIMIT ?, with three arguments in all.
        StringBuilder _stringBuilder = new StringBuilder("SELECT DISTINCT mid FROM reads WHERE uploaded = 1 AND mid IN (");
        final int _inputSize = mids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY mid ASC LIMIT ");
        _stringBuilder.append("?");
        final String _sql = _stringBuilder.toString();
        // One argument per mid, plus one for the LIMIT placeholder.
        final int _argCount = _inputSize + 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        for (int _item : mids) {
            _statement.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // The LIMIT placeholder comes right after the mids, at index mids.length + 1.
        int _argIndex_1 = 1 + _inputSize;
        _statement.bindLong(_argIndex_1, supportsUnicodeMid);
        // Runs on the calling thread without performBlocking and returns the open Cursor, which
        // the caller must close.
        return database.query(_statement);
    }

    @Override
    public List<ReadEntity> getReadsBySerialForTests(final String readerSerialNumber) {
        ProgressLogging query = new ProgressLogging(27, this, readerSerialNumber);
        return (List<ReadEntity>) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public Cursor getAllIds() {
        final String _sql = "SELECT readId FROM reads";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Returns every readId, deleted or not, as a Cursor the caller closes.
        return database.query(_statement);
    }

    @Override
    public Integer getLastNonDeletedReadIdForMeter(final int meterId) {
        return DBUtil.performBlocking(database, true, false, (_connection) -> {
            // Orders this meter's non-deleted reads by readtime, newest first, and LIMIT 1 keeps
            // only that one.
            final SQLiteStatement _stmt = _connection.prepare("SELECT readId FROM reads WHERE deleted=0 AND mid = ? ORDER BY readtime DESC LIMIT 1");
            try {
                _stmt.bindLong(1, meterId);
                // Gives null when the meter has no such read or its readId is NULL.
                return _stmt.step() && !_stmt.isNull(0) ? (Integer) (int) _stmt.getLong(0) : null;
            } finally {
                _stmt.close();
            }
        });
    }

    @Override
    public List<ReadEntity> getNonDeletedReadsWithAndSortedByMids(final int[] mids) {
        StringBuilder _stringBuilder = new StringBuilder("SELECT * FROM reads WHERE deleted = 0 AND mid IN (");
        final int _inputSize = mids.length;
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") ORDER BY mid");
        final String _sql = _stringBuilder.toString();
        return DBUtil.performBlocking(database, true, false, (_connection) -> {
            // The ints are boxed into an Object array because an int[] passed to an Object...
            // parameter would become a single argument, the array itself, and be bound as text.
            final Object[] _args = new Object[mids.length];
            for (int _i = 0; _i < mids.length; _i++) {
                _args[_i] = mids[_i];
            }
            return __queryReads(_connection, this, _sql, _args);
        });
    }

    @Override
    public List<ReadEntity> getNonDeletedReadsByMidAndTimePaged(final int mid, final int lastReadTime) {
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryReads(_connection, this, "SELECT * FROM reads WHERE deleted=0 ORDER BY mid ASC, readtime DESC LIMIT ? OFFSET ? ", mid, lastReadTime));
    }

    @Override
    public void deleteByReadIdManualRead(final int readId) {
        // Soft delete: the row stays and only deleted becomes 1, which the deleted=0 filters in
        // the other queries then exclude.
        DBUtil.performBlocking(database, false, true, (_connection) -> __execute(_connection, "update reads set deleted = 1 where readid = ?", readId));
    }

    @Override
    public ReadEntity getMostRecentReadForMid(int mid) {
        ProvidedValue query = new ProvidedValue(this, mid, 1);
        return (ReadEntity) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public Cursor getNonUploadedReadIds(int limit, int offset) {
        // Pages through unuploaded, non-deleted ids; for example, limit 50 and offset 100 skip 100
        // matches and return up to 50. There is no ORDER BY to fix which ones.
        final String _sql = "SELECT readid from reads where uploaded = 0 and deleted = 0 limit ? offset ?";
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        _argIndex = 2;
        _statement.bindLong(_argIndex, offset);
        return database.query(_statement);
    }

    @Override
    public Cursor getUnuploadedIds() {
        // Returns the same set as getNonUploadedReadIds, but unpaged.
        final String _sql = "SELECT readId FROM reads WHERE reads.uploaded=0 AND reads.deleted=0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.query(_statement);
    }


    @Override
    public int getCountForReloadProgress() {
        // Counts every row, including deleted and uploaded ones.
        return DBUtil.performBlocking(database, true, false, (_connection) -> __queryCount(_connection, "SELECT count (*) FROM reads"));
    }


    @Override
    public ReadEntity getReadById(Integer id) {
        ProgressLogging query = new ProgressLogging(29, this, id);
        return (ReadEntity) DBUtil.performBlocking(database, true, false, query);
    }

    /** Binds the arguments in order: a null binds SQL NULL, a number a long, anything else text. */
    private static void __bindArgs(SQLiteStatement _stmt, Object... args) {
        // SQLite placeholders start at 1; for example, args (1, 42) bind 1 to index 1 and 42 to
        // index 2.
        int _argIndex = 1;
        for (Object arg : args) {
            if (arg == null) {
                _stmt.bindNull(_argIndex);
            } else if (arg instanceof Number) {
                _stmt.bindLong(_argIndex, ((Number) arg).longValue());
            } else {
                // Any other object, a Boolean included, binds its toString text.
                _stmt.bindText(_argIndex, arg.toString());
            }
            _argIndex++;
        }
    }

    /**
     * Runs one statement for its effect and returns null, so it can serve as the value of a
     * performBlocking lambda.
     */
    private static Object __execute(SQLiteConnection _connection, String _sql, Object... args) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            _stmt.step();
            return null;
        } finally {
            _stmt.close();
        }
    }

    /** The first column of the first row as an int, 0 when there is no row. */
    private static int __queryCount(SQLiteConnection _connection, String _sql, Object... args) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            // The long is narrowed to int. The 0 returned for a missing row matters for lookups
            // such as isUploaded, since COUNT(*) always yields a row.
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Binds the arguments, then maps each row in turn with the row converter. No rows give an
     * empty list, never null.
     */
    private static List<ReadEntity> __queryReads(SQLiteConnection _connection, ReadDaoImpl dao, String _sql, Object... args) {
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            __bindArgs(_stmt, args);
            final List<ReadEntity> _result = new ArrayList<>();
            while (_stmt.step()) {
                _result.add(__entityStatementConverter_ReadEntity(_stmt, dao));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /** Reads the current row of a statement over SELECT * FROM reads. */
    static ReadEntity __entityStatementConverter_ReadEntity(SQLiteStatement _stmt, ReadDaoImpl dao) {
        // Column positions are resolved by name on each call, which means once per row; a missing
        // column throws.
        final int _c0 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readid");
        final int _c1 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rtid");
        final int _c2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "indexl");
        final int _c3 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "enteredvalue");
        final int _c4 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "comment");
        final int _c5 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "extended");
        final int _c6 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "multiregextended");
        final int _c7 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "readtime");
        final int _c8 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "mid");
        final int _c9 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tamper");
        final int _c10 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "release");
        final int _c11 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "leak");
        final int _c12 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "detectionalarm");
        final int _c13 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "backflow");
        final int _c14 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gps");
        final int _c15 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpsaccuracy");
        final int _c16 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tags");
        final int _c17 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "uploaded");
        final int _c18 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "deleted");
        final int _c19 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "thirdpartydata");
        final int _c20 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "surveydata");
        final int _c21 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "replacementdata");
        final int _c22 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "adhocserial");
        final int _c23 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "driveby");
        final int _c24 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "gpstime");
        final int _c25 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormode");
        final int _c26 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "amrvendormodeid");
        final int _c27 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "srpid");
        final int _c28 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "schedulepurposeanswers");
        final int _c29 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "troublecodes");
        final int _c30 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "miu");
        final int _c31 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "meterSerial");
        final int _c32 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationworkflows");
        final int _c33 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "validationmetadata");
        // Nullable columns are checked with isNull first. The flag columns tamper, release, leak,
        // detectionalarm, backflow, uploaded, deleted and driveby are not checked and map to true
        // when nonzero. rtid goes through readConverter, readtime and gpstime through
        // dateConverter, and troublecodes through IntArrayConverter. gpsaccuracy is narrowed from
        // double to float.
        return new ReadEntity(
        (_stmt.isNull(_c0) ? null : (Integer) (int) _stmt.getLong(_c0)),
        dao.readConverter.intToReadType((_stmt.isNull(_c1) ? null : (Integer) (int) _stmt.getLong(_c1))),
        (_stmt.isNull(_c2) ? null : (Long) _stmt.getLong(_c2)),
        (_stmt.isNull(_c3) ? null : _stmt.getText(_c3)),
        (_stmt.isNull(_c4) ? null : _stmt.getText(_c4)),
        (_stmt.isNull(_c5) ? null : _stmt.getBlob(_c5)),
        (_stmt.isNull(_c6) ? null : _stmt.getText(_c6)),
        dao.dateConverter.stringToDateTime((_stmt.isNull(_c7) ? null : _stmt.getText(_c7))),
        (_stmt.isNull(_c8) ? null : (Integer) (int) _stmt.getLong(_c8)),
        ((int) _stmt.getLong(_c9)) != 0,
        ((int) _stmt.getLong(_c10)) != 0,
        ((int) _stmt.getLong(_c11)) != 0,
        ((int) _stmt.getLong(_c12)) != 0,
        ((int) _stmt.getLong(_c13)) != 0,
        (_stmt.isNull(_c14) ? null : _stmt.getText(_c14)),
        (_stmt.isNull(_c15) ? null : (Float) (float) _stmt.getDouble(_c15)),
        (_stmt.isNull(_c16) ? null : _stmt.getText(_c16)),
        ((int) _stmt.getLong(_c17)) != 0,
        ((int) _stmt.getLong(_c18)) != 0,
        (_stmt.isNull(_c19) ? null : _stmt.getBlob(_c19)),
        (_stmt.isNull(_c20) ? null : _stmt.getBlob(_c20)),
        (_stmt.isNull(_c21) ? null : _stmt.getBlob(_c21)),
        (_stmt.isNull(_c22) ? null : _stmt.getText(_c22)),
        ((int) _stmt.getLong(_c23)) != 0,
        dao.dateConverter.stringToDateTime((_stmt.isNull(_c24) ? null : _stmt.getText(_c24))),
        (_stmt.isNull(_c25) ? null : _stmt.getText(_c25)),
        (_stmt.isNull(_c26) ? null : (Integer) (int) _stmt.getLong(_c26)),
        (_stmt.isNull(_c27) ? null : (Integer) (int) _stmt.getLong(_c27)),
        (_stmt.isNull(_c28) ? null : _stmt.getText(_c28)),
        IntArrayConverter.JsonStringToIntArray((_stmt.isNull(_c29) ? null : _stmt.getText(_c29))),
        (_stmt.isNull(_c30) ? null : _stmt.getText(_c30)),
        (_stmt.isNull(_c31) ? null : _stmt.getText(_c31)),
        (_stmt.isNull(_c32) ? null : _stmt.getText(_c32)),
        (_stmt.isNull(_c33) ? null : _stmt.getText(_c33)));
    }
}
