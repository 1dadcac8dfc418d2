/*
 * Paged query selector: invoked with a limit and an offset, it queries non-deleted reads when
 * queryType is 0 and meters for any other queryType.
 */
package com.norvezo.reader.screens.statistics;

public final class StatsPagedQuery implements kotlin.jvm.functions.Function2 {
   public final int queryType;
   public final ReadStatsCollector database;

   public StatsPagedQuery(ReadStatsCollector database, int queryType) {
      this.queryType = queryType;
      this.database = database;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int queryType = this.queryType;
      // Both arguments must be Integers, or these casts throw ClassCastException.
      int limit = (Integer)first;
      int offset = (Integer)second;
      switch (queryType) {
         case 0:
            return database.route.readDao.getNonDeletedReadsByMidAndTimePaged(limit, offset);
         default:
            return database.route.meterDao.getMetersPaged(limit, offset);
      }
   }
}
