/*
 * Holds one shared three-argument composable lambda. It is created once at class initialisation
 * around a FilterComposableLambda built with 12, and its getter returns that same instance on
 * every call.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.norvezo.reader.ui.compose.filters.FilterComposableLambda;

public final class ProgressLambdasE {
    public static final ProgressLambdasE INSTANCE = new ProgressLambdasE();

    public static final ComposableLambda lambdaInstance = ComposableLambdaKt.composableLambdaInstance(15137215, false, new FilterComposableLambda(12));

    public final kotlin.jvm.functions.Function3 getLambda$15137215$s_component_syvivik_optRelease() {
        return lambdaInstance;
    }
}
