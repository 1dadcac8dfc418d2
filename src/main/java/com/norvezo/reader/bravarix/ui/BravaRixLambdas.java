/*
 * Holds two composable lambdas, built once at class load, that wrap the ScrollToTopIcon and
 * EmptyMeterListContent singletons. Getters expose them, and each getter's name embeds its
 * lambda's key.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

public final class BravaRixLambdas {
    public static final BravaRixLambdas INSTANCE = new BravaRixLambdas();

    /**
     * Key 62151849 equals the trace key used inside ScrollToTopIcon.
     */
    public static final ComposableLambda scrollToTopIconLambda = ComposableLambdaKt.composableLambdaInstance(62151849, false, ScrollToTopIcon.INSTANCE);

    public static final ComposableLambda emptyMeterListLambda = ComposableLambdaKt.composableLambdaInstance(591509138, false, EmptyMeterListContent.INSTANCE);

    public final Function2 getLambda$62151849$bravarix_optRelease() {
        return scrollToTopIconLambda;
    }

    public final Function2 getLambda$591509138$bravarix_optRelease() {
        return emptyMeterListLambda;
    }
}
