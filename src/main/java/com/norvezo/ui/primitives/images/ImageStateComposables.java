/*
 * Holds two shared composable lambdas built once at class load: the first wraps an
 * ImageStateLambdaDispatcher created with 0 and is handed out as a three-argument Function3, the
 * second draws OnPrimaryBackArrowIcon and is handed out as Function2.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ImageStateComposables {
    public static final ImageStateComposables INSTANCE = new ImageStateComposables();

    public static final ComposableLambda firstStateLambda = ComposableLambdaKt.composableLambdaInstance(-1300902341, false, new ImageStateLambdaDispatcher(0));
    /**
     * Same body as the lambda in ImageComposables: 0 is passed as the icon's change flags, not the
     * caller's value.
     */
    public static final ComposableLambda secondStateLambda = ComposableLambdaKt.composableLambdaInstance(-700921283, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        OnPrimaryBackArrowIconKt.OnPrimaryBackArrowIcon(composer, 0);
        return Unit.INSTANCE;
    });

    // region Lambda accessors
    public Function3 getLambda$_1300902341$s_ui_optRelease() {
        return firstStateLambda;
    }

    public Function2 getLambda$_700921283$s_ui_optRelease() {
        return secondStateLambda;
    }
    // endregion
}
