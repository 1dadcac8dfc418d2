package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class FenroFenDaoImpl implements FenroFenDao {

    public final ComposableSingletons helper = new ComposableSingletons(18);

    public final RoomDatabase database;

    @Override
    public long insertOrReplace(EntityWithId entity) {
        return insertOrReplace((FenroFen) entity);
    }

    @Override
    public long insertOrReplace(final FenroFen fenroFen) {
        // getClass() throws NullPointerException on a null register before the write block is
        // built.
        fenroFen.getClass();
        ProgressLogging action = new ProgressLogging(16, this, fenroFen);
        // The write runs writable and inside a transaction, and the returned Long is unboxed.
        return (Long) DBUtil.performBlocking(database, false, true, action);
    }

    @Override
    public FenroFen getById(final int registerId) {
        MeterQueries query = new MeterQueries(registerId, 19);
        // Read-only and outside a transaction.
        return (FenroFen) DBUtil.performBlocking(database, true, false, query);
    }

    public FenroFenDaoImpl(RoomDatabase database) {
        this.database = database;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<FenroFen> getAllForMaid(int meterActionId) {
        MeterQueries query = new MeterQueries(meterActionId, 20);
        return (List<FenroFen>) DBUtil.performBlocking(database, true, false, query);
    }

    @Override
    public Cursor getAllIds() {
        // Runs directly on the database with no transaction. The caller owns the returned Cursor
        // and must close it.
        final String _sql = "SELECT registerid FROM meterregisters";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return database.query(_statement);
    }
}
