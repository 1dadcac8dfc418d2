/*
 * Room-backed implementation of NavigationResponseDao2. Each method hands a callable built for
 * that call to DBUtil.performBlocking, with writes and inserts run in a write transaction and
 * reads run read-only. getAllIds instead queries the database directly and returns an open Cursor.
 * The updater adapter receives this DAO at construction, and single-row reads also pass this DAO
 * to DbEntityLoader.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.norvezo.reader.dbconverters.DateTimeConverter;

import java.util.Collections;
import java.util.List;

public final class NavigationResponseDaoImpl implements NavigationResponseDao2 {
    public final DateTimeConverter dateTimeConverter = new DateTimeConverter();
    public final RoomDatabase __db;
    public final EntityInsertAdapter updater;

    public NavigationResponseDaoImpl(RoomDatabase database){
        this.__db = database;
        this.updater = new EntityInsertAdapter(this, 5);
    }

    @Override
    public void writeExitPointOnEntity(long entityId, double exitLongitude, double exitLatitude) {
        // NavigationExitUpdate takes longitude, latitude, then id, which differs from this
        // method's parameter order. Swapping the two doubles would still compile but would store
        // each value in the other's column.
        DBUtil.performBlocking(this.__db, false, true, new NavigationExitUpdate(exitLongitude, exitLatitude, entityId));
    }

    @Override
    public void writeProgressToEntity(long entityId, String progress) {
        DBUtil.performBlocking(this.__db, false, true, new SwitchAction(progress, entityId, 0));
    }

    @Override
    public NavigationTuple getMostRecentTuple() {
        return (NavigationTuple) DBUtil.performBlocking(this.__db, true, false, new StatementRunner(17));
    }

    @Override
    public List<NavigationTuple> getAllDataTuplesReversed() {
        return (List) DBUtil.performBlocking(this.__db, true, false, new StatementRunner(18));
    }

    @Override
    public Cursor getAllIds() {
        return this.__db.query(RoomSQLiteQuery.acquire("SELECT navigationresponseid from navigationresponses", 0));
    }

    @Override
    public long insertOrReplace(DbEntity dbEntity) {
        // This is the generic entry point: it casts to NavigationResponseEntity and throws
        // ClassCastException for any other DbEntity.
        return insertOrReplace((NavigationResponseEntity) dbEntity);
    }

    @Override
    public DbEntity getById(int id) {
        return getById_2(id);
    }

    @Override
    public NavigationResponseEntity getById_2(int id) {
        return (NavigationResponseEntity) DBUtil.performBlocking(this.__db, true, false, new DbEntityLoader(this, id, 3));
    }

    @Override
    public long insertOrReplace(NavigationResponseEntity navigationResponseEntity) {
        // The callable returns a boxed row id, which is widened through Number.longValue.
        return ((Number) DBUtil.performBlocking(this.__db, false, true, new DaoOperation(17, this, navigationResponseEntity))).longValue();
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
