/*
 * Runs route item queries against a Room database by handing each operation to
 * DBUtil.performBlocking, which blocks the caller until the work finishes. Writes pass read-only
 * false and transaction true; reads pass read-only true and no transaction. The work itself lives
 * in small callable objects selected by an int kind. Inserts go through two RouteItemInsertAdapter
 * instances that share this object's MiuConverter.
 */
package app.db.dao;

import androidx.room.RoomDatabase;

import app.queries.SwitchLambda;

import com.norvezo.reader.dbconverters.MiuConverter;

import java.util.Collections;
import java.util.List;

public final class RouteItemDaoImpl implements RouteItemDao2 {
    public final RoomDatabase __db;
    public final RouteItemInsertAdapter __insertAdapter;
    public final RouteItemInsertAdapter __insertOrReplaceAdapter;
    /**
     * Initialized as a field, so it exists before the constructor body builds the adapters that
     * read it.
     */
    public final MiuConverter __miuConverter = new MiuConverter();

    public RouteItemDaoImpl(RoomDatabase db) {
        this.__db = db;
        // Kind 0 makes the adapter emit INSERT OR ABORT; kind 1 makes it emit INSERT OR REPLACE.
        this.__insertAdapter = new RouteItemInsertAdapter(this, 0);
        this.__insertOrReplaceAdapter = new RouteItemInsertAdapter(this, 1);
    }

    public static List<Class<?>> getRequiredConverters() {
        // Returns an empty list; the MiuConverter this class uses is created directly in the field
        // above.
        return Collections.emptyList();
    }

    @Override // app.db.dao.RouteItemDao2
    public void clearAllReadFlags() {
        RoomQueryDispatcher function = new RoomQueryDispatcher(4);
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, function);
    }

    @Override // app.db.dao.RouteItemDao2
    public void deleteAll() {
        RoomQueryDispatcher function = new RoomQueryDispatcher(3);
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, function);
    }

    @Override // app.db.dao.RouteItemDao2
    public RouteItem[] getAllMeterRouteItemsWithFlags(int i, int i2) {
        PagedReadsCallable pagedReadsCallable = new PagedReadsCallable(this, i, i2, 1);
        return (RouteItem[]) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, pagedReadsCallable);
    }

    @Override // app.db.dao.RouteItemDao2
    public RouteItem[] getAllRouteItems() {
        SwitchLambda function = new SwitchLambda(this, 10);
        return (RouteItem[]) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, function);
    }

    @Override // app.db.dao.RouteItemDao2
    public RouteItem getByIdForTests(int i) {
        DbEntityLoader dbEntityLoader = new DbEntityLoader(this, i, 4);
        return (RouteItem) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, dbEntityLoader);
    }

    @Override // app.db.dao.RouteItemDao2
    public void insert(RouteItem routeItem) {
        // Calling getClass() throws a NullPointerException for a null item before any database
        // work starts.
        routeItem.getClass();
        EntityInsertAction entityInsertAction = new EntityInsertAction(this, routeItem, 0);
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, entityInsertAction);
    }

    @Override // app.db.dao.RouteItemDao2
    public long insertOrReplace(RouteItem routeItem) {
        routeItem.getClass();
        EntityInsertAction entityInsertAction = new EntityInsertAction(this, routeItem, 1);
        Long l = (Long) androidx.room.util.DBUtil.performBlocking(this.__db, false, true, entityInsertAction);
        return l.longValue();
    }
}
