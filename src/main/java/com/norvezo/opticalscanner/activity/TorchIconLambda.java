/*
 * Draws the icon inside the torch button, chosen from the captured PhotoCaptureState. With the
 * torch off it shows torchOnIcon labelled "On", and with it on it shows torchOffIcon labelled
 * "Off". The icon thus names the state a tap would switch to through ControlClickAction kind 0.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.VectorPainter;

import com.norvezo.opticalscanner.PhotoCaptureState;

import kotlin.Unit;

import core.ui.constraints.CoreUiColors;
import core.ui.constraints.CoreUiLocals;

import functions.ComposeContentFunction;

public final class TorchIconLambda implements ComposeContentFunction {
    public final PhotoCaptureState state;
    public final VectorPainter torchOnIcon;
    public final VectorPainter torchOffIcon;

    public TorchIconLambda(PhotoCaptureState state, VectorPainter torchOnIcon, VectorPainter torchOffIcon) {
        this.state = state;
        this.torchOnIcon = torchOnIcon;
        this.torchOffIcon = torchOffIcon;
    }

    public final void invoke(Composer composer, int i) {
        // Skips to the group end when the low two bits of the mask equal 2 and the composer allows
        // skipping.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1486076913, i, -1, "com.norvezo.opticalscanner.activity.PhotoCaptureControls.<anonymous> (PhotoCaptureControls.kt:153)");
        }
        if (!this.state.isTorchEnabled()) {
            // Each branch opens its own replace group with a distinct key, so switching the torch
            // replaces the previous icon's group instead of reusing it.
            composer.startReplaceGroup(-805519872);
            // Both branches tint with the white text color from CoreUiLocals; only the painter and
            // label differ.
            IconKt.Icon_ww6aTOc_3(
                    this.torchOnIcon,
                    "On",
                    null,
                    ((CoreUiColors) composer.consume(CoreUiLocals.getLocalCoreUiColors())).getWhiteText_0d7_KjU(),
                    composer,
                    48 | VectorPainter.$stable,
                    4
            );
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-805401700);
            IconKt.Icon_ww6aTOc_3(this.torchOffIcon,
                    "Off",
                    null,
                    ((CoreUiColors) composer.consume(CoreUiLocals.getLocalCoreUiColors())).getWhiteText_0d7_KjU(),
                    composer,
                    48 | VectorPainter.$stable,
                    4
            );
            composer.endReplaceGroup();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
