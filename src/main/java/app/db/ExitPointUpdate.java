/*
 * Writes a navigation response's exit coordinates with one UPDATE statement, packaged as a
 * Function1 so that NavigationResponseDao3.writeExitPointOnEntity can pass it to
 * DBUtil.performBlocking. invoke receives the SQLiteConnection, binds the three captured values
 * and steps the statement once.
 */
package app.db;

import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class ExitPointUpdate implements Function1 {
public final double exitLongitude;

public final double exitLatitude;

public final long navigationResponseId;

/**
 * The arguments run longitude, latitude, then id, unlike writeExitPointOnEntity, which takes the
 * id first.
 */
public ExitPointUpdate(final double exitLongitude, final double exitLatitude,
    final long navigationResponseId) {
  this.exitLongitude = exitLongitude;
  this.exitLatitude = exitLatitude;
  this.navigationResponseId = navigationResponseId;
}

@Override
public final Object invoke(final Object connection) {
  final double exitLongitude = this.exitLongitude;
  final double exitLatitude = this.exitLatitude;
  final long navigationResponseId = this.navigationResponseId;
  final SQLiteConnection readDatabase = (SQLiteConnection)connection;
  final String sql = "UPDATE navigationresponses set exitlongitude = ?, exitlatitude = ? where navigationresponseid = ?";
  final SQLiteStatement statement = readDatabase.prepare(sql);
  try {
    // Bind indexes are 1-based and follow the placeholder order in the SQL: longitude, latitude,
    // then the row id.
    statement.bindDouble(1, exitLongitude);
    statement.bindDouble(2, exitLatitude);
    statement.bindLong(3, navigationResponseId);
    statement.step();
  } finally {
    statement.close();
  }
  // The block returns null because an UPDATE produces no value for performBlocking to hand back.
  return null;
}
}
