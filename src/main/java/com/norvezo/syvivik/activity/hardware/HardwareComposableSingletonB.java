/*
 * Holds two composable lambdas built when the class loads: a three-argument one around a
 * SpyComposableLambda and a two-argument one around a ComposableSingletonLambda. Each is returned
 * through its own getter on the shared INSTANCE.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.spy.SpyComposableLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class HardwareComposableSingletonB {

    public final Function3 getLambda$_1145708815$s_component_syvivik_optRelease() {
        return contentLambdaA;
    }

    public final Function2 getLambda$224310924$s_component_syvivik_optRelease() {
        return contentLambdaB;
    }

    public static final ComposableLambda contentLambdaA;

    static {
        // Static initialization follows source order, so this block and the field below both run
        // before INSTANCE is created, and both lambdas exist before any getter is called.
        contentLambdaA = ComposableLambdaKt.composableLambdaInstance(-1145708815, false, new SpyComposableLambda(11));
    }

    public static final ComposableLambda contentLambdaB = ComposableLambdaKt.composableLambdaInstance(224310924, false, new com.norvezo.reader.bravarix.ui.ComposableSingletonLambda(24));

    public static final HardwareComposableSingletonB INSTANCE = new HardwareComposableSingletonB();
}
