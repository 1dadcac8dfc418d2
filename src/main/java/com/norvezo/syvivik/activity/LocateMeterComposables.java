/*
 * Keeps two static composable lambdas, created once when the class is first initialized and never
 * rebuilt. One is a three-argument lambda wrapping SpyComposables variant 8. The other is a
 * two-argument lambda wrapping ComposableSingletonLambda variant 8.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.spy.SpyComposables;
import com.norvezo.reader.bravarix.ui.ComposableSingletonLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LocateMeterComposables {
    public static final LocateMeterComposables INSTANCE = new LocateMeterComposables();
    public static final ComposableLambda spyLambda = ComposableLambdaKt.composableLambdaInstance(883818720, false, new SpyComposables(8));
    public static final ComposableLambda bravarixLambda = ComposableLambdaKt.composableLambdaInstance(-2131655401, false, new ComposableSingletonLambda(8));

    /**
     * Each getter returns the same shared instance on every call, so all callers see one lambda
     * per key.
     */
    public final Function2 getLambda$_2131655401$s_component_syvivik_optRelease() {
        return bravarixLambda;
    }

    public final Function3 getLambda$883818720$s_component_syvivik_optRelease() {
        return spyLambda;
    }
}
