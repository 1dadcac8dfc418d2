/*
 * Creates two composable lambdas once, when the class is loaded. Getters typed as Function2 and
 * Function3 hand them out, so other code can embed them as composable content.
 */
package com.norvezo.reader.bravarix;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.screens.progresstracking.ComposeLambda;
import com.norvezo.reader.spy.SpyComposables;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BravaRixComposables {
    public static final BravaRixComposables INSTANCE = new BravaRixComposables();

    public static final ComposableLambda noArgsLambda =
            ComposableLambdaKt.composableLambdaInstance(2086471932, false, new SpyComposables(6));

    public static final ComposableLambda progressTrackingLambda =
            ComposableLambdaKt.composableLambdaInstance(-809272769, false, new ComposeLambda(21));


    /**
     * The getter's name carries the key of the lambda it returns, with the minus sign written as
     * an underscore; the Function3 getter below follows the same pattern.
     */
    public final Function2 getLambda$_809272769$s_feature_bravarix_optRelease() {
        return progressTrackingLambda;
    }

    public final Function3 getLambda$2086471932$s_feature_bravarix_optRelease() {
        return noArgsLambda;
    }
}
