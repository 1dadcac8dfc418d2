/*
 * Binds a RouteItem and a selector into a no-argument Kotlin function that marks the item either
 * as a failed read or as holding a partial read.
 */
package com.norvezo.common.model.dao;

import app.db.RouteItem;

import kotlin.jvm.functions.Function0;

import com.norvezo.reader.tortetix.persistence.BackgroundPartialReadIoWriter;

import kotlin.Unit;

public final class FailedReadDaoTask implements Function0 {
    public final int selector;
    public final RouteItem dao;

    /**
     * Unlike MeterUnitDaoSupplier and PhotoDaoIdFunction, this constructor takes the selector
     * first.
     */
    public FailedReadDaoTask(int selector, RouteItem routeItem) {
        this.selector = selector;
        this.dao = routeItem;
    }

    @Override
    public final Object invoke() {
        RouteItem routeItem = this.dao;
        switch (this.selector) {
            case 0:
                return FailedReadDao.setFailedReadFlag(routeItem);
            // Any non-zero selector sets the partial-read flag directly on the route item and
            // returns Unit.
            default:
                BackgroundPartialReadIoWriter.Companion companion = BackgroundPartialReadIoWriter.Companion;
                routeItem.setHasPartialRead(true);
                return Unit.INSTANCE;
        }
    }
}
