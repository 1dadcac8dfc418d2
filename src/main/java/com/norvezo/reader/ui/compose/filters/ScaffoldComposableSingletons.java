/*
 * Builds two composable lambdas once, at class load, wrapping ChipsContent and RadioChipsContent
 * under fixed keys, and returns them through Function3 getters. Holding them in static fields lets
 * every call site share one instance rather than allocate per composition. Passing false marks
 * them untracked, since their bodies capture nothing.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function3;

public final class ScaffoldComposableSingletons {
    public static final ScaffoldComposableSingletons INSTANCE = new ScaffoldComposableSingletons();
    /**
     * The key also appears in the getter's name, which ties each getter to its lambda.
     */
    public static final ComposableLambda chipsLambda = ComposableLambdaKt.composableLambdaInstance(-1943021340,
            false, ChipsContent.INSTANCE);
    public static final ComposableLambda radioChipsLambda = ComposableLambdaKt.composableLambdaInstance(-1499674145,
            false, RadioChipsContent.INSTANCE);

    public final Function3 getLambda$_1499674145$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return radioChipsLambda;
    }

    public final Function3 getLambda$_1943021340$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return chipsLambda;
    }
}
