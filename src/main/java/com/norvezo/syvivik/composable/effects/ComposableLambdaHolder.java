/*
 * Holds one composable lambda built once during class initialisation, with its getter returning
 * that same instance on every call.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.spy.SpyComposables;

import kotlin.jvm.functions.Function3;

// Holder for a shared composable lambda instance
public final class ComposableLambdaHolder {
    public static final ComposableLambdaHolder INSTANCE = new ComposableLambdaHolder();

    /**
     * Uses a fixed key, no tracking, and a SpyComposables(21) body.
     */
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-971927766, false, new SpyComposables(21));

    public final Function3 getLambda$_971927766$s_component_syvivik_optRelease() {
        return composableLambda;
    }
}
