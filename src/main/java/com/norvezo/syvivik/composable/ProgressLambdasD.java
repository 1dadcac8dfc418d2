/*
 * Holds one shared two-argument composable lambda. It is created once at class initialisation
 * around a ComposableLambdaDispatcher built with 11, and its getter returns that same instance on
 * every call.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.norvezo.syvivik.activity.hardware.ComposableLambdaDispatcher;

public final class ProgressLambdasD {
    public static final ProgressLambdasD INSTANCE = new ProgressLambdasD();

    public static final ComposableLambda lambdaInstance = ComposableLambdaKt.composableLambdaInstance(475479124, false, new ComposableLambdaDispatcher(11));

    public final kotlin.jvm.functions.Function2 getLambda$475479124$s_component_syvivik_optRelease() {
        return lambdaInstance;
    }
}
