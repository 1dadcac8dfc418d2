/*
 * Callbacks for opening, selecting and reading a RouteItem; EmptyMeterListCallbacks implements all
 * of them without side effects.
 */
package com.norvezo.reader.screens.meterlist;

import app.db.RouteItem;

import com.norvezo.common.model.Read;

public interface MeterListCallbacks {
    void onReadSaved();

    void onSelnoTec(RouteItem routeItem, Read read);

    boolean openDetails(RouteItem routeItem);

    boolean selectMeter(RouteItem routeItem);

    boolean selnoTecAndOpenDetails(RouteItem routeItem);
}
