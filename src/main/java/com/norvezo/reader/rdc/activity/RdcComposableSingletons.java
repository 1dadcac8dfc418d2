/*
 * Holds four composable lambdas as static singletons, each built once at class load by
 * composableLambdaInstance with a fixed group key and tracking turned off. They are exposed
 * through getters on INSTANCE, typed as the two- or three-argument Kotlin function each one is
 * invoked as. Every getter returns the same shared object, so callers reuse one instance instead
 * of allocating a lambda per call.
 */
package com.norvezo.reader.rdc.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.opticalscanner.activity.ComposableLambdaSwitch;
import com.norvezo.opticalscanner.activity.ComposableSingletonLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Shared composable lambda instances, keyed by their compose group keys. */
public final class RdcComposableSingletons {
    public static final RdcComposableSingletons INSTANCE = new RdcComposableSingletons();

    public static final ComposableLambda lambdaNeg77302877 = ComposableLambdaKt.composableLambdaInstance(-77302877, false, new ComposableSingletonLambda(15));

    public static final ComposableLambda lambda124610429 = ComposableLambdaKt.composableLambdaInstance(124610429, false, new ComposableLambdaSwitch(5));

    public static final ComposableLambda lambda447835975 = ComposableLambdaKt.composableLambdaInstance(447835975, false, new ComposableLambdaSwitch(6));

    public static final ComposableLambda lambdaNeg1277213520 = ComposableLambdaKt.composableLambdaInstance(-1277213520, false, new ComposableLambdaSwitch(7));

    /**
     * A ComposableLambda implements the Kotlin function interfaces, so the static field is
     * returned directly; the declared arity must match how the caller invokes it.
     */
    public final Function3 getLambda$124610429$s_component_rdc_optRelease() {
        return lambda124610429;
    }

    public final Function2 getLambda$_77302877$s_component_rdc_optRelease() {
        return lambdaNeg77302877;
    }

    public final Function3 getLambda$447835975$s_component_rdc_optRelease() {
        return lambda447835975;
    }

    public final Function3 getLambda$_1277213520$s_component_rdc_optRelease() {
        return lambdaNeg1277213520;
    }
}
