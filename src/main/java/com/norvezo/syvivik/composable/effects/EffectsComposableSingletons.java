/*
 * Holds one composable lambda, created at class initialisation and shared through the INSTANCE
 * singleton's getLambda accessor.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.ui.compose.filters.FilterComposableLambda;

import kotlin.jvm.functions.Function3;

// Shared composable lambda instances used by the effect composables
public final class EffectsComposableSingletons {

    public static final EffectsComposableSingletons INSTANCE = new EffectsComposableSingletons();

    /**
     * Built once with a fixed group key and tracked set to false, and the same object is returned
     * by every getLambda call.
     */
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(
            -971927766,
            false,
            new FilterComposableLambda(17)
    );

    /**
     * Exposes the shared lambda typed as a three-argument function.
     */
    public final Function3 getLambda() {
        return lambda;
    }
}
