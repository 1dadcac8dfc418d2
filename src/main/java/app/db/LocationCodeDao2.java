/*
 * Declares reads and writes for LocationCodeEntity rows as an interface over BaseDao. Its default
 * generic insertOrReplace casts its argument and forwards it to the typed overload.
 */
package app.db;

import android.database.Cursor;

import com.norvezo.reader.db.LocationCodeEntity;

import java.util.List;

public interface LocationCodeDao2 extends BaseDao {
  long insertOrReplace(final LocationCodeEntity ent);

  void insert(final LocationCodeEntity ent);

  List<LocationCodeEntity> getAll();

  @Override
  LocationCodeEntity getById(final int id);

  /**
   * This boxed overload sits beside the int getById from BaseDao, and the argument's static type
   * decides which one a call picks.
   */
  LocationCodeEntity getById(final Integer locationCode);

  int getCount();

  @Override
  Cursor getAllIds();

  // Routes the generic entity overload to the typed insert.
  @Override
  default long insertOrReplace(EntityWithId entityWithId) {
    return insertOrReplace((LocationCodeEntity) entityWithId);
  }
}
