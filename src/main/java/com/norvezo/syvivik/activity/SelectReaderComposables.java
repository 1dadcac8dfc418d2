/*
 * Holds three static two-argument composable lambdas, built once at class initialization from
 * ComposableSingletonLambda variants 14, 15 and 16 with tracking off. Each getter returns the same
 * shared instance on every call.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.ui.ComposableSingletonLambda;

import kotlin.jvm.functions.Function2;

public final class SelectReaderComposables {
    public static final SelectReaderComposables INSTANCE = new SelectReaderComposables();
    public static final ComposableLambda selectLambda1 = ComposableLambdaKt.composableLambdaInstance(535472888, false, new ComposableSingletonLambda(14));
    public static final ComposableLambda selectLambda2 = ComposableLambdaKt.composableLambdaInstance(-1837215076, false, new ComposableSingletonLambda(15));
    public static final ComposableLambda selectLambda3 = ComposableLambdaKt.composableLambdaInstance(-739312268, false, new ComposableSingletonLambda(16));

    /**
     * Getters are named by lambda key, not declared in field order; this one returns
     * selectLambda2, built from variant 15.
     */
    public final Function2 getLambda$_1837215076$s_component_syvivik_optRelease() {
        return selectLambda2;
    }

    /**
     * Returns selectLambda3, the third field, built from variant 16.
     */
    public final Function2 getLambda$_739312268$s_component_syvivik_optRelease() {
        return selectLambda3;
    }

    /**
     * The positive-key getter, declared last, returns selectLambda1 from variant 14.
     */
    public final Function2 getLambda$535472888$s_component_syvivik_optRelease() {
        return selectLambda1;
    }
}
