package app.db.dao;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

/**
 * Runs one route item insert on the connection passed to invoke, using one of the dao's two
 * adapters.
 */
public final class EntityInsertAction implements Function1 {
  public final int action;
  public final RouteItemDaoImpl dao;
  public final RouteItemEntity item;

  public EntityInsertAction(RouteItemDaoImpl dao, RouteItemEntity item, int action) {
    this.action = action;
    this.dao = dao;
    this.item = item;
  }

  @Override
  public final Object invoke(Object o) {
    RouteItemDaoImpl dao = this.dao;
    RouteItemEntity item = this.item;
    // The argument must be a SQLiteConnection, or a ClassCastException is thrown.
    SQLiteConnection db = (SQLiteConnection)o;

    // Any action other than 0 inserts and returns the new row id
    if (action != 0) {
      return dao.insertOrReplaceAdapter.insertAndReturnId(db, item);
    }
    // Action 0 uses the plain insert adapter and returns null instead of an id.
    dao.insertAdapter.insert(db, item);
    return null;
  }
}
