/*
 * Serves meternotes reads and writes over a RoomDatabase. getAllIds queries directly and returns a
 * Cursor, while the other calls hand a block to DBUtil.performBlocking. Reads run read-only
 * without a transaction, and writes run writable inside a transaction through MeterNoteWrite,
 * which uses the insertAdapter built in the constructor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.norvezo.reader.db.MeterNoteEntity;
import com.norvezo.reader.dbconverters.NoteTypeConverter;

import java.util.Collections;
import java.util.List;

public final class MeterNoteDaoImpl implements MeterNoteDao3 {
    public final RoomDatabase database;
    public final RouteInsertAdapter insertAdapter;
    public final NoteTypeConverter converter;

    public MeterNoteDaoImpl(RoomDatabase database) {
        this.converter = new NoteTypeConverter();
        this.database = database;
        this.insertAdapter = new RouteInsertAdapter(this, 3);
    }

    @Override
    public Cursor getAllIds() {
        // The caller owns the returned Cursor and must close it.
        RoomSQLiteQuery statementHack = RoomSQLiteQuery.acquire("SELECT noteId FROM meternotes", 0);
        return database.query(statementHack);
    }

    @Override
    public long insertOrReplace(MeterNoteEntity entity) {
        // Kind 0 makes the write block return the new row id, boxed as a Long and unboxed here.
        return ((Long) DBUtil.performBlocking(database, false, true,
                new MeterNoteWrite(this, entity, 0))).longValue();
    }

    @Override
    public void insertOrReplaceMeterNote(MeterNoteEntity entity) {
        // Kind 1 runs the same insert, but its block returns null, so nothing is passed back.
        DBUtil.performBlocking(database, false, true,
                new MeterNoteWrite(this, entity, 1));
    }

    @Override
    public List<MeterNoteEntity> getAllForMid(int mid) {
        return (List<MeterNoteEntity>) DBUtil.performBlocking(database, true, false,
                new MeterNoteQueryCallable(this, mid, 0));
    }

    @Override
    public MeterNoteEntity getById(int noteId) {
        return (MeterNoteEntity) DBUtil.performBlocking(database, true, false,
                new MeterNoteQueryCallable(this, noteId, 1));
    }

    @Override
    public int getCountForReloadProgress() {
        return ((Integer) DBUtil.performBlocking(database, true, false,
                new DbReadAction(12))).intValue();
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertOrReplace(Identifiable entity) {
        // Bridges the generic Identifiable overload; any entity that is not a MeterNoteEntity
        // throws ClassCastException at the cast.
        return insertOrReplace((MeterNoteEntity) entity);
    }
}
