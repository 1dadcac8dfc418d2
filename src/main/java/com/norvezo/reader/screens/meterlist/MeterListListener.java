/*
 * Contract for meter list events: three route-item actions that return a boolean, plus two void
 * notifications, one carrying a Read.
 */
package com.norvezo.reader.screens.meterlist;

import app.db.RouteItem;

import com.norvezo.common.model.Read;

public interface MeterListListener {
    boolean selectMeter(RouteItem routeItem);
    boolean openDetails(RouteItem routeItem);
    boolean selnoTecAndOpenDetails(RouteItem routeItem);
    void onReadSaved();
    void onSelnoTec(RouteItem routeItem, Read latestSelnoTec);
}
