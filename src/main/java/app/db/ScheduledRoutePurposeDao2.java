/*
 * Declares reads and the typed insert for ScheduledRoutePurpose over BaseDao. The default generic
 * insertOrReplace casts its argument and forwards it to the typed overload, throwing
 * ClassCastException for any other entity.
 */
package app.db;

import android.database.Cursor;

import java.util.List;

public interface ScheduledRoutePurposeDao2 extends BaseDao {
  List<ScheduledRoutePurpose> getAll();

  @Override
  Cursor getAllIds();

  @Override
  ScheduledRoutePurpose getById(final int scheduledroutepurposeid);

  long insertOrReplace(final ScheduledRoutePurpose scheduledRoutePurpose);

  // Routes the generic entity overload to the typed insert.
  @Override
  default long insertOrReplace(EntityWithId entityWithId) {
    return insertOrReplace((ScheduledRoutePurpose) entityWithId);
  }
}
