/*
 * Declares route item storage: single inserts, insert-or-replace returning a long, array reads,
 * and bulk clearing.
 */
package app.db;

public interface RouteItemDao2 {
    void insert(RouteItem routeItem);

    long insertOrReplace(RouteItem routeItem);

    RouteItem[] getAllRouteItems();

    RouteItem[] getAllMeterRouteItemsWithFlags(int firstFlag, int secondFlag);

    RouteItem getByIdForTests(int id);

    void deleteAll();

    void clearAllReadFlags();
}
