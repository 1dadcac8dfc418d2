/*
 * Holds one composable lambda, built once when the class loads around a SpyComposableLambda, and
 * hands it out through a getter on the shared INSTANCE.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.spy.SpyComposableLambda;

import kotlin.jvm.functions.Function3;

public final class HardwareComposableSingletonA {

    public final Function3 getLambda$_235098246$s_component_syvivik_optRelease() {
        return optionsLambda;
    }

    public static final ComposableLambda optionsLambda;

    static {
        // Created untracked and only once, so every caller of the getter receives the same
        // instance.
        optionsLambda = ComposableLambdaKt.composableLambdaInstance(-235098246, false, new SpyComposableLambda(10));
    }

    public static final HardwareComposableSingletonA INSTANCE = new HardwareComposableSingletonA();
}
