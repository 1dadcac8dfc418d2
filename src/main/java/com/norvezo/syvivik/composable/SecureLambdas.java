/*
 * Holds one composable lambda, built once at class load around MeterGpsPinIcon.INSTANCE with the
 * key -1115879561. It is exposed as a Function3 whose getter returns the same instance every time.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class SecureLambdas {

    public static final SecureLambdas INSTANCE = new SecureLambdas();

    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(
        -1115879561, false, MeterGpsPinIcon.INSTANCE
    );

    public final Function3 getLambda$_1115879561$syvivik_optRelease() {
        return lambda;
    }
}
