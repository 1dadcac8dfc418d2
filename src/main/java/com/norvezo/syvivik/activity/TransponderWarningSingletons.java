/*
 * Holds two composable lambdas created once when the class loads. Its getters return the same
 * instances on every call, so composables that use them get stable references across
 * recompositions.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.spy.SpyComposeLambda;
import com.norvezo.reader.bravarix.ui.BravarixComposeLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Shared composable lambdas of the transponder warning snackbar. */
public final class TransponderWarningSingletons {
    public static final TransponderWarningSingletons INSTANCE = new TransponderWarningSingletons();
    /**
     * Built from BravarixComposeLambda variant 20 and returned as a two-argument composable by the
     * second getter.
     */
    public static final ComposableLambda dismissIcon = ComposableLambdaKt.composableLambdaInstance(-871702654,
            false, new BravarixComposeLambda(20));
    /**
     * Built from SpyComposeLambda variant 9 and exposed as a three-argument composable, so callers
     * pass one extra parameter besides the Composer and flags.
     */
    public static final ComposableLambda snackbarContent = ComposableLambdaKt.composableLambdaInstance(-37252606,
            false, new SpyComposeLambda(9));

    public final Function3 getLambda$_37252606$s_component_syvivik_optRelease() {
        return snackbarContent;
    }

    public final Function2 getLambda$_871702654$s_component_syvivik_optRelease() {
        return dismissIcon;
    }
}
