package app.db.dao;

import functions.ValueCallback;

import sqlite.SqlConnection;

/**
 * Runs one route item insert on the connection passed to invoke, using one of the dao's two
 * adapters.
 */
public final class EntityInsertAction implements ValueCallback {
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
    // The argument must be a SqlConnection, or a ClassCastException is thrown.
    SqlConnection db = (SqlConnection)o;

    // Any action other than 0 inserts and returns the new row id
    if (action != 0) {
      return dao.insertOrReplaceAdapter.insertAndReturnId(db, item);
    }
    // Action 0 uses the plain insert adapter and returns null instead of an id.
    dao.insertAdapter.insert(db, item);
    return null;
  }
}
