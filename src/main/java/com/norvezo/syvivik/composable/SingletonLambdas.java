/*
 * Holds one untracked composable lambda, key 15137215, built from SpyComposables with argument 16
 * and returned unchanged by its three-argument getter.
 */
package com.norvezo.syvivik.composable;

public final class SingletonLambdas {

    public static final SingletonLambdas INSTANCE = new SingletonLambdas();

    public static final androidx.compose.runtime.internal.ComposableLambda lambda15137215 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(15137215, false, new com.norvezo.reader.spy.SpyComposables(16));

    public final kotlin.jvm.functions.Function3 getLambda$15137215$s_component_syvivik_optRelease() {
        return lambda15137215;
    }
}
