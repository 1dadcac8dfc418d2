/*
 * Implements RouteTypeDao on a RoomDatabase by passing task objects to DBUtil.performBlocking,
 * which runs each one against the database and returns its result. Lookups run read-only with no
 * transaction, while insertOrReplace and deleteAll run writable inside a transaction.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RouteTypeDaoImpl implements RouteTypeDao {
  public final RoomDatabase database;

  public final InsertAdapter insertionAdapter;

  public RouteTypeDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new InsertAdapter(24);
  }

  public static List<java.lang.Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertOrReplace(final RouteDataEntity routedata) {
    // Unboxing the task's Long result throws NullPointerException if it is null.
    return (Long) DBUtil.performBlocking(database, false, true, new DaoOperation(25, this, routedata));
  }

  @Override
  public List<RouteDataEntity> getAllTypes(final String type) {
    return (List) DBUtil.performBlocking(database, true, false, new StringQueryCallable(type, 8));
  }

  @Override
  public RouteDataEntity getById(final Integer id) {
    // id is boxed, so a null is passed unchanged to the query task.
    return (RouteDataEntity) DBUtil.performBlocking(database, true, false, new DaoQuery(8, id));
  }

  @Override
  public RouteDataEntity getByType(final String type) {
    return (RouteDataEntity) DBUtil.performBlocking(database, true, false, new StringQueryCallable(type, 9));
  }

  @Override
  public RouteDataEntity getByValue(final String value) {
    return (RouteDataEntity) DBUtil.performBlocking(database, true, false, new StringQueryCallable(value, 7));
  }

  @Override
  public List<Integer> getGetRouteDataIds() {
    // The result is an unchecked cast of whatever the task returns.
    return (List) DBUtil.performBlocking(database, true, false, new RoomQueryDispatcher(1));
  }

  @Override
  public void deleteAll() {
    // Runs as a write in a transaction; whatever the task returns is discarded.
    DBUtil.performBlocking(database, false, true, new RoomQueryDispatcher(2));
  }
}
