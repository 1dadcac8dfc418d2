/*
 * Holds three static two-argument composable lambdas from ComposableSingletonLambda variants 11,
 * 12 and 13. They are created once when the class is first initialized and are not tracked. Every
 * getter call returns the same shared instance.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.ui.ComposableSingletonLambda;

import kotlin.jvm.functions.Function2;

public final class SyviVikComposables {
    public static final SyviVikComposables INSTANCE = new SyviVikComposables();
    public static final ComposableLambda syviVikLambda1 = ComposableLambdaKt.composableLambdaInstance(1565914704, false, new ComposableSingletonLambda(11));
    public static final ComposableLambda syviVikLambda2 = ComposableLambdaKt.composableLambdaInstance(-1062375755, false, new ComposableSingletonLambda(12));
    public static final ComposableLambda syviVikLambda3 = ComposableLambdaKt.composableLambdaInstance(-1418815424, false, new ComposableSingletonLambda(13));

    /**
     * Getters are not in field order. The _1062375755 getter returns syviVikLambda2, the
     * second field.
     */
    public final Function2 getLambda$_1062375755$s_component_syvivik_optRelease() {
        return syviVikLambda2;
    }

    /**
     * The _1418815424 getter returns syviVikLambda3, the third field, built from variant 13.
     */
    public final Function2 getLambda$_1418815424$s_component_syvivik_optRelease() {
        return syviVikLambda3;
    }

    /**
     * The positive-key getter, listed last, returns syviVikLambda1, built from variant 11.
     */
    public final Function2 getLambda$1565914704$s_component_syvivik_optRelease() {
        return syviVikLambda1;
    }
}
