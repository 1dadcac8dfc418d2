/*
 * Contract for location code access. Its default insertOrReplace casts a BaseEntity to
 * LocationCodeEntity and calls the typed overload that implementations supply.
 */
package app.db.dao;

import android.database.Cursor;

import com.norvezo.reader.db.LocationCodeEntity;

import java.util.List;

public interface LocationCodeDao2 extends EntityDao {
   @Override
   default long insertOrReplace(BaseEntity entity) {
      return insertOrReplace((LocationCodeEntity) entity);
   }

   List<LocationCodeEntity> getAll();

   @Override
   Cursor getAllIds();

   @Override
   LocationCodeEntity getById(final int id);

   /**
    * An int argument binds to getById(int) instead, because Java prefers the exact primitive match
    * over boxing.
    */
   LocationCodeEntity getById(Integer locationCode);

   int getCount();

   void insert(LocationCodeEntity locationCode);

   long insertOrReplace(LocationCodeEntity locationCode);
}
