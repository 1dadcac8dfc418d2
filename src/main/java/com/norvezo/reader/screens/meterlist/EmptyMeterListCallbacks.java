package com.norvezo.reader.screens.meterlist;

import app.db.RouteItem;

import com.norvezo.common.model.Read;

/**
 * These are no-op callbacks. openDetails and selectMeter always return true, and
 * selnoTecAndOpenDetails always returns false. Read and save notifications are ignored.
 */
public final class EmptyMeterListCallbacks implements MeterListCallbacks {
    @Override // com.norvezo.reader.screens.meterlist.MeterListCallbacks
    public boolean openDetails(RouteItem item) {
        return true;
    }

    @Override // com.norvezo.reader.screens.meterlist.MeterListCallbacks
    public boolean selectMeter(RouteItem item) {
        return true;
    }

    @Override // com.norvezo.reader.screens.meterlist.MeterListCallbacks
    public boolean selnoTecAndOpenDetails(RouteItem item) {
        return false;
    }

    @Override // com.norvezo.reader.screens.meterlist.MeterListCallbacks
    public void onSelnoTec(RouteItem item, Read read) {
    }

    @Override // com.norvezo.reader.screens.meterlist.MeterListCallbacks
    public void onReadSaved() {
    }
}
