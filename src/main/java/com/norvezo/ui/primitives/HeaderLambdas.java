/*
 * Creates two composable lambdas once at class load. One is keyed -1079985420, wraps a
 * ComposableLambdaDispatcher and is exposed as Function2; the other is keyed 51143820, wraps a
 * FilterComposableLambda and is exposed as Function3.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.activity.hardware.ComposableLambdaDispatcher;
import com.norvezo.reader.ui.compose.filters.FilterComposableLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holder for composable lambda singletons.
 */
public final class HeaderLambdas {

    public static final HeaderLambdas INSTANCE = new HeaderLambdas();

    public static final ComposableLambda firstLambda =
            ComposableLambdaKt.composableLambdaInstance(-1079985420, false, new ComposableLambdaDispatcher(21));

    public static final ComposableLambda secondLambda =
            ComposableLambdaKt.composableLambdaInstance(51143820, false, new FilterComposableLambda(23));

    public final Function2 getLambda$_1079985420$s_ui_optRelease() {
        return firstLambda;
    }

    public final Function3 getLambda$51143820$s_ui_optRelease() {
        return secondLambda;
    }

    /**
     * Returns the same secondLambda instance as getLambda$51143820$s_ui_optRelease, so callers of
     * either getter share one lambda object.
     */
    public final Function3 getLambda_2$s_ui_optRelease() {
        return secondLambda;
    }
}
