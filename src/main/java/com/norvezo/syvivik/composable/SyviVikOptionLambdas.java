/*
 * Holds two composable lambdas created once at class initialization and shared by every caller;
 * each getter returns the same stored instance, exposed as Function2. Their bodies come from
 * ComposableLambdaDispatcher2, selected by the variant 0 or 1 passed to its constructor.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class SyviVikOptionLambdas {
    public static final SyviVikOptionLambdas INSTANCE = new SyviVikOptionLambdas();

    public static final ComposableLambda lambda$_618392745 = ComposableLambdaKt.composableLambdaInstance(-618392745, false, new ComposableLambdaDispatcher2(0));

    public static final ComposableLambda lambda$_315505354 = ComposableLambdaKt.composableLambdaInstance(-315505354, false, new ComposableLambdaDispatcher2(1));

    public final Function2 getLambda$_315505354$s_component_syvivik_optRelease() {
        return lambda$_315505354;
    }

    public final Function2 getLambda$_618392745$s_component_syvivik_optRelease() {
        return lambda$_618392745;
    }
}
