/*
 * Holds singleton ComposableLambda instances that are created once when the class loads. Each has
 * a fixed integer key, tracking turned off, and a dispatcher object chosen by an integer kind. The
 * getters hand them out typed as Function2 or Function3, so callers can pass them as composable
 * slot content; the static fields and INSTANCE are the only state.
 */
package com.norvezo.ui.containers;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.spy.SpyComposables;
import com.norvezo.syvivik.composable.ComposableLambdaDispatcher2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContainerComposableLambdas {
    public static final ContainerComposableLambdas INSTANCE = new ContainerComposableLambdas();

    /**
     * Two ComposableLambdaDispatcher2 instances, kinds 10 and 11, back the Function2 getters. The
     * three SpyComposables instances, kinds 24, 25 and 23, back the Function3 getters.
     */
    public static final ComposableLambda lambda$_123841227 = ComposableLambdaKt.composableLambdaInstance(-123841227, false, new ComposableLambdaDispatcher2(10));

    public static final ComposableLambda lambda$_1300680327 = ComposableLambdaKt.composableLambdaInstance(-1300680327, false, new ComposableLambdaDispatcher2(11));

    public static final ComposableLambda lambda$1123895259 = ComposableLambdaKt.composableLambdaInstance(1123895259, false, new SpyComposables(24));

    public static final ComposableLambda lambda$1124838234 = ComposableLambdaKt.composableLambdaInstance(1124838234, false, new SpyComposables(25));

    public static final ComposableLambda lambda$571180947 = ComposableLambdaKt.composableLambdaInstance(571180947, false, new SpyComposables(23));

    /**
     * Getters return the static instances typed as Function2 or Function3. Each type must match how callers
     * invoke it.
     */
    public final Function2 getLambda$_123841227$s_ui_optRelease() {
        return lambda$_123841227;
    }

    public final Function2 getLambda$_1300680327$s_ui_optRelease() {
        return lambda$_1300680327;
    }

    public final Function3 getLambda$1123895259$s_ui_optRelease() {
        return lambda$1123895259;
    }

    public final Function3 getLambda$1124838234$s_ui_optRelease() {
        return lambda$1124838234;
    }

    public final Function3 getLambda$571180947$s_ui_optRelease() {
        return lambda$571180947;
    }
}
