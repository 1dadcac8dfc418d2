/*
 * Holds one shared five-argument composable lambda. It is created once at class initialisation
 * around an n_2 built with 5, and its getter returns that same instance on every call.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ProgressLambdasC {
    public static final ProgressLambdasC INSTANCE = new ProgressLambdasC();

    public static final ComposableLambda lambdaInstance = ComposableLambdaKt.composableLambdaInstance(-1826945056, false, new androidx.compose.foundation.text.contextmenu.internal.n_2(5));

    public final kotlin.jvm.functions.Function5 getLambda$_1826945056$s_component_syvivik_optRelease() {
        return lambdaInstance;
    }
}
