/*
 * Holds one shared composable lambda, built once at class load, whose body draws
 * OnPrimaryBackArrowIcon; the accessor returns that same instance on every call.
 */
package com.norvezo.ui.primitives.images;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageComposables {
    public static final ImageComposables INSTANCE = new ImageComposables();

    public static final ComposableLambda imageLambda = ComposableLambdaKt.composableLambdaInstance(603611300, false, (Function2<Composer, Integer, Unit>) (composer, changed) -> {
        // Passes 0 as the change flags instead of forwarding the caller's, so the icon receives no
        // same-or-different hints.
        OnPrimaryBackArrowIconKt.OnPrimaryBackArrowIcon(composer, 0);
        return Unit.INSTANCE;
    });

    // region Lambda accessors
    public Function2 getLambda$603611300$s_ui_optRelease() {
        return imageLambda;
    }
    // endregion
}
