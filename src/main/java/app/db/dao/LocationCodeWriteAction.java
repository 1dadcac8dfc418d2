/*
 * Runs one write of a location-code entity on a connection passed in as an untyped argument. Kind
 * 0 goes through the DAO's insert-or-replace adapter and yields its row id; any other kind uses
 * the plain insert adapter and yields null.
 */
package app.db.dao;

import com.norvezo.reader.db.LocationCodeEntity;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationCodeWriteAction implements Function1 {
  // 0 inserts or replaces and returns the id, anything else inserts
  public final int kind;

  public final LocationCodeDaoImpl dao;

  public final LocationCodeEntity entity;

  public LocationCodeWriteAction(final LocationCodeDaoImpl dao, final LocationCodeEntity entity, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public final Object invoke(final Object _connection) {
    // The cast throws ClassCastException if anything other than an SQLiteConnection is passed.
    final SQLiteConnection connection = (SQLiteConnection) _connection;
    switch (kind) {
      case 0:
        return dao.insertOrReplaceAdapter.insertAndReturnId(connection, entity);
      default:
        dao.insertAdapter.insert(connection, entity);
        return null;
    }
  }
}
