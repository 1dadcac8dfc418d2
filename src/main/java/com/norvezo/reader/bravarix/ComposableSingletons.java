/*
 * Holds two ComposableLambda instances that are created once, when the class initialises, around
 * NetworkMessagesContentLambda and ReloadRoutePromptLambda, so every caller shares the same
 * objects. The first argument of each is its composable key, and false marks it untracked. The
 * getters return them typed as Function2 and Function3 according to the arity of the lambda each
 * one wraps.
 */
package com.norvezo.reader.bravarix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambda lambda$2086471932 = ComposableLambdaKt.composableLambdaInstance(2086471932,
            false, NetworkMessagesContentLambda.INSTANCE);
    public static final ComposableLambda lambda$_809272769 = ComposableLambdaKt.composableLambdaInstance(-809272769,
            false, ReloadRoutePromptLambda.INSTANCE);

    public final Function2 getLambda$_809272769$bravarix_optRelease() {
        return lambda$_809272769;
    }

    public final Function3 getLambda$2086471932$bravarix_optRelease() {
        return lambda$2086471932;
    }
}
