/*
 * Holds two shared composable lambdas for the map theme picker. Each is created once, when the
 * class loads, and its getter returns that same object every time, so callers reuse one instance
 * instead of building a lambda on every composition.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ComposableSingletonsMapThemePicker {
    public static final ComposableSingletonsMapThemePicker INSTANCE = new ComposableSingletonsMapThemePicker();

    /**
     * The number in each field name is also passed as the lambda's key, and false creates the
     * lambda untracked.
     */
    public static final ComposableLambda lambda$1249321739 = ComposableLambdaKt.composableLambdaInstance(1249321739, false, ComposableSingletonsMapThemePicker$lambda$1249321739$1.INSTANCE);

    public static final ComposableLambda lambda$1356424977 = ComposableLambdaKt.composableLambdaInstance(1356424977, false, ComposableSingletonsMapThemePicker$lambda$1356424977$1.INSTANCE);

    public final Function3 getLambda$1249321739$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return lambda$1249321739;
    }

    public final Function3 getLambda$1356424977$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return lambda$1356424977;
    }
}
