package com.norvezo.reader.screens.meterlist;

import app.db.dao.RouteItemEntity;

import com.norvezo.common.model.Read;

/**
 * No-op implementations of the meter list callbacks.
 */
public final class MeterListNoOpCallbacks implements MeterListListener
{
    @Override
    public void onReadSaved() {}
    @Override
    public void onSelnoTec(final RouteItemEntity routeItem, final Read read) {}
    /**
     * Fixed answers: selectMeter and openDetails report true, and selnoTecAndOpenDetails
     * reports false. Callers branching on them always take the same path.
     */
    @Override
    public boolean selectMeter(final RouteItemEntity entity) { return true; }
    @Override
    public boolean selnoTecAndOpenDetails(final RouteItemEntity entity) { return false; }
    @Override
    public boolean openDetails(final RouteItemEntity entity) { return true; }
}
