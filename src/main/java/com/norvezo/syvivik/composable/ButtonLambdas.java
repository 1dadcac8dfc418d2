/*
 * Holds one untracked composable lambda, keyed 475479124 and built from
 * ComposableLambdaDispatcher2 with argument 7, created once at class load and returned by its
 * getter.
 */
package com.norvezo.syvivik.composable;

public final class ButtonLambdas {

    public static final ButtonLambdas INSTANCE = new ButtonLambdas();

    public static final androidx.compose.runtime.internal.ComposableLambda lambda475479124 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(475479124, false, new ComposableLambdaDispatcher2(7));

    public final kotlin.jvm.functions.Function2 getLambda$475479124$s_component_syvivik_optRelease() {
        return lambda475479124;
    }
}
