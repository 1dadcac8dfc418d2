/*
 * Holds one process-wide composable lambda, created at class load from ComposableLambdaDispatcher
 * kind 29, and hands it out as a two-argument function through its getter.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.ui.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class ActivityLambdaHolder {
    public static final ActivityLambdaHolder INSTANCE = new ActivityLambdaHolder();

    /**
     * Created once with tracking off, and shared by every caller of the getter.
     */
    public static final ComposableLambda lambda652077177 = ComposableLambdaKt.composableLambdaInstance(652077177,
            false, new ComposableLambdaDispatcher(29));

    public final Function2 getLambda$652077177$s_component_syvivik_optRelease() {
        return lambda652077177;
    }
}
