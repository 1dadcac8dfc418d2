/*
 * Periodic task that re-sorts the current route's filtered meters when they are ordered by
 * distance. It then schedules itself again on the activity's handler seven seconds later.
 */
package com.norvezo.reader.screens.meterlist;

import com.norvezo.common.model.FilteredRouteItems;
import com.norvezo.common.model.RouteItemsSortOrder;
import com.norvezo.common.model.route.Route;

public final class MeterListSortRefresher implements Runnable
{
    public final MeterListActivity activity;
    public MeterListSortRefresher(final MeterListActivity val) {this.activity = val; }
    @Override
    public void run() {
        // Null while the route is loading; the sort is then skipped for this tick.
        final Route route = Route.getInstanceOrNullWhenLoading();
        if (route != null && route.filteredRouteItems.getSortOrder() == RouteItemsSortOrder.Distance) {
            route.filteredRouteItems.refreshData(FilteredRouteItems.RefreshType.sortOnly);
        }
        // Reposts on every run, even when nothing was sorted, so polling continues at 7000 ms
        // intervals.
        activity.handler.postDelayed(this, 7000L);
    }
}
