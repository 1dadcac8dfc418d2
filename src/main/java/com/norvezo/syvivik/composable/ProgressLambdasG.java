/*
 * Holds one shared two-argument composable lambda. It is created once at class initialisation
 * around a ComposableLambdaDispatcher built with 12, and its getter returns that same instance on
 * every call.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.norvezo.syvivik.activity.hardware.ComposableLambdaDispatcher;

public final class ProgressLambdasG {
    public static final ProgressLambdasG INSTANCE = new ProgressLambdasG();

    public static final ComposableLambda lambdaInstance = ComposableLambdaKt.composableLambdaInstance(1019863384, false, new ComposableLambdaDispatcher(12));

    public final kotlin.jvm.functions.Function2 getLambda$1019863384$s_component_syvivik_optRelease() {
        return lambdaInstance;
    }
}
