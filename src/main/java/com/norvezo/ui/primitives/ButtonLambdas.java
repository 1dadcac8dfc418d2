/*
 * Creates two composable lambdas once, when the class loads. Each gets a fixed int key, tracking
 * turned off and a ComposableLambdaDispatcher chosen by index, and both are exposed through
 * getters on the INSTANCE singleton.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.activity.hardware.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;

/**
 * Holder for composable lambda singletons.
 */
public final class ButtonLambdas {

    public static final ButtonLambdas INSTANCE = new ButtonLambdas();

    public static final ComposableLambda firstLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    1966006027, false, new ComposableLambdaDispatcher(23));

    public static final ComposableLambda secondLambda =
            ComposableLambdaKt.composableLambdaInstance(
                    618835462, false, new ComposableLambdaDispatcher(24));

    /**
     * The getter name repeats the key passed to composableLambdaInstance for the lambda it
     * returns.
     */
    public final Function2 getLambda$1966006027$s_ui_optRelease() {
        return firstLambda;
    }

    public final Function2 getLambda$618835462$s_ui_optRelease() {
        return secondLambda;
    }
}
