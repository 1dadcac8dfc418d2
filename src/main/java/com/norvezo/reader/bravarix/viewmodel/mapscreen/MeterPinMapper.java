/*
 * Function adapter that casts its argument to RouteSequenceData and delegates the mapping; an
 * argument of any other type throws ClassCastException.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen;

import com.norvezo.domain.RouteSequenceData;

import kotlin.jvm.functions.Function1;

public final class MeterPinMapper implements Function1<Object, Object> {

    @Override
    public final Object invoke(Object value) {
        return BravaRixMapState$launchLoadMeterPinData$1$2.mapRouteSequenceData((RouteSequenceData) value);
    }
}
