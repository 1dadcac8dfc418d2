/*
 * Reads and writes the meterschanged table through Room. Lookups run a MeterChangeQuery through
 * DBUtil.performBlocking with the read-only flag: mode 0 fetches one row by cid, and mode 1 lists
 * a meter's non-cancelled changes. Both modes convert columns with the converter fields held here.
 * insertOrReplace runs a ProgressLogging block inside a transaction and unboxes its Long result,
 * and getAllIds returns a raw Cursor that the caller must close.
 */
package app.db;

import com.norvezo.reader.db.MetersChangedEntity;
import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.norvezo.reader.dbconverters.CollectionMethodConverter;
import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.Collections;
import java.util.List;

public final class MeterChangeDaoImpl implements MeterChangeDao {
    /**
     * MeterChangeQuery reads both converters through its dao field, so they must exist before any
     * query runs.
     */
    public final CollectionMethodConverter collectionMethodConverter = new CollectionMethodConverter();
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();

    public final RoomDatabase database;

    public final ConfigurationResultInsertAdapter insertAdapter;

    @Override
    public long insertOrReplace(EntityWithId readerEntity) {
        // Overrides the interface default with the same narrowing cast, so a wrong entity type
        // throws ClassCastException.
        return insertOrReplace((MetersChangedEntity) readerEntity);
    }

    @Override
    public final List<MetersChangedEntity> getNonCancelledChangesForMeter(int mid) {
        MeterChangeQuery meterChangeQuery = new MeterChangeQuery(this, mid, 1);
        return (List) DBUtil.performBlocking(this.database, true, false, meterChangeQuery);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public final Cursor getAllIds() {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT cid FROM meterschanged", 0);
        return this.database.query(acquire);
    }

    @Override
    public final MetersChangedEntity getById(int cid) {
        MeterChangeQuery meterChangeQuery = new MeterChangeQuery(this, cid, 0);
        return (MetersChangedEntity) DBUtil.performBlocking(this.database, true, false, meterChangeQuery);
    }

    @Override
    public final long insertOrReplace(MetersChangedEntity miuReplacement) {
        // Dereferencing the entity makes null fail with NullPointerException before the
        // transaction opens.
        miuReplacement.getClass();
        ProgressLogging daoCallBlock = new ProgressLogging(18, this, miuReplacement);
        return ((Long) DBUtil.performBlocking(this.database, false, true, daoCallBlock)).longValue();
    }

    public MeterChangeDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ConfigurationResultInsertAdapter(this, 5);
    }
}
