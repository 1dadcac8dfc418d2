/*
 * Holds the meter-GPS screen's three composable lambdas, a title, a check icon and a crosshair
 * icon, as static singletons. Each wrapper is created once at class load under the same key its
 * body traces with.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class MeterGpsComposables {
    public static final MeterGpsComposables INSTANCE = new MeterGpsComposables();
    /**
     * Wraps the title body, which shows the meter_gps string in the default top scaffold.
     */
    public static final ComposableLambda meterGpsTitleLambda = ComposableLambdaKt.composableLambdaInstance(535472888, false, com.norvezo.syvivik.activity.MeterGpsTitleLambda.INSTANCE);
    public static final ComposableLambda checkIconLambda = ComposableLambdaKt.composableLambdaInstance(62907147, false, com.norvezo.syvivik.activity.CheckIconLambda.INSTANCE);
    public static final ComposableLambda crosshairIconLambda = ComposableLambdaKt.composableLambdaInstance(-456711885, false, com.norvezo.syvivik.activity.CrosshairIconLambda.INSTANCE);

    /**
     * The minus sign of key -456711885 appears as an underscore in this getter's name. The getter
     * returns the crosshair wrapper.
     */
    public final kotlin.jvm.functions.Function2 getLambda$_456711885$syvivik_optRelease() {
        return crosshairIconLambda;
    }

    public final kotlin.jvm.functions.Function2 getLambda$535472888$syvivik_optRelease() {
        return meterGpsTitleLambda;
    }

    public final kotlin.jvm.functions.Function2 getLambda$62907147$syvivik_optRelease() {
        return checkIconLambda;
    }
}
