/*
 * Writes an exit point onto one navigation response row. The constructor captures a longitude, a
 * latitude and the row id. invoke receives an open SQLiteConnection from DBUtil.performBlocking,
 * as NavigationResponseDao uses it. It prepares one UPDATE, binds the three values in placeholder
 * order, runs it once and closes the statement.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

public final class ExitPointWriter implements Function1 {
   public final double exitLongitude;
   public final double exitLatitude;
   public final long navigationResponseId;

   public ExitPointWriter(final double exitLongitude, final double exitLatitude, final long navigationResponseId) {
      this.exitLongitude = exitLongitude;
      this.exitLatitude = exitLatitude;
      this.navigationResponseId = navigationResponseId;
   }

   @Override
   public final Object invoke(final Object connection) {
      // If no row has this id, the UPDATE changes nothing and no error is raised.
      final String _sql = "UPDATE navigationresponses set exitlongitude = ?, exitlatitude = ? where navigationresponseid = ?";
      final SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare(_sql);

      try {
         int _argIndex = 1;
         _stmt.bindDouble(_argIndex, this.exitLongitude);
         _argIndex = 2;
         _stmt.bindDouble(_argIndex, this.exitLatitude);
         _argIndex = 3;
         // Bind order must follow the placeholders: longitude is ?1, latitude ?2, row id ?3.
         _stmt.bindLong(_argIndex, this.navigationResponseId);
         _stmt.step();
         // Returns null because the update yields no value the caller reads.
         return null;
      } finally {
         // Runs in finally, so the statement is closed even when a bind or step throws.
         _stmt.close();
      }
   }
}
