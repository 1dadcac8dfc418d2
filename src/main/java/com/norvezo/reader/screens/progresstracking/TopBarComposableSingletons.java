/*
 * Holds one composable lambda, built once at class load from the back icon content. The progress
 * tracking top bar uses it as its navigation icon, and each call of the getter returns that same
 * instance.
 */
package com.norvezo.reader.screens.progresstracking;

public final class TopBarComposableSingletons {
    public static final TopBarComposableSingletons INSTANCE = new TopBarComposableSingletons();
    public static final androidx.compose.runtime.internal.ComposableLambda iconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1456261741, false, ProgressTrackingSingletonContentKt.getProgressTrackingBackIcon());

    public final kotlin.jvm.functions.Function2 getLambda$1456261741$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return iconLambda;
    }
}
