/*
 * Declares storage operations for safeguard zone entities: bulk insert, insert-or-replace,
 * read-all, delete-all.
 */
package app.db;

import java.util.List;

public interface EntityDao {
  void insertAll(final List<SafeguardZoneEntity> safeguards);

  long insertOrReplace(final SafeguardZoneEntity safeguard);

  List<SafeguardZoneEntity> getAll();

  void deleteAll();
}
