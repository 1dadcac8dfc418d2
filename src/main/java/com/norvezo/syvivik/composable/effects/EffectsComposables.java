/*
 * Keeps a single composable lambda wrapping EffectsContentLambda.INSTANCE, built once at class
 * load. Its getter returns that same instance, so every caller shares it.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class EffectsComposables {
    public static final EffectsComposables INSTANCE = new EffectsComposables();
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(1838358398, false, EffectsContentLambda.INSTANCE);

    public final Function3 getLambda$1838358398$syvivik_optRelease() {
        return composableLambda;
    }
}
