/*
 * Holds three shared composable lambdas, each created once at class initialisation around a
 * ComposableLambdaDispatcher built with 9, 10 or 8. Each lambda has its own getter, and every call
 * returns the same instance, so all callers share one object per key.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.norvezo.syvivik.activity.hardware.ComposableLambdaDispatcher;

public final class ProgressLambdasA {
    public static final ProgressLambdasA INSTANCE = new ProgressLambdasA();

    public static final ComposableLambda lambdaInstance1 = ComposableLambdaKt.composableLambdaInstance(-179918346, false, new ComposableLambdaDispatcher(9));

    public static final ComposableLambda lambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(-982257501, false, new ComposableLambdaDispatcher(10));

    public static final ComposableLambda lambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(1209059670, false, new ComposableLambdaDispatcher(8));

    /**
     * Getters are named after the key of the lambda they return, not after field order. This one
     * returns the third field.
     */
    public final kotlin.jvm.functions.Function2 getLambda$1209059670$s_component_syvivik_optRelease() {
        return lambdaInstance3;
    }

    public final kotlin.jvm.functions.Function2 getLambda$_179918346$s_component_syvivik_optRelease() {
        return lambdaInstance1;
    }

    public final kotlin.jvm.functions.Function2 getLambda$_982257501$s_component_syvivik_optRelease() {
        return lambdaInstance2;
    }
}
