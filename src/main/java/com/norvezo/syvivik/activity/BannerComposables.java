/*
 * Holds three composable lambdas as static singletons. Each is built once, when the class loads,
 * by wrapping a ComposableLambdaDispatcher in composableLambdaInstance. The dispatcher's numeric
 * argument selects its body. The getters return the singletons as plain Function2 values so
 * callers can pass them as content slots.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.ui.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class BannerComposables {
    public static final BannerComposables INSTANCE = new BannerComposables();
    /**
     * The false argument creates the instance untracked. Because the field is static, every caller
     * of the getter receives this same object.
     */
    public static final ComposableLambda lambda$535472888 = ComposableLambdaKt.composableLambdaInstance(535472888, false, new ComposableLambdaDispatcher(18));
    public static final ComposableLambda lambda$_1837215076 = ComposableLambdaKt.composableLambdaInstance(-1837215076, false, new ComposableLambdaDispatcher(19));
    public static final ComposableLambda lambda$_739312268 = ComposableLambdaKt.composableLambdaInstance(-739312268, false, new ComposableLambdaDispatcher(20));

    /**
     * Each getter returns the field with the matching key, so repeated calls yield the identical
     * instance.
     */
    public final Function2 getLambda$535472888$s_component_syvivik_optRelease() {
        return lambda$535472888;
    }

    public final Function2 getLambda$_1837215076$s_component_syvivik_optRelease() {
        return lambda$_1837215076;
    }

    public final Function2 getLambda$_739312268$s_component_syvivik_optRelease() {
        return lambda$_739312268;
    }
}
