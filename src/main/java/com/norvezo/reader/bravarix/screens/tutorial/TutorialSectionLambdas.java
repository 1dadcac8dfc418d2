/*
 * Singleton that creates five composable lambdas once, at class load, and returns the same
 * instance from each getter on every call. The first wraps TorteTixTutorialSummaryLambda with kind
 * 1 and is returned as Function3. The other four wrap TorteTixTutorialExamplesLambda with kinds 2
 * to 5 and are returned as Function2. TutorialExamplesLambdas creates kinds 0 and 1 of the
 * examples lambda and kind 0 of the summary lambda.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TutorialSectionLambdas {
    public static final TutorialSectionLambdas INSTANCE = new TutorialSectionLambdas();
    /**
     * As in TutorialExamplesLambdas, each key matches its getter's name with an underscore for the
     * minus sign, and false is passed as the tracked flag.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-245522363, false, new TorteTixTutorialSummaryLambda(1));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-539114391, false, new TorteTixTutorialExamplesLambda(2));
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-909056829, false, new TorteTixTutorialExamplesLambda(3));
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(57726419, false, new TorteTixTutorialExamplesLambda(4));
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1044115117, false, new TorteTixTutorialExamplesLambda(5));

    public final Function3 getLambda$_245522363$s_feature_bravarix_optRelease() {
        return lambda1;
    }

    public final Function2 getLambda$_539114391$s_feature_bravarix_optRelease() {
        return lambda2;
    }

    public final Function2 getLambda$_909056829$s_feature_bravarix_optRelease() {
        return lambda3;
    }

    public final Function2 getLambda$57726419$s_feature_bravarix_optRelease() {
        return lambda4;
    }

    public final Function2 getLambda$_1044115117$s_feature_bravarix_optRelease() {
        return lambda5;
    }
}
