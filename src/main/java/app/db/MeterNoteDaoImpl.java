/*
 * Implements MeterNoteDao2 for the meternotes table on top of a RoomDatabase. Reads and writes are
 * wrapped in callable objects (MeterNoteQuery, MeterNoteWriter, DatabaseQueryFunction) and run
 * through DBUtil.performBlocking, flagged read-only for queries and in a transaction for writes.
 * The cursor method queries the database directly. MeterNoteWriter reaches back into this object
 * for insertAdapter.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.norvezo.reader.db.MeterNoteEntity;
import com.norvezo.reader.dbconverters.NoteTypeConverter;

import java.util.Collections;
import java.util.List;

public final class MeterNoteDaoImpl implements MeterNoteDao2 {
    public final RoomDatabase database;
    public final NoteTypeConverter converter = new NoteTypeConverter();
    /**
     * Shared with MeterNoteWriter, which reads it through its dao reference to perform inserts.
     */
    public final ConfigurationResultInsertAdapter insertAdapter;

    @Override
    public long insertOrReplace(EntityWithId entityWithId) {
        // Bridges the generic interface method; an entity that is not a MeterNoteEntity fails with
        // a ClassCastException.
        return insertOrReplace((MeterNoteEntity) entityWithId);
    }

    @Override
    public MeterNoteEntity getById(int noteId) {
        final MeterNoteQuery _dbFunction;
        _dbFunction = new MeterNoteQuery(this, noteId,1);

        return (MeterNoteEntity)androidx.room.util.DBUtil.performBlocking(
                database,
                true,
                false,
                _dbFunction
        );
    }

    @Override
    public long insertOrReplace(MeterNoteEntity meterNoteEntity) {
        final MeterNoteWriter _dbFunction;
        _dbFunction = new MeterNoteWriter(this, meterNoteEntity,0);
        final java.lang.Long _result;
        // The flags here mean read-write inside a transaction; the writer's kind 0 returns the
        // inserted row id, which is unboxed below.
        _result = (java.lang.Long)androidx.room.util.DBUtil.performBlocking(
                database,
                false,
                true,
                _dbFunction
        );

        return _result.longValue();
    }

    public MeterNoteDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.insertAdapter = new ConfigurationResultInsertAdapter(this, 3);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.EMPTY_LIST;
    }

    @Override
    public List<MeterNoteEntity> getAllForMid(int mid) {
        final MeterNoteQuery _dbFunction;
        _dbFunction = new MeterNoteQuery(this, mid,0);

        return (java.util.List<MeterNoteEntity>)androidx.room.util.DBUtil.performBlocking(
                database,
                true,
                false,
                _dbFunction
        );
    }

    @Override
    public Cursor getAllIds() {
        final String _sql = "SELECT noteId FROM meternotes";
        final androidx.room.RoomSQLiteQuery _statement;
        _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor;
        // The cursor is handed to the caller unclosed, and this query runs outside performBlocking
        // and outside any transaction.
        _cursor = database.query(_statement);
        return _cursor;
    }

    @Override
    public int getCountForReloadProgress() {
        final DatabaseQueryFunction _dbFunction;
        _dbFunction = new DatabaseQueryFunction(11);
        final java.lang.Integer _result;
        _result = (java.lang.Integer)androidx.room.util.DBUtil.performBlocking(
                database,
                true,
                false,
                _dbFunction
        );

        return _result.intValue();
    }

    @Override
    public void insertOrReplaceMeterNote(MeterNoteEntity meterNoteEntity) {
        final MeterNoteWriter _dbFunction;
        // Kind 1 inserts without returning the id, so the result of performBlocking is discarded.
        _dbFunction = new MeterNoteWriter(this, meterNoteEntity,1);

        androidx.room.util.DBUtil.performBlocking(
                database,
                false,
                true,
                _dbFunction
        );
    }

}
