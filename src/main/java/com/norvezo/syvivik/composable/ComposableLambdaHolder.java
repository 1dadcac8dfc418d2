/*
 * Creates one ComposableLambda when the class initializes. It wraps
 * MaxAttemptsSkipDialogLambda.INSTANCE under a fixed key with its tracked flag false.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableLambdaHolder {
    public static final ComposableLambdaHolder INSTANCE = new ComposableLambdaHolder();
    public static final ComposableLambda composableLambdaAlt = ComposableLambdaKt.composableLambdaInstance(-1461189392, false, MaxAttemptsSkipDialogLambda.INSTANCE);

    /**
     * Returns the same shared instance on every call.
     */
    public final Function2 getLambda$_1461189392$syvivik_optRelease() {
        return composableLambdaAlt;
    }
}
