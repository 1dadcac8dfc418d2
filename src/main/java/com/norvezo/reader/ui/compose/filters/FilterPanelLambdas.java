/*
 * Holds two composable lambdas, built once at class load around SpyComposables kinds 5 and 4 with
 * tracking off. They are exposed typed as Function3, so callers can pass them as slot content and
 * always get the same instances.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.spy.SpyComposables;

import kotlin.jvm.functions.Function3;

public final class FilterPanelLambdas {
    public static final FilterPanelLambdas INSTANCE = new FilterPanelLambdas();

    /**
     * The first argument is the group key Compose uses to identify this lambda; each instance here
     * has its own key.
     */
    public static final ComposableLambda lambda$_1499674145 = ComposableLambdaKt.composableLambdaInstance(-1499674145, false, new SpyComposables(5));

    public static final ComposableLambda lambda$_1943021340 = ComposableLambdaKt.composableLambdaInstance(-1943021340, false, new SpyComposables(4));

    public final Function3 getLambda$_1499674145$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return lambda$_1499674145;
    }

    public final Function3 getLambda$_1943021340$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return lambda$_1943021340;
    }
}
