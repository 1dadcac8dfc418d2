/*
 * Holds one untracked composable lambda, key -1115879561, built from SpyComposables with argument
 * 15 and exposed as a three-argument function.
 */
package com.norvezo.syvivik.composable;

public final class MenuLambdas {

    public static final MenuLambdas INSTANCE = new MenuLambdas();

    public static final androidx.compose.runtime.internal.ComposableLambda lambda1115879561 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1115879561, false, new com.norvezo.reader.spy.SpyComposables(15));

    public final kotlin.jvm.functions.Function3 getLambda$_1115879561$s_component_syvivik_optRelease() {
        return lambda1115879561;
    }
}
