/*
 * Holds three composable lambdas as static singletons, each created once at class load from a
 * ComposableLambdaDispatcher with its own selector and key. The getters return them as Function2
 * for use as composable content.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.ui.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class ListComposables {
    public static final ListComposables INSTANCE = new ListComposables();
    /**
     * Selectors 21, 22 and 23 route each singleton to a different dispatcher body.
     */
    public static final ComposableLambda lambda$_1924362160 = ComposableLambdaKt.composableLambdaInstance(-1924362160, false, new ComposableLambdaDispatcher(21));
    public static final ComposableLambda lambda$921257560 = ComposableLambdaKt.composableLambdaInstance(921257560, false, new ComposableLambdaDispatcher(22));
    public static final ComposableLambda lambda$678535203 = ComposableLambdaKt.composableLambdaInstance(678535203, false, new ComposableLambdaDispatcher(23));

    /**
     * The getters are declared in a different order from the fields; each one is tied to its field
     * by key, not by position.
     */
    public final Function2 getLambda$_1924362160$s_component_syvivik_optRelease() {
        return lambda$_1924362160;
    }

    public final Function2 getLambda$678535203$s_component_syvivik_optRelease() {
        return lambda$678535203;
    }

    public final Function2 getLambda$921257560$s_component_syvivik_optRelease() {
        return lambda$921257560;
    }
}
