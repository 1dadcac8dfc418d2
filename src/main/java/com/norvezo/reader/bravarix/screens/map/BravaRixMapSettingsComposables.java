/*
 * Holds one shared composable lambda, made once when the class initialises, under key 924335083
 * with tracking set to false and a ProgressTrackingLambdas body built with 22. The getter hands
 * back that same instance on every call.
 */
package com.norvezo.reader.bravarix.screens.map;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.screens.progresstracking.ProgressTrackingLambdas;

public final class BravaRixMapSettingsComposables {
    public static final BravaRixMapSettingsComposables INSTANCE = new BravaRixMapSettingsComposables();

    public static final ComposableLambda lambda$924335083 = ComposableLambdaKt.composableLambdaInstance(
            924335083, false, new ProgressTrackingLambdas(22));

    public final kotlin.jvm.functions.Function2 getLambda$924335083$s_feature_bravarix_optRelease() {
        return lambda$924335083;
    }
}
