/*
 * Singleton that creates three composable lambdas once, at class load, and returns the same
 * instances from its getters on every call. Two wrap TorteTixTutorialExamplesLambda with kinds 0
 * and 1 and are returned as Function2. The third wraps TorteTixTutorialSummaryLambda with kind 0
 * and is returned as Function3.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TutorialExamplesLambdas {
    public static final TutorialExamplesLambdas INSTANCE = new TutorialExamplesLambdas();
    /**
     * Each key given to composableLambdaInstance matches the number in its getter's name, with the
     * minus sign written as an underscore. The second argument, false, is the tracked flag.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-242550810, false, new TorteTixTutorialExamplesLambda(0));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(126637686, false, new TorteTixTutorialExamplesLambda(1));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1127033838, false, new TorteTixTutorialSummaryLambda(0));

    public final Function2 getLambda$_242550810$s_feature_bravarix_optRelease() {
        return lambda1;
    }

    public final Function2 getLambda$126637686$s_feature_bravarix_optRelease() {
        return lambda2;
    }

    public final Function3 getLambda$1127033838$s_feature_bravarix_optRelease() {
        return lambda3;
    }
}
