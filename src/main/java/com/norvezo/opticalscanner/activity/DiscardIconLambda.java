/*
 * Draws the white close icon with content description "Discard" for the photo capture controls;
 * PhotoCaptureControlsLambdas wraps its single shared instance as a composable lambda.
 */
package com.norvezo.opticalscanner.activity;

import icons.IconStyle;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import filledicons.CloseIcons;

import kotlin.Unit;

import core.ui.constraints.CoreUiColors;
import core.ui.constraints.CoreUiLocals;

import functions.ComposeContentFunction;

public final class DiscardIconLambda implements ComposeContentFunction {
    public static final DiscardIconLambda INSTANCE = new DiscardIconLambda();

    public DiscardIconLambda() {
    }

    public final void invoke(Composer composer, int i) {
        // When the low two bits of the change mask equal 2 and the composer allows skipping, the
        // earlier output is kept by jumping to the group end.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }

        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(417746889, i, -1, "com.norvezo.opticalscanner.activity.ComposableSingletons$PhotoCaptureControlsKt.lambda$417746889.<anonymous> (PhotoCaptureControls.kt:72)");
        }
        // The tint comes from the CoreUiColors provided through CoreUiLocals, so it follows the
        // colors the surrounding tree supplies.
        IconKt.Icon_ww6aTOc
        (
                CloseIcons.getClose(IconStyle.INSTANCE.getDefault()),
                "Discard",
                null,
                ((CoreUiColors) composer.consume(CoreUiLocals.getLocalCoreUiColors())).getWhiteText_0d7_KjU(),
                composer,
                48,
                4
        );
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Untyped entry point: unboxes the change mask and delegates to the typed invoke.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
