/*
 * Three composable lambdas, each a static singleton created once at class load from a
 * ComposableLambdaDispatcher with its own selector and key. The getters return them as Function2
 * so callers can hand them to composables that expect content slots.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.bravarix.ui.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

public final class DialogComposables {
    public static final DialogComposables INSTANCE = new DialogComposables();
    /**
     * Selectors 15, 16 and 17 give each singleton a distinct dispatcher body, and each is paired
     * with its own lambda key.
     */
    public static final ComposableLambda lambda$1565914704 = ComposableLambdaKt.composableLambdaInstance(1565914704, false, new ComposableLambdaDispatcher(15));
    public static final ComposableLambda lambda$_1062375755 = ComposableLambdaKt.composableLambdaInstance(-1062375755, false, new ComposableLambdaDispatcher(16));
    public static final ComposableLambda lambda$_1418815424 = ComposableLambdaKt.composableLambdaInstance(-1418815424, false, new ComposableLambdaDispatcher(17));

    /**
     * The getters are matched to fields by key, not by declaration order, and every call returns
     * the same shared instance.
     */
    public final Function2 getLambda$_1062375755$s_component_syvivik_optRelease() {
        return lambda$_1062375755;
    }

    public final Function2 getLambda$_1418815424$s_component_syvivik_optRelease() {
        return lambda$_1418815424;
    }

    public final Function2 getLambda$1565914704$s_component_syvivik_optRelease() {
        return lambda$1565914704;
    }
}
