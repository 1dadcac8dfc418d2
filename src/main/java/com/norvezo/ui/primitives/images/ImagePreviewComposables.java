/*
 * Holds two shared composable lambdas created once at class load by composableLambdaInstance with
 * fixed keys and tracking off; their bodies are ComposableLambdaDispatcher2 instances built with
 * 26 and 27. The accessors return those same static objects on every call, typed as Function2.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.composable.ComposableLambdaDispatcher2;

import kotlin.jvm.functions.Function2;

public final class ImagePreviewComposables {
    public static final ImagePreviewComposables INSTANCE = new ImagePreviewComposables();

    public static final ComposableLambda firstPreviewLambda = ComposableLambdaKt.composableLambdaInstance(1695532556, false, new ComposableLambdaDispatcher2(26));
    public static final ComposableLambda secondPreviewLambda = ComposableLambdaKt.composableLambdaInstance(1561655163, false, new ComposableLambdaDispatcher2(27));

    // region Lambda accessors
    public Function2 getLambda$1695532556$s_ui_optRelease() {
        return firstPreviewLambda;
    }

    public Function2 getLambda$1561655163$s_ui_optRelease() {
        return secondPreviewLambda;
    }
    // endregion
}
