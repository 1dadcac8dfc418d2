/*
 * Keeps two shared composable lambdas, each built once at class load with a fixed key. Getters
 * expose them typed as Function2 or Function3.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.composable.ComposableLambdaDispatcher2;
import com.norvezo.reader.spy.SpyComposables;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PrimitiveLambdasA {

    public static final PrimitiveLambdasA INSTANCE = new PrimitiveLambdasA();

    public static final ComposableLambda lambda$_1079985420 = ComposableLambdaKt.composableLambdaInstance(-1079985420, false, new ComposableLambdaDispatcher2(17));

    /**
     * Both getLambda$51143820 and getLambda_2 return this same instance, so callers of either one
     * share a single lambda.
     */
    public static final ComposableLambda lambda$51143820 = ComposableLambdaKt.composableLambdaInstance(51143820, false, new SpyComposables(27));

    public final Function2 getLambda$_1079985420$s_ui_optRelease() {
        return lambda$_1079985420;
    }

    public final Function3 getLambda$51143820$s_ui_optRelease() {
        return lambda$51143820;
    }

    public final Function3 getLambda_2$s_ui_optRelease() {
        return lambda$51143820;
    }
}
