/*
 * Holds two composable lambdas as static singletons, both built at class load. One wraps a
 * ComposableLambdaDispatcher and is exposed as Function2; the other wraps a FilterComposableLambda
 * and is exposed as Function3, so it takes three arguments.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.ui.ComposableLambdaDispatcher;
import com.norvezo.reader.ui.compose.filters.FilterComposableLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenComposables {
    public static final ScreenComposables INSTANCE = new ScreenComposables();
    public static final ComposableLambda lambda$_2131655401 = ComposableLambdaKt.composableLambdaInstance(-2131655401, false, new ComposableLambdaDispatcher(12));
    /**
     * This instance comes from FilterComposableLambda rather than the dispatcher, which is why its
     * getter returns Function3.
     */
    public static final ComposableLambda lambda$883818720 = ComposableLambdaKt.composableLambdaInstance(883818720, false, new FilterComposableLambda(4));

    public final Function2 getLambda$_2131655401$s_component_syvivik_optRelease() {
        return lambda$_2131655401;
    }

    public final Function3 getLambda$883818720$s_component_syvivik_optRelease() {
        return lambda$883818720;
    }
}
