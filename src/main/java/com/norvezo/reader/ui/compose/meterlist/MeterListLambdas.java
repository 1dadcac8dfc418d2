/*
 * Holds one composable lambda, built once in the static initializer from a fixed key and a
 * ComposableSingletonLambda, and returns that same instance from the getter each time.
 */
package com.norvezo.reader.ui.compose.meterlist;

import androidx.compose.runtime.internal.p_2;

import com.norvezo.reader.screens.progresstracking.ComposableSingletonLambda;

public final class MeterListLambdas {
    public static final MeterListLambdas INSTANCE = new MeterListLambdas();
    public static final androidx.compose.runtime.internal.e composableLambda;

    public final kotlin.jvm.functions.Function2 getLambda$976143133$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return composableLambda;
    }

    static {
        composableLambda = p_2.composableLambdaInstance(976143133, false, new ComposableSingletonLambda(20));
    }
}
