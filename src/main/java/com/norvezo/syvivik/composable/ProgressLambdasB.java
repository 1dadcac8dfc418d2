/*
 * Holds one shared three-argument composable lambda. It is created once at class initialisation
 * around a FilterComposableLambda built with 11, and its getter returns that same instance on
 * every call.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.norvezo.reader.ui.compose.filters.FilterComposableLambda;

public final class ProgressLambdasB {
    public static final ProgressLambdasB INSTANCE = new ProgressLambdasB();

    public static final ComposableLambda lambdaInstance = ComposableLambdaKt.composableLambdaInstance(-1115879561, false, new FilterComposableLambda(11));

    public final kotlin.jvm.functions.Function3 getLambda$_1115879561$s_component_syvivik_optRelease() {
        return lambdaInstance;
    }
}
