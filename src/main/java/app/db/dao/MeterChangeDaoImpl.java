/*
 * A Room DAO for the meterschanged table. Each typed call wraps a query or insert task and runs it
 * through DBUtil.performBlocking on the RoomDatabase given to the constructor. The generic
 * DbEntity overloads delegate to the typed methods, and getAllIds returns a raw cursor of cid
 * values.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.norvezo.reader.dbconverters.CollectionMethodConverter;
import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.Collections;
import java.util.List;

public final class MeterChangeDaoImpl implements MeterChangeDao {
    public final RoomDatabase database;

    /**
     * These converter instances are shared: MeterChangeQuery reads them from this DAO to turn
     * stored integers and text into CollectionMethod and DateTime values.
     */
    public final CollectionMethodConverter collectionMethodConverter = new CollectionMethodConverter();

    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();

    public final DaoInsertAdapter insertAdapter;

    public MeterChangeDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new DaoInsertAdapter(this, 4);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public long insertOrReplace(final MeterChange meterChange) {
        // The flags mark this as a writable operation run inside a transaction. The task's boxed
        // Long result is unboxed on return.
        return (Long)DBUtil.performBlocking(this.database, false, true, new DaoOperation(16, this,
                meterChange));
    }

    @Override
    public MeterChange getMeterChangeById(final int cid) {
        // Read-only with no transaction. Mode 0 picks the single-row lookup by cid, which returns
        // null when no row matches.
        return (MeterChange)DBUtil.performBlocking(this.database, true, false, new MeterChangeQuery(this, cid, 0));
    }

    @Override
    public List<MeterChange> getNonCancelledChangesForMeter(final int meterId) {
        // Mode 1 picks the list query, which returns an empty list, not null, when the meter has
        // no matching rows.
        return (List)DBUtil.performBlocking(this.database, true, false, new MeterChangeQuery(this, meterId, 1));
    }

    @Override
    public DbEntity getById(final int cid) {
        return this.getMeterChangeById(cid);
    }

    @Override
    public Cursor getAllIds() {
        final String _sql = "SELECT cid FROM meterschanged";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The caller receives an open Cursor and owns it, so it must close it after reading the
        // cid values.
        return this.database.query(_statement);
    }

    @Override
    public long insertOrReplace(final DbEntity entity) {
        // The cast means passing any DbEntity that is not a MeterChange throws ClassCastException.
        return this.insertOrReplace((MeterChange)entity);
    }
}
