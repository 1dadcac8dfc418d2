/*
 * Declares route item data access: full and flag-filtered listing by mid, clearing read flags,
 * deleting everything, inserting, and lookup by id.
 */
package app.db.dao;

public interface RouteItemDao2 {
    RouteItemEntity[] getAllRouteItems();

    RouteItemEntity[] getAllMeterRouteItemsWithFlags(int mid, int readStatusToCheck);

    void clearAllReadFlags();

    void deleteAll();

    void insert(RouteItemEntity item);

    long insertOrReplace(RouteItemEntity item);

    RouteItemEntity getByIdForTests(int _id);
}
