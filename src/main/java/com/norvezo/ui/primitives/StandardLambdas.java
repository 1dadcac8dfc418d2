/*
 * Creates one composable lambda at class load, keyed 583629127 with tracking turned off and
 * wrapping FilterComposableLambda index 22. It is exposed as Function3 through the INSTANCE
 * getter.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.ui.compose.filters.FilterComposableLambda;

import kotlin.jvm.functions.Function3;

/**
 * Holder for a composable lambda singleton.
 */
public final class StandardLambdas {

    public static final StandardLambdas INSTANCE = new StandardLambdas();

    public static final ComposableLambda bodyLambda =
            ComposableLambdaKt.composableLambdaInstance(583629127, false, new FilterComposableLambda(22));

    public final Function3 getLambda$583629127$s_ui_optRelease() {
        return bodyLambda;
    }
}
