/*
 * Minimal contract for writing, reading all and deleting all SimpleEntity rows.
 */
package app.db.dao;

import java.util.List;

public interface SimpleEntityDao {
   void deleteAll();

   List<SimpleEntity> getAll();

   void insertAll(final List<SimpleEntity> entities);

   long insertOrReplace(SimpleEntity entity);
}
