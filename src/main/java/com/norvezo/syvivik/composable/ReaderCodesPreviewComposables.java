/*
 * Holds one shared composable lambda wrapping ReaderCodesContentLambda.INSTANCE, created once when
 * the class loads. Its getter returns that same instance, so every caller reuses it.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ReaderCodesPreviewComposables {
    public static final ReaderCodesPreviewComposables INSTANCE = new ReaderCodesPreviewComposables();
    public static final ComposableLambda previewLambda = ComposableLambdaKt.composableLambdaInstance(15137215, false, ReaderCodesContentLambda.INSTANCE);

    public final Function3 getLambda$15137215$syvivik_optRelease() {
        return previewLambda;
    }
}
