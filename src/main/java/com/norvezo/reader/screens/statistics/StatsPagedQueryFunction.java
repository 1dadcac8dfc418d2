/*
 * Adapts a paged query taking two integers to a Kotlin Function2: kind 0 reads non-deleted reads
 * by mid and time, and any other kind reads meters, both through the RouteStats database.
 */
package com.norvezo.reader.screens.statistics;

import kotlin.jvm.functions.Function2;

public final class StatsPagedQueryFunction implements Function2 {
    public final int kind;
    public final RouteStats routeStats;

    public StatsPagedQueryFunction(RouteStats routeStats, int i) {
        this.kind = i;
        this.routeStats = routeStats;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Both arguments must be boxed Integers, otherwise the casts throw ClassCastException.
        int intValue = ((Integer) obj).intValue();
        int intValue2 = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return this.routeStats.db.readDao.getNonDeletedReadsByMidAndTimePaged(intValue, intValue2);
            default:
                return this.routeStats.db.meterDao.getMetersPaged(intValue, intValue2);
        }
    }
}
