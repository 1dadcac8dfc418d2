package com.norvezo.reader.screens.meterlist;

import app.db.dao.RouteItemEntity;

import com.norvezo.common.model.Read;

/**
 * Callbacks from the meter list; each method receives the route item the user acted on.
 */
public interface MeterListListener {
    boolean selectMeter(RouteItemEntity routeItem);
    boolean openDetails(RouteItemEntity routeItem);
    boolean selnoTecAndOpenDetails(RouteItemEntity routeItem);
    void onReadSaved();
    void onSelnoTec(RouteItemEntity routeItem, Read latestSelnoTec);
}
