/*
 * Reads and writes rows of the meternotes table through a RoomDatabase. One insertion adapter
 * binds the six columns, with two nullable integer ids and a note type turned into text by
 * NoteTypeConverter. Two write methods share that adapter inside a transaction; one returns the
 * row id and the other does not. Reads map columns by name into MeterNoteEntity, checking NULL
 * before reading the nullable ids, and turn the type text back through the same converter. The
 * class also offers a row count and a raw Cursor over noteId.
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

import com.norvezo.reader.dbconverters.NoteTypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Each method checks that it is not inside a suspending transaction before touching the database;
 * getAllIds is the exception.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MeterNoteQueries_Impl implements MeterNoteQueries {
    private final RoomDatabase db;

    // Used in both directions: noteTypeToString when binding, and stringToNoteType when reading
    // the type column.
    private final NoteTypeConverter noteTypeConverter = new NoteTypeConverter();

    private final EntityInsertionAdapter<MeterNoteEntity> meterNoteInsertionAdapter;

    public MeterNoteQueries_Impl(final RoomDatabase db) {
        this.db = db;
        this.meterNoteInsertionAdapter = new EntityInsertionAdapter<MeterNoteEntity>(db) {
            @NonNull
            @Override
            public String createQuery() {
                // OR REPLACE swaps out a conflicting row instead of failing; the column order
                // fixes bind indexes 1 to 6.
                return "INSERT OR REPLACE INTO `meternotes` (`readerNoteId`,`noteId`,`mid`,`type`,`time`,`content`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    @NonNull final MeterNoteEntity value) {
                // readerNoteId and noteId are nullable wrappers; null becomes SQL NULL, otherwise
                // the int value is bound.
                if (value.getReaderNoteId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindLong(1, value.getReaderNoteId().intValue());
                }
                if (value.getNoteId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, value.getNoteId().intValue());
                }
                stmt.bindLong(3, value.getMid());
                // The converter's result decides the NULL branch, so a type it maps to null is
                // stored as NULL.
                final String _tmp = noteTypeConverter.noteTypeToString(value.getType());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp);
                }
                if (value.getTime() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getTime());
                }
                if (value.getContent() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getContent());
                }
            }
        };
    }

    // Performs the same write as insertOrReplace but discards the row id; an exception rolls the
    // transaction back.
    @Override
    public void insertOrReplaceMeterNote(@NonNull final MeterNoteEntity meterNote) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            meterNoteInsertionAdapter.insert(meterNote);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public long insertOrReplace(@NonNull final MeterNoteEntity row) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // Returns the SQLite row id of the written row.
            final long _result = meterNoteInsertionAdapter.insertAndReturnId(row);
            db.setTransactionSuccessful();
            return _result;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<MeterNoteEntity> getAllForMid(final int mid) {
        // All notes for one mid, in no fixed order; no match gives an empty list.
        final String _sql = "SELECT * FROM meternotes where mid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, mid);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfReaderNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "readerNoteId");
            final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final List<MeterNoteEntity> _result = new ArrayList<MeterNoteEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final MeterNoteEntity _item = new MeterNoteEntity();
                final Integer _tmpReaderNoteId;
                // isNull is checked first so a NULL id stays null; getInt alone would give 0.
                if (_cursor.isNull(_cursorIndexOfReaderNoteId)) {
                    _tmpReaderNoteId = null;
                } else {
                    _tmpReaderNoteId = _cursor.getInt(_cursorIndexOfReaderNoteId);
                }
                _item.setReaderNoteId(_tmpReaderNoteId);
                final Integer _tmpNoteId;
                if (_cursor.isNull(_cursorIndexOfNoteId)) {
                    _tmpNoteId = null;
                } else {
                    _tmpNoteId = _cursor.getInt(_cursorIndexOfNoteId);
                }
                _item.setNoteId(_tmpNoteId);
                final int _tmpMid;
                _tmpMid = _cursor.getInt(_cursorIndexOfMid);
                _item.setMid(_tmpMid);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfType);
                // The raw text, including null for a NULL column, is passed to the converter
                // unchanged.
                _item.setType(noteTypeConverter.stringToNoteType(_tmp));
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                _item.setTime(_tmpTime);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _item.setContent(_tmpContent);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int getCountForReloadProgress() {
        // count(*) always yields one row, so the 0 below only covers an unexpectedly empty cursor.
        final String _sql = "SELECT count(*) from meternotes";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _result;
            if (_cursor.moveToFirst()) {
                // Column 0 holds the count, e.g. 42 stored notes give 42.
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public MeterNoteEntity getById(final int id) {
        // Looks up by noteId, not readerNoteId; a note whose noteId is NULL can't be found this
        // way.
        final String _sql = "SELECT * FROM meternotes WHERE noteId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
            final int _cursorIndexOfReaderNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "readerNoteId");
            final int _cursorIndexOfNoteId = CursorUtil.getColumnIndexOrThrow(_cursor, "noteId");
            final int _cursorIndexOfMid = CursorUtil.getColumnIndexOrThrow(_cursor, "mid");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
            final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
            final MeterNoteEntity _result;
            // No matching row yields null.
            if (_cursor.moveToFirst()) {
                _result = new MeterNoteEntity();
                final Integer _tmpReaderNoteId;
                if (_cursor.isNull(_cursorIndexOfReaderNoteId)) {
                    _tmpReaderNoteId = null;
                } else {
                    _tmpReaderNoteId = _cursor.getInt(_cursorIndexOfReaderNoteId);
                }
                _result.setReaderNoteId(_tmpReaderNoteId);
                final Integer _tmpNoteId;
                if (_cursor.isNull(_cursorIndexOfNoteId)) {
                    _tmpNoteId = null;
                } else {
                    _tmpNoteId = _cursor.getInt(_cursorIndexOfNoteId);
                }
                _result.setNoteId(_tmpNoteId);
                final int _tmpMid;
                _tmpMid = _cursor.getInt(_cursorIndexOfMid);
                _result.setMid(_tmpMid);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfType);
                _result.setType(noteTypeConverter.stringToNoteType(_tmp));
                final String _tmpTime;
                _tmpTime = _cursor.getString(_cursorIndexOfTime);
                _result.setTime(_tmpTime);
                final String _tmpContent;
                _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Cursor getAllIds() {
        final String _sql = "SELECT noteId FROM meternotes";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The cursor is returned open, and the caller owns it and must close it.
        return db.query(_statement);
    }
}
