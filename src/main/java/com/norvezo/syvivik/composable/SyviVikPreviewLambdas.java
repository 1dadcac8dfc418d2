/*
 * Holds one composable lambda, created when the class is initialized from
 * ComposableSingletonLambda with variant 29, and returns that same shared instance from its getter
 * as a Function2.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.norvezo.reader.bravarix.ui.ComposableSingletonLambda;
import kotlin.jvm.functions.Function2;

public final class SyviVikPreviewLambdas {
    public static final SyviVikPreviewLambdas INSTANCE = new SyviVikPreviewLambdas();

    public static final ComposableLambda lambda$_1461189392 = ComposableLambdaKt.composableLambdaInstance(-1461189392, false, new ComposableSingletonLambda(29));

    public final Function2 getLambda$_1461189392$s_component_syvivik_optRelease() {
        return lambda$_1461189392;
    }
}
