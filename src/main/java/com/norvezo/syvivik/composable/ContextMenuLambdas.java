/*
 * Holds one untracked composable lambda under key -1826945056, built from n_2 with argument 5 and
 * exposed as a four-argument function. The field name drops the key's minus sign.
 */
package com.norvezo.syvivik.composable;

public final class ContextMenuLambdas {

    public static final ContextMenuLambdas INSTANCE = new ContextMenuLambdas();

    public static final androidx.compose.runtime.internal.ComposableLambda lambda1826945056 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1826945056, false, new androidx.compose.foundation.text.contextmenu.internal.n_2(5));

    public final kotlin.jvm.functions.Function4 getLambda$_1826945056$s_component_syvivik_optRelease() {
        return lambda1826945056;
    }
}
