/*
 * Builds three composable lambdas once at class load, each keyed by a fixed int with tracking
 * turned off. Two wrap FilterComposableLambda instances and are exposed as Function3; the third
 * wraps a ComposableLambdaDispatcher and is exposed as Function2.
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
public final class FieldLambdas {

    public static final FieldLambdas INSTANCE = new FieldLambdas();

    public static final ComposableLambda firstLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1517572479, false, new FilterComposableLambda(24));

    public static final ComposableLambda secondLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -178186497, false, new FilterComposableLambda(25));

    public static final ComposableLambda thirdLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    397521189, false, new ComposableLambdaDispatcher(22));

    public final Function3 getLambda$1517572479$s_ui_optRelease() {
        return firstLambda;
    }

    /**
     * A negative key appears in the getter name with an underscore in place of the minus sign: key
     * -178186497 gives getLambda$_178186497.
     */
    public final Function3 getLambda$_178186497$s_ui_optRelease() {
        return secondLambda;
    }

    public final Function2 getLambda$397521189$s_ui_optRelease() {
        return thirdLambda;
    }
}
