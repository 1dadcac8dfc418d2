/*
 * Binds a Meter and a selector into a no-argument Kotlin function, so one class can stand in for
 * sixteen different Meter accessors. Each invoke passes the meter to the accessor that the
 * selector names and returns the result untyped, leaving the caller to cast it.
 */
package com.norvezo.common.model;

import kotlin.jvm.functions.Function0;

public final class MeterValueSupplier implements Function0 {
    public final int selector;
    public final Meter meter;

    public MeterValueSupplier(Meter meter, int selector) {
        this.selector = selector;
        this.meter = meter;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        Meter meter = this.meter;
        // Selectors 0 to 14 each map to one named accessor. 15 and every value outside 0..14,
        // negatives included, reach otherMidsInProximityGroupOf, so a wrong selector yields a
        // value rather than an error.
        switch (i) {
            case 0:
                return Meter.updateRouteItemReadFlags(meter);
            case 1:
                return Meter.meterTypeOf(meter);
            case 2:
                return Meter.meterUnitMeterTypeFallbackOf(meter);
            case 3:
                return Meter.meterFormatNameOf(meter);
            case 4:
                return Meter.mainRegisterContextOf(meter);
            case 5:
                return Meter.extendedMeterDataOf(meter);
            case 6:
                return Meter.actionsOf(meter);
            case 7:
                return Meter.meterAttributesOf(meter);
            case 8:
                return Meter.photoIdsOf(meter);
            case 9:
                return Meter.expectedFlowRateOf(meter);
            case 10:
                return Meter.mobileDisplayOf(meter);
            case 11:
                return Meter.routeTroubleCodesOf(meter);
            case 12:
                return Meter.scheduledRoutePurposeOf(meter);
            case 13:
                return Meter.rangeDurationOf(meter);
            case 14:
                return Meter.historicalReadsOf(meter);
            default:
                return Meter.otherMidsInProximityGroupOf(meter);
        }
    }
}
