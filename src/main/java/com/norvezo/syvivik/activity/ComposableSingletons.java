/*
 * Holds two composable lambdas that are created once, when the class is initialised, and shared by
 * every caller instead of being rebuilt on each composition. Each has a constant integer key and
 * is marked untracked. The two getters hand them out typed as a two-argument and a three-argument
 * function.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.ui.compose.filters.FilterComposableLambda;
import com.norvezo.reader.bravarix.ui.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {

    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Used as the icon content of the snackbar dismiss button in ComposeContentLambda variant 0.
     */
    public static final ComposableLambda firstComposableLambda = ComposableLambdaKt.composableLambdaInstance(-871702654, false, new ComposableLambdaDispatcher(24));
    public static final ComposableLambda secondComposableLambda = ComposableLambdaKt.composableLambdaInstance(-37252606, false, new FilterComposableLambda(5));

    public ComposableSingletons() {
    }

    public final Function3 getLambda$_37252606$s_component_syvivik_optRelease() {
        return secondComposableLambda;
    }

    public final Function2 getLambda$_871702654$s_component_syvivik_optRelease() {
        return firstComposableLambda;
    }
}
