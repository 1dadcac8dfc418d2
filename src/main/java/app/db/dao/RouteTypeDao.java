/*
 * Declares storage for RouteDataEntity rows: insert, lookups by id, type or value, listings and
 * bulk delete.
 */
package app.db.dao;

import java.util.List;

public interface RouteTypeDao {

	long insertOrReplace(RouteDataEntity type);


	List<RouteDataEntity> getAllTypes(String type);

	RouteDataEntity getById(Integer id);

	RouteDataEntity getByType(String type);

	RouteDataEntity getByValue(String value);

	List<Integer> getGetRouteDataIds();

	void deleteAll();

}
