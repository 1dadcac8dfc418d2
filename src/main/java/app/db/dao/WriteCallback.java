/*
 * Performs one photo-entity write on a given connection. Kind 0 deletes through the DAO's delete
 * adapter and yields null. Kind 1 inserts or replaces, and any other kind inserts plainly; both
 * return the adapter's row id.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WriteCallback implements Function1 {
  // Selects which of the DAO's entity adapters handles the entity
  public final int kind;

  public final PhotoDatabase dao;

  public final PhotoEntity entity;

  public WriteCallback(final PhotoDatabase dao, final PhotoEntity entity, final int kind) {
    this.kind = kind;
    this.dao = dao;
    this.entity = entity;
  }

  @Override
  public final Object invoke(final Object connection) {
    // The cast throws for any argument that is not an SQLiteConnection.
    final SQLiteConnection _connection = (SQLiteConnection) connection;
    switch (kind) {
      case 0:
        dao.deleteAdapter.handle(_connection, entity);
        return null;
      case 1:
        return dao.insertOrReplaceAdapter.insertAndReturnId(_connection, entity);
      default:
        return dao.insertAdapter.insertAndReturnId(_connection, entity);
    }
  }
}
