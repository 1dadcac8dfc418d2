/*
 * Holds, as a static singleton, the composable wrapper around ArrowBackIconLambda and returns it
 * through one getter.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ProgressTrackingActivityComposables {
    public static final ProgressTrackingActivityComposables INSTANCE;
    public static final ComposableLambda progressTrackingActivityLambda;

    static {
        ProgressTrackingActivityComposables progressTrackingActivityComposables = new ProgressTrackingActivityComposables();
        INSTANCE = progressTrackingActivityComposables;
        // Key 412473772 matches the key ArrowBackIconLambda passes to its trace call. The static
        // block runs once, when the class is first initialised.
        progressTrackingActivityLambda = ComposableLambdaKt.composableLambdaInstance(412473772, false, ArrowBackIconLambda.instance);
    }

    public final Function2 getLambda$412473772$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return progressTrackingActivityLambda;
    }
}
