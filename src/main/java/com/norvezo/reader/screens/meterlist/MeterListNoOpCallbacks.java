package com.norvezo.reader.screens.meterlist;

import app.db.RouteItem;

import com.norvezo.common.model.Read;

/**
 * No-op implementations of the meter list callbacks.
 */
public final class MeterListNoOpCallbacks implements MeterListListener
{
    @Override
    public void onReadSaved() {}
    @Override
    public void onSelnoTec(final RouteItem routeItem, final Read read) {}
    /**
     * Fixed answers: selectMeter and openDetails report true, and selnoTecAndOpenDetails
     * reports false. Callers branching on them always take the same path.
     */
    @Override
    public boolean selectMeter(final RouteItem entity) { return true; }
    @Override
    public boolean selnoTecAndOpenDetails(final RouteItem entity) { return false; }
    @Override
    public boolean openDetails(final RouteItem entity) { return true; }
}
