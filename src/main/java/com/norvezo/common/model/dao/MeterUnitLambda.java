/*
 * Wraps a MeterUnitDao in a Kotlin Function0 whose invoke calls MeterUnitDao.queryAllMeterUnits
 * when caseId is 0, and MeterUnitDao.buildMuidToUnitMap for any other caseId, returning that
 * call's result.
 */
package com.norvezo.common.model.dao;

import kotlin.jvm.functions.Function0;

public final class MeterUnitLambda implements Function0 {
    public final int caseId;
    public final MeterUnitDao dao;

    public MeterUnitLambda(MeterUnitDao meterUnitDao, int caseId) {
        this.caseId = caseId;
        this.dao = meterUnitDao;
    }

    @Override
    public final Object invoke() {
        switch (this.caseId) {
            case 0:
                return MeterUnitDao.queryAllMeterUnits(this.dao);
            default:
                return MeterUnitDao.buildMuidToUnitMap(this.dao);
        }
    }
}
