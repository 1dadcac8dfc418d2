package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

/**
 * Accepts only MeterFormatEntity rows. Statements come from the adapter, and every call runs
 * through DBUtil.performBlocking on db.
 */
public final class MeterFormatDaoImpl implements MeterFormatDao2 {
    public final InsertStatements adapter = new InsertStatements(17);
    public final RoomDatabase db;

    @Override
    public long insertOrReplace(EntityWithId entityWithId) {
        // Bridges the generic BaseDao-style entry point. Any entity that is not a
        // MeterFormatEntity fails here with ClassCastException.
        return insertOrReplace((MeterFormatEntity) entityWithId);
    }

    public MeterFormatDaoImpl(RoomDatabase roomDatabase) {
        this.db = roomDatabase;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertOrReplace(final MeterFormatEntity implException) {
        // Runs as a writable transaction (not read-only, in transaction), and the result is
        // unboxed from the block's Long.
        return (Long) DBUtil.performBlocking(this.db, false, true, new DaoCallBlock(11, this, implException));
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
        return (MeterFormatEntity) DBUtil.performBlocking(this.db, true, false, new MeterQueries(id, 15));
    }
}
