/*
 * Keeps four composable lambdas as static singletons, each created once when the class loads by
 * composableLambdaInstance with a fixed integer key, tracking switched off and a
 * ComposableLambdaDispatcher2 built with its own integer, 13 to 16. The accessors hand out those
 * same shared instances on every call, typed as Function2, so callers never create a new lambda
 * object.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.syvivik.composable.ComposableLambdaDispatcher2;

import kotlin.jvm.functions.Function2;

public final class PrimitiveComposables {
    public static final PrimitiveComposables INSTANCE = new PrimitiveComposables();

    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(-411102017, false, new ComposableLambdaDispatcher2(13));
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(-840235999, false, new ComposableLambdaDispatcher2(14));
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(1397168043, false, new ComposableLambdaDispatcher2(15));
    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(978916489, false, new ComposableLambdaDispatcher2(16));

    // region Lambda accessors
    public Function2 getLambda$_411102017$s_ui_optRelease() {
        return firstLambda;
    }

    public Function2 getLambda$_840235999$s_ui_optRelease() {
        return secondLambda;
    }

    public Function2 getLambda$1397168043$s_ui_optRelease() {
        return thirdLambda;
    }

    public Function2 getLambda$978916489$s_ui_optRelease() {
        return fourthLambda;
    }
    // endregion
}
