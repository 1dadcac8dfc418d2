/*
 * Binds a Meter and a selector into a Predicate that tests spinner options against that meter,
 * either by meter model or by nominal size.
 */
package com.norvezo.common.model;

import java.util.function.Predicate;

public final class MeterSpinnerOptionFilter implements Predicate {
    public final int selector;
    public final Meter meter;

    public MeterSpinnerOptionFilter(Meter meter, int selector) {
        this.selector = selector;
        this.meter = meter;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.selector;
        Meter meter = this.meter;
        // Any input that is not a MeterSpinnerOption throws ClassCastException here.
        MeterSpinnerOption meterSpinnerOption = (MeterSpinnerOption) obj;
        // Only selector 0 checks the model; any other value checks the nominal size.
        switch (i) {
            case 0:
                return MeterModels.isOptionForMeterModel(meter, meterSpinnerOption);
            default:
                return MeterSizes.isOptionForNominalSize(meter, meterSpinnerOption);
        }
    }
}
