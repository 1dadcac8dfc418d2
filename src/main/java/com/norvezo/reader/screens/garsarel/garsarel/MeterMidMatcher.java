/*
 * Kotlin predicate that is true when a RouteItem's id equals the given meter's mid; any other
 * argument type fails the cast.
 */
package com.norvezo.reader.screens.garsarel.garsarel;

import app.db.RouteItem;
import kotlin.jvm.functions.Function1;

import com.norvezo.common.model.Meter;

public final class MeterMidMatcher implements Function1 {
    public final Meter meter;

    public MeterMidMatcher(Meter meter) {
        this.meter = meter;
    }

    @Override
    public final Object invoke(Object routeItem) {
        return Boolean.valueOf(((RouteItem) routeItem).getId() == this.meter.getMid());
    }
}
