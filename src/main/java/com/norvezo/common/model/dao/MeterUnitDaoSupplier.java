/*
 * Binds a MeterUnitDao and a selector into a no-argument Kotlin function that runs either
 * fetchAllMeterUnits or buildMuidToUnitMap.
 */
package com.norvezo.common.model.dao;

import kotlin.jvm.functions.Function0;

public final class MeterUnitDaoSupplier implements Function0 {
    public final int selector;
    public final MeterUnitDao dao;

    public MeterUnitDaoSupplier(MeterUnitDao meterUnitDao, int selector) {
        this.selector = selector;
        this.dao = meterUnitDao;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        MeterUnitDao meterUnitDao = this.dao;
        // Only selector 0 fetches the units; any other value builds the map.
        switch (i) {
            case 0:
                return MeterUnitDao.fetchAllMeterUnits(meterUnitDao);
            default:
                return MeterUnitDao.buildMuidToUnitMap(meterUnitDao);
        }
    }
}
