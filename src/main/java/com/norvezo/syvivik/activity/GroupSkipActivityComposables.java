/*
 * Holds the group-skip screen's composable lambdas as static singletons, so each wrapper is
 * created once at class load and shared. The getters hand these wrappers out to callers.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class GroupSkipActivityComposables {
    public static final GroupSkipActivityComposables INSTANCE = new GroupSkipActivityComposables();
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(334105558, false, BackIconLambda.INSTANCE);
    /**
     * The getter exposes this wrapper as a three-argument function, unlike the two-argument icon
     * lambda above. Its body is GroupSkipContent.instance.
     */
    public static final ComposableLambda controlsLambda = ComposableLambdaKt.composableLambdaInstance(883818720, false, GroupSkipContent.instance);

    public final kotlin.jvm.functions.Function2 getLambda$334105558$syvivik_optRelease() {
        return backIconLambda;
    }

    public final kotlin.jvm.functions.Function3 getLambda$883818720$syvivik_optRelease() {
        return controlsLambda;
    }
}
