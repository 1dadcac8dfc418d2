/*
 * Holds two composable lambdas that are built once when the class loads and shared by every caller
 * through the two getters.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.internal.ComposableLambda;

import functions.SuspendFunction2;

public final class BravaRixDialogLambdas {
    public static final BravaRixDialogLambdas INSTANCE = new BravaRixDialogLambdas();

    /**
     * The first argument is the group key Compose uses for this lambda and false turns tracking
     * off; each getter returns this same instance rather than a new one.
     */
    public static final ComposableLambda lambda$_545662533 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-545662533, false, new com.norvezo.reader.screens.progresstracking.ComposeLambda(22));

    public static final ComposableLambda lambda$591509138 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(591509138, false, new com.norvezo.reader.screens.progresstracking.ComposeLambda(23));

    public final SuspendFunction2 getLambda$_545662533$s_feature_bravarix_optRelease() {
        return lambda$_545662533;
    }

    public final SuspendFunction2 getLambda$591509138$s_feature_bravarix_optRelease() {
        return lambda$591509138;
    }
}
