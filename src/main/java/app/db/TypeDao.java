/*
 * Declares reads, insert-or-replace and delete-all for RouteDataEntity rows, looked up by id, type
 * or value.
 */
package app.db;

import java.util.List;

public interface TypeDao {
    List<RouteDataEntity> getAllTypes(String query);

    List<Integer> getGetRouteDataIds();

    long insertOrReplace(RouteDataEntity routeDataEntity);

    RouteDataEntity getById(Integer id);

    void deleteAll();

    RouteDataEntity getByType(String type);

    RouteDataEntity getByValue(String query);

}
