/*
 * Wraps one ProgressEventEntity insert as a Kotlin Function1 that DBUtil.performBlocking calls
 * with the connection; variant picks which of the DAO's two InsertStatements fields writes the
 * row.
 */
package app.db;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

public final class ProgressEventInsertFunction implements Function1 {
   // 0 inserts through the first adapter of the DAO, any other value through the second
   public final int variant;
   public final ProgressEventDaoImpl dao;
   public final ProgressEventEntity event;

   public ProgressEventInsertFunction(ProgressEventDaoImpl dao, ProgressEventEntity event, int variant) {
      this.variant = variant;
      this.dao = dao;
      this.event = event;
   }

   @Override
   public final Object invoke(Object argument) {
      int variant = this.variant;
      SQLiteConnection connection = (SQLiteConnection)argument;
      switch(variant) {
      case 0:
         return this.dao.__insertAdapterOfProgressEvent.insertAndReturnId(connection, this.event);
      default:
         return this.dao.__insertionAdapterOfProgressEvent.insertAndReturnId(connection, this.event);
      }
   }
}
