/*
 * Holds one Compose lambda, built at class load from ComposableLambdaDispatcher with argument 3,
 * and returns that same instance through a Function2 getter.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.activity.hardware.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class SyviVikLambdaHolderF {
    public static final SyviVikLambdaHolderF INSTANCE = new SyviVikLambdaHolderF();

    /**
     * The key passed here matches the number in the getter's name.
     */
    public static final ComposableLambda lambda$_1461189392 = ComposableLambdaKt.composableLambdaInstance(-1461189392, false, new ComposableLambdaDispatcher(3));

    public final Function2 getLambda$_1461189392$s_component_syvivik_optRelease() {
        return lambda$_1461189392;
    }
}
