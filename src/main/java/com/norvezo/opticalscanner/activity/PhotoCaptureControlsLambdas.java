/*
 * Holds the three composable lambdas of the photo capture controls as static singletons, each
 * built once at class initialization from a shared content instance and a fixed key, and exposes
 * them through getters typed as ComposeContentFunction.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import functions.ComposeContentFunction;

public final class PhotoCaptureControlsLambdas
{
    public static final PhotoCaptureControlsLambdas INSTANCE = new PhotoCaptureControlsLambdas();
    public static final ComposableLambda lambda$_1800899083 = ComposableLambdaKt.composableLambdaInstance(-1800899083, false, PhotoCaptureControlsSingleton.INSTANCE);
    public static final ComposableLambda lambda$_1643792244 = ComposableLambdaKt.composableLambdaInstance(-1643792244, false, ConfirmIconContent.INSTANCE);
    /**
     * Wraps DiscardIconLambda.INSTANCE, the close icon labelled "Discard".
     */
    public static final ComposableLambda lambda$417746889 = ComposableLambdaKt.composableLambdaInstance(417746889, false, DiscardIconLambda.INSTANCE);

    public final ComposeContentFunction getLambda$_1643792244$opticalscanner_optRelease() { return lambda$_1643792244; }
    public final ComposeContentFunction getLambda$_1800899083$opticalscanner_optRelease() { return lambda$_1800899083; }
    public final ComposeContentFunction getLambda$417746889$opticalscanner_optRelease() { return lambda$417746889; }
}
