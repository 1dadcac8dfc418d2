/*
 * Reads and writes rows of the meterregisters table through a RoomDatabase. Every write goes
 * through one insertion adapter built in the constructor. The adapter binds nine columns in the
 * order of its INSERT statement, and insertOrReplace wraps it in a transaction. The single-row and
 * list reads find column positions by name, then copy each column into a new FenroFenEntity
 * through its setters. getAllIds skips entity mapping and returns a live Cursor over the
 * registerid column.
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
 * Implements FenroFenQueries over the meterregisters table. The two boolean fields are stored
 * as integers and converted in both directions here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FenroFenQueries_Impl implements FenroFenQueries {
    // Database that every query here runs against; the insertion adapter is built on the same
    // instance.
    private final RoomDatabase db;

    // Holds the insert SQL and the per-row binding used by insertOrReplace, created once per
    // instance in the constructor.
    private final EntityInsertionAdapter<FenroFenEntity> fenroFenInsertionAdapter;

    public FenroFenQueries_Impl(final RoomDatabase db) {
        this.db = db;
        this.fenroFenInsertionAdapter = new EntityInsertionAdapter<FenroFenEntity>(db) {
            @NonNull
            @Override
            public String createQuery() {
                // OR REPLACE makes a uniqueness or primary-key conflict delete the existing row
                // and insert this one, instead of failing. The column order here fixes the 1-based
                // indexes used in bind below.
                return "INSERT OR REPLACE INTO `meterregisters` (`registerid`,`maid`,`name`,`displayOrder`,`ref`,`mandatory`,`consumption`,`muid`,`mfid`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final FenroFenEntity value) {
                // Indexes are 1-based and must follow the column list: registerid is 1, mandatory
                // is 6, mfid is 9.
                stmt.bindLong(1, value.getRegisterid());
                stmt.bindLong(2, value.getMaid());
                // bindString is never handed null; a missing name becomes SQL NULL in column 3.
                if (value.getName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getName());
                }
                stmt.bindLong(4, value.getDisplayOrder());
                if (value.getRef() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRef());
                }
                final int _tmp;
                // true is written as 1 and false as 0, so a mandatory register stores mandatory =
                // 1.
                _tmp = value.getMandatory() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1;
                _tmp_1 = value.getConsumption() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                // muid and mfid go straight to bindLong with no NULL branch, unlike name and ref.
                stmt.bindLong(8, value.getMuid());
                stmt.bindLong(9, value.getMfid());
            }
        };
    }

    @Override
    public long insertOrReplace(@NonNull final FenroFenEntity row) {
        // Throws if called inside a suspending transaction, where this blocking write is not
        // allowed.
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the SQLite row id of the row just written; after a replace it is the id of
            // the new row.
            final long _result = fenroFenInsertionAdapter.insertAndReturnId(row);
            // Without this mark endTransaction rolls back, so an exception from the insert leaves
            // the table unchanged.
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public FenroFenEntity getById(final int id) {
        // Matches on registerid; if more than one row matched, only the first is mapped.
        final String _sql = "SELECT * FROM meterregisters WHERE registerid = ?";
        // Takes a pooled statement with one argument slot; it is handed back by release in the
        // finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        // false skips copying the cursor before returning it, and null means no cancellation
        // signal is passed.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            // Columns are found by name, so a missing column throws instead of silently reading
            // the wrong field.
            final int _cursorIndexOfRegisterid = CursorUtil.getColumnIndexOrThrow(_cursor, "registerid");
            final int _cursorIndexOfMaid = CursorUtil.getColumnIndexOrThrow(_cursor, "maid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
            final int _cursorIndexOfMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatory");
            final int _cursorIndexOfConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption");
            final int _cursorIndexOfMuid = CursorUtil.getColumnIndexOrThrow(_cursor, "muid");
            final int _cursorIndexOfMfid = CursorUtil.getColumnIndexOrThrow(_cursor, "mfid");
            final FenroFenEntity _result;
            // No matching row yields null, not an empty entity.
            if(_cursor.moveToFirst()) {
                _result = new FenroFenEntity();
                final long _tmpRegisterid;
                _tmpRegisterid = _cursor.getLong(_cursorIndexOfRegisterid);
                _result.setRegisterid(_tmpRegisterid);
                final long _tmpMaid;
                _tmpMaid = _cursor.getLong(_cursorIndexOfMaid);
                _result.setMaid(_tmpMaid);
                final String _tmpName;
                // A NULL name column comes back as null through getString, so a null name written
                // by bind reads back as null.
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.setName(_tmpName);
                final int _tmpDisplayOrder;
                _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                _result.setDisplayOrder(_tmpDisplayOrder);
                final String _tmpRef;
                _tmpRef = _cursor.getString(_cursorIndexOfRef);
                _result.setRef(_tmpRef);
                final boolean _tmpMandatory;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfMandatory);
                // Any non-zero value reads as true: a stored 1 or 2 both give true, and only 0
                // gives false.
                _tmpMandatory = _tmp != 0;
                _result.setMandatory(_tmpMandatory);
                final boolean _tmpConsumption;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfConsumption);
                _tmpConsumption = _tmp_1 != 0;
                _result.setConsumption(_tmpConsumption);
                final int _tmpMuid;
                _tmpMuid = _cursor.getInt(_cursorIndexOfMuid);
                _result.setMuid(_tmpMuid);
                final int _tmpMfid;
                _tmpMfid = _cursor.getInt(_cursorIndexOfMfid);
                _result.setMfid(_tmpMfid);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement here frees both even when mapping a
            // column throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<FenroFenEntity> getAllForMaid(final int maid) {
        // Every row with the given maid, in whatever order SQLite returns them, since there is no
        // ORDER BY.
        final String _sql = "SELECT * FROM meterregisters WHERE maid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, maid);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfRegisterid = CursorUtil.getColumnIndexOrThrow(_cursor, "registerid");
            final int _cursorIndexOfMaid = CursorUtil.getColumnIndexOrThrow(_cursor, "maid");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfDisplayOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "displayOrder");
            final int _cursorIndexOfRef = CursorUtil.getColumnIndexOrThrow(_cursor, "ref");
            final int _cursorIndexOfMandatory = CursorUtil.getColumnIndexOrThrow(_cursor, "mandatory");
            final int _cursorIndexOfConsumption = CursorUtil.getColumnIndexOrThrow(_cursor, "consumption");
            final int _cursorIndexOfMuid = CursorUtil.getColumnIndexOrThrow(_cursor, "muid");
            final int _cursorIndexOfMfid = CursorUtil.getColumnIndexOrThrow(_cursor, "mfid");
            // Sized to the row count up front; no match gives an empty list, never null.
            final List<FenroFenEntity> _result = new ArrayList<FenroFenEntity>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while(_cursor.moveToNext()) {
                final FenroFenEntity _item;
                _item = new FenroFenEntity();
                final long _tmpRegisterid;
                _tmpRegisterid = _cursor.getLong(_cursorIndexOfRegisterid);
                _item.setRegisterid(_tmpRegisterid);
                final long _tmpMaid;
                _tmpMaid = _cursor.getLong(_cursorIndexOfMaid);
                _item.setMaid(_tmpMaid);
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.setName(_tmpName);
                final int _tmpDisplayOrder;
                _tmpDisplayOrder = _cursor.getInt(_cursorIndexOfDisplayOrder);
                _item.setDisplayOrder(_tmpDisplayOrder);
                final String _tmpRef;
                _tmpRef = _cursor.getString(_cursorIndexOfRef);
                _item.setRef(_tmpRef);
                final boolean _tmpMandatory;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfMandatory);
                _tmpMandatory = _tmp != 0;
                _item.setMandatory(_tmpMandatory);
                final boolean _tmpConsumption;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfConsumption);
                _tmpConsumption = _tmp_1 != 0;
                _item.setConsumption(_tmpConsumption);
                final int _tmpMuid;
                _tmpMuid = _cursor.getInt(_cursorIndexOfMuid);
                _item.setMuid(_tmpMuid);
                final int _tmpMfid;
                _tmpMfid = _cursor.getInt(_cursorIndexOfMfid);
                _item.setMfid(_tmpMfid);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Cursor getAllIds() {
        // No placeholders, so the statement is acquired with zero argument slots.
        final String _sql = "SELECT registerid FROM meterregisters";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cursor is returned open, and the caller owns it and must close it. Callers read the
        // single registerid column themselves.
        return db.query(_statement);
    }
}
