/*
 * Runs a caller-built UPDATE whose placeholders are a list of mids followed by one cutoff time.
 * invoke prepares the SQL on the given connection and binds each mid in list order from index 1.
 * Null items are bound as SQL NULL. It then binds the cutoff right after the mids, steps once and
 * closes the statement.
 */
package app.db.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

public final class PartialReadArchiveWriter implements Function1 {
   public final String sql;
   public final List mids;
   /**
    * Must equal mids.size(), because the cutoff index is computed from it and not from the loop
    * counter.
    */
   public final int midCount;
   public final long cutoffMillis;

   public PartialReadArchiveWriter(final String sql, final List mids, final int midCount, final long cutoffMillis) {
      this.sql = sql;
      this.mids = mids;
      this.midCount = midCount;
      this.cutoffMillis = cutoffMillis;
   }

   @Override
   public final Object invoke(final Object connection) {
      final String _sql = this.sql;
      final SQLiteStatement _stmt = ((SQLiteConnection) connection).prepare(_sql);

      try {
         int _argIndex = 1;
         Iterator iterator = this.mids.iterator();

         while(iterator.hasNext()) {
            Integer _item = (Integer)iterator.next();
            // A null item is bound as NULL rather than unboxed, which would throw.
            if (_item == null) {
               _stmt.bindNull(_argIndex);
            } else {
               _stmt.bindLong(_argIndex, (long)_item);
            }

            ++_argIndex;
         }

         // the cutoff is bound to the placeholder that follows the mids
         _argIndex = this.midCount;
         // With mids [7, 9] and midCount 2, the mids fill ?1 and ?2 and the cutoff fills ?3.
         _stmt.bindLong(_argIndex + 1, this.cutoffMillis);
         _stmt.step();
         return null;
      } finally {
         // Closed in finally, so a failed bind or step still releases the statement.
         _stmt.close();
      }
   }
}
