/*
 * Holds two composable lambdas built once at class initialization from n_2 with arguments 3 and 4.
 * Each is exposed through a getter that returns the same shared instance typed as Function4, a
 * four-argument function.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.foundation.text.contextmenu.internal.n_2;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function4;

public final class TextContextMenuLambdas {
    public static final TextContextMenuLambdas INSTANCE = new TextContextMenuLambdas();

    public static final ComposableLambda lambda$371345175 = ComposableLambdaKt.composableLambdaInstance(371345175, false, new n_2(3));

    public static final ComposableLambda lambda$600020999 = ComposableLambdaKt.composableLambdaInstance(600020999, false, new n_2(4));

    public final Function4 getLambda$371345175$s_component_syvivik_optRelease() {
        return lambda$371345175;
    }

    public final Function4 getLambda$600020999$s_component_syvivik_optRelease() {
        return lambda$600020999;
    }
}
