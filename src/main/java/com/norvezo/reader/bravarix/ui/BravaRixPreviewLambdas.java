/*
 * Holds two shared Compose lambdas created at class load, each wrapping a
 * ComposableSingletonLambda built with a different integer. Getters always return these same
 * instances.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.screens.progresstracking.ComposableSingletonLambda;

import kotlin.jvm.functions.Function2;

public final class BravaRixPreviewLambdas {
    public static final BravaRixPreviewLambdas INSTANCE = new BravaRixPreviewLambdas();
    /**
     * Built once with the tracked flag false, so every caller gets this exact object.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-545662533, false, new ComposableSingletonLambda(23));
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(591509138, false, new ComposableSingletonLambda(24));

    public final Function2 getLambda1() {
        return lambda1;
    }

    public final Function2 getLambda2() {
        return lambda2;
    }
}
