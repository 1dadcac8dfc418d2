/*
 * Keeps two shared composable lambdas, both built once at class load: an empty two-argument one
 * from FormInputLambda and a three-argument one from BarcodeIconLambda.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FormInputComposableSingletons {
    public static final FormInputComposableSingletons INSTANCE = new FormInputComposableSingletons();

    /**
     * The false argument makes the lambda untracked, which fits a singleton that captures nothing
     * that could change.
     */
    public static final ComposableLambda emptyContentLambda = ComposableLambdaKt.composableLambdaInstance(-1079985420, false, FormInputLambda.INSTANCE);

    public static final ComposableLambda barcodeIconLambda = ComposableLambdaKt.composableLambdaInstance(51143820, false, BarcodeIconLambda.INSTANCE);

    public final Function2 getLambda$_1079985420$ui_optRelease() {
        return emptyContentLambda;
    }

    public final Function3 getLambda$51143820$ui_optRelease() {
        return barcodeIconLambda;
    }

    /**
     * Returns the same barcodeIconLambda object as getLambda$51143820$ui_optRelease, so both
     * getters hand out one instance.
     */
    public final Function3 getLambda_2$ui_optRelease() {
        return barcodeIconLambda;
    }
}
