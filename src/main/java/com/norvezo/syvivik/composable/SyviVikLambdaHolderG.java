/*
 * Keeps two Compose lambdas built from n_2 with arguments 3 and 4, each keyed by the number in its
 * field name.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SyviVikLambdaHolderG {
    public static final SyviVikLambdaHolderG INSTANCE = new SyviVikLambdaHolderG();

    /**
     * Both lambdas are created once at class load; each getter returns the same shared instance
     * every time, typed as kotlin.jvm.functions.Function5.
     */
    public static final ComposableLambda lambda$371345175 = ComposableLambdaKt.composableLambdaInstance(371345175, false, new androidx.compose.foundation.text.contextmenu.internal.n_2(3));

    /**
     * Returns a static field, so calls never rebuild the lambda and never depend on INSTANCE
     * state.
     */
    public final kotlin.jvm.functions.Function5 getLambda$371345175$s_component_syvivik_optRelease() {
        return lambda$371345175;
    }

    /**
     * Built the same way as the first lambda but with a different key and n_2 argument 4; static
     * initialisers run in source order.
     */
    public static final ComposableLambda lambda$600020999 = ComposableLambdaKt.composableLambdaInstance(600020999, false, new androidx.compose.foundation.text.contextmenu.internal.n_2(4));

    public final kotlin.jvm.functions.Function5 getLambda$600020999$s_component_syvivik_optRelease() {
        return lambda$600020999;
    }
}
