/*
 * Creates two composable lambdas once at class load, keyed -362159689 and 1390958229 with tracking
 * turned off. They wrap ComposableLambdaDispatcher indices 25 and 26 and are returned as Function2
 * through the INSTANCE getters.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.activity.hardware.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

/**
 * Holder for composable lambda singletons.
 */
public final class LabelLambdas {

    public static final LabelLambdas INSTANCE = new LabelLambdas();

    public static final ComposableLambda firstLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    -362159689, false, new ComposableLambdaDispatcher(25));

    public static final ComposableLambda secondLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1390958229, false, new ComposableLambdaDispatcher(26));

    /**
     * The underscore replaces the minus sign of key -362159689 in the getter name.
     */
    public final Function2 getLambda$_362159689$s_ui_optRelease() {
        return firstLambda;
    }

    public final Function2 getLambda$1390958229$s_ui_optRelease() {
        return secondLambda;
    }
}
