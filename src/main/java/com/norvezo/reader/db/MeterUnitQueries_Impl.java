/*
 * Reads and writes rows of the meterunits table through a RoomDatabase. One insertion adapter
 * binds four nullable columns and is used inside a transaction by insertOrReplace. getById and
 * getAllMeterUnits map columns by name into MeterUnitEntity. Each keeps a NULL muid as null
 * instead of reading it as 0. getAllIds returns a live Cursor over muid without mapping.
 */
package com.norvezo.reader.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Column positions are always looked up by name, so the mapping does not depend on the table's
 * column order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeterUnitQueries_Impl implements MeterUnitQueries {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<MeterUnitEntity> meterUnitInsertionAdapter;

    public MeterUnitQueries_Impl(final RoomDatabase db) {
        this.db = db;
        this.meterUnitInsertionAdapter = new EntityInsertionAdapter<MeterUnitEntity>(db) {
            @NonNull
            @Override
            public String createQuery() {
                // OR REPLACE overwrites a conflicting row; the column order sets bind indexes 1 to
                // 4.
                return "INSERT OR REPLACE INTO `meterunits` (`muid`,`name`,`ascisafename`,`times1000legend`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final MeterUnitEntity value) {
                // A null muid is bound as SQL NULL rather than 0; the three text columns follow
                // the same null rule.
                if (value.getMuid() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getMuid().intValue());
                }
                if (value.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getAsciSafeName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getAsciSafeName());
                }
                if (value.getTimes1000Legend() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTimes1000Legend());
                }
            }
        };
    }

    @Override
    public long insertOrReplace(@NonNull final MeterUnitEntity row) {
        // Throws if called inside a suspending transaction.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the SQLite row id of the written row; an exception skips
            // setTransactionSuccessful, so endTransaction rolls back.
            final long _result = meterUnitInsertionAdapter.insertAndReturnId(row);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public MeterUnitEntity getById(final int id) {
        // Matches on muid; only the first matching row is mapped, and none yields null.
        final String _sql = "SELECT * FROM meterunits WHERE muid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfMuid = CursorUtil.getColumnIndexOrThrow(_cursor, "muid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAsciSafeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ascisafename");
            final int _cursorIndexOfTimes1000Legend = CursorUtil.getColumnIndexOrThrow(_cursor, "times1000legend");
            final MeterUnitEntity _result;
            if (_cursor.moveToFirst()) {
                _result = new MeterUnitEntity();
                final Integer _tmpMuid;
                // isNull is checked first so a NULL muid stays null instead of becoming 0.
                if (_cursor.isNull(_cursorIndexOfMuid)) {
                    _tmpMuid = null;
                } else {
                    _tmpMuid = _cursor.getInt(_cursorIndexOfMuid);
                }
                _result.setMuid(_tmpMuid);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final String _tmpAsciSafeName;
                _tmpAsciSafeName = _cursor.getString(_cursorIndexOfAsciSafeName);
                _result.setAsciSafeName(_tmpAsciSafeName);
                final String _tmpTimes1000Legend;
                _tmpTimes1000Legend = _cursor.getString(_cursorIndexOfTimes1000Legend);
                _result.setTimes1000Legend(_tmpTimes1000Legend);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Both the cursor and the pooled statement are freed even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Cursor getAllIds() {
        final String _sql = "SELECT muid FROM meterunits";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cursor is returned open, and the caller owns it and must close it.
        return db.query(_statement);
    }

    @Override
    public List<MeterUnitEntity> getAllMeterUnits() {
        // Reads the whole table with no filter or ordering.
        final String _sql = "SELECT * FROM meterunits";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfMuid = CursorUtil.getColumnIndexOrThrow(_cursor, "muid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfAsciSafeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ascisafename");
            final int _cursorIndexOfTimes1000Legend = CursorUtil.getColumnIndexOrThrow(_cursor, "times1000legend");
            // Sized to the row count; an empty table gives an empty list, never null.
            final List<MeterUnitEntity> _result = new ArrayList<MeterUnitEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MeterUnitEntity _item;
                _item = new MeterUnitEntity();
                final Integer _tmpMuid;
                if (_cursor.isNull(_cursorIndexOfMuid)) {
                    _tmpMuid = null;
                } else {
                    _tmpMuid = _cursor.getInt(_cursorIndexOfMuid);
                }
                _item.setMuid(_tmpMuid);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final String _tmpAsciSafeName;
                _tmpAsciSafeName = _cursor.getString(_cursorIndexOfAsciSafeName);
                _item.setAsciSafeName(_tmpAsciSafeName);
                final String _tmpTimes1000Legend;
                _tmpTimes1000Legend = _cursor.getString(_cursorIndexOfTimes1000Legend);
                _item.setTimes1000Legend(_tmpTimes1000Legend);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Frees the cursor and statement on every path, including a thrown exception.
            _cursor.close();
            _statement.release();
        }
    }
}
