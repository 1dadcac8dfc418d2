/*
 * Keeps one shared ComposableLambda around TransponderWarningSnackbar.instance, created once when
 * the class loads and returned by its getter.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TransponderWarningComposables {
    public static final TransponderWarningComposables INSTANCE = new TransponderWarningComposables();
    /**
     * Key -37252606 is the one named in the trace labels of TransponderActionButton and
     * TransponderMessageText.
     */
    public static final ComposableLambda transponderWarningLambda = ComposableLambdaKt.composableLambdaInstance(-37252606, false, TransponderWarningSnackbar.instance);

    public final kotlin.jvm.functions.Function3 getLambda$_37252606$syvivik_optRelease() {
        return transponderWarningLambda;
    }
}
