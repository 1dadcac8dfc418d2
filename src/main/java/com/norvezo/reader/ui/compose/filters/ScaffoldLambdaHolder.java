/*
 * Creates six composable lambdas once, at class load. Each wraps one singleton body under the same
 * key that body uses in its trace call; for example, emptyLambda and EmptyTraceLambda both use
 * -1318362373. Getters return them as Function2, with the key in each getter's name. Static
 * instances keep a stable identity across compositions, so callers receiving them see an unchanged
 * argument.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ScaffoldLambdaHolder {
    public static final ScaffoldLambdaHolder INSTANCE = new ScaffoldLambdaHolder();
    /**
     * Untracked, since none of the wrapped bodies capture values.
     */
    public static final ComposableLambda emptyLambda = ComposableLambdaKt.composableLambdaInstance(-1318362373,
            false, EmptyTraceLambda.INSTANCE);
    public static final ComposableLambda backButtonLambda = ComposableLambdaKt.composableLambdaInstance(286577431,
            false, ScaffoldActionsLambda.INSTANCE);
    /**
     * applyFilterLambda and applyFilterIconLambda draw the same icon. Separate keys keep their
     * composition groups distinct.
     */
    public static final ComposableLambda applyFilterLambda = ComposableLambdaKt.composableLambdaInstance(-2028704291,
            false, ApplyFilterLambda.INSTANCE);
    public static final ComposableLambda applyFilterIconLambda = ComposableLambdaKt.composableLambdaInstance(-1779114278,
            false, ApplyFilterIconLambda.INSTANCE);
    public static final ComposableLambda backArrowLambda = ComposableLambdaKt.composableLambdaInstance(-2026446971,
            false, BackArrowIconLambda.INSTANCE);
    public static final ComposableLambda iconLambda = ComposableLambdaKt.composableLambdaInstance(-1593038539,
            false, IconLambda.INSTANCE);

    /**
     * Exposes emptyLambda; the digits in the getter's name repeat its key.
     */
    public final Function2 getLambda$_1318362373$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return emptyLambda;
    }

    public final Function2 getLambda$_1593038539$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return iconLambda;
    }

    public final Function2 getLambda$_1779114278$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return applyFilterIconLambda;
    }

    public final Function2 getLambda$_2026446971$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return backArrowLambda;
    }

    public final Function2 getLambda$_2028704291$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return applyFilterLambda;
    }

    public final Function2 getLambda$286577431$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return backButtonLambda;
    }
}
