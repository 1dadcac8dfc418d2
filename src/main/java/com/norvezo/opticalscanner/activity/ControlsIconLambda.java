/*
 * Shows one of two vector icons inside a composition, depending on whether a shared MutableState
 * holds 0. The generic invoke unboxes the Compose arguments and calls the typed invoke. The typed
 * invoke reads CoreUiColors from the composition local once and tints whichever icon it draws with
 * the white text colour.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.vector.VectorPainter;

import core.ui.constraints.CoreUiColors;
import core.ui.constraints.CoreUiLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ControlsIconLambda implements Function2 {
    /**
     * Holds a Number; the value 0 selects onIcon, and every other value selects offIcon.
     */
    public final MutableState selectedState;
    public final VectorPainter onIcon;
    public final VectorPainter offIcon;

    public ControlsIconLambda(final MutableState selectedState, final VectorPainter onIcon, final VectorPainter offIcon) {
        this.selectedState = selectedState;
        this.onIcon = onIcon;
        this.offIcon = offIcon;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits equal 2 and the composer allows skipping, the previously drawn
        // icon is kept without running the body.
        if ((changed & 3) == 2 && composer.getSkipping()) composer.skipToGroupEnd();
        else {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(-2113147886, changed, -1, "com.norvezo.opticalscanner.activity.BarcodeScanningActivity.Controls.<anonymous> (BarcodeScanningActivity.kt:216)");

            final CoreUiColors colors = (CoreUiColors) composer.consume(CoreUiLocals.getLocalCoreUiColors());

            // Example: a value of 0 draws onIcon with description "On", while 1 or -1 draws
            // offIcon with description "Off". Both branches use the same tint, so only the painter
            // and description differ. Each branch opens and closes its own replace group with a
            // distinct key.
            if (((Number) this.selectedState.getValue()).intValue() == 0) {
                composer.startReplaceGroup(-1452915834);
                long textColor = colors.getWhiteText_0d7_KjU();
                int iconFlags = VectorPainter.$stable | 0x30;
                IconKt.Icon_ww6aTOc_3(this.onIcon, "On", null, textColor, composer, iconFlags, 4);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1452804606);
                long textColor = colors.getWhiteText_0d7_KjU();
                int iconFlags = VectorPainter.$stable | 0x30;
                IconKt.Icon_ww6aTOc_3(this.offIcon, "Off", null, textColor, composer, iconFlags, 4);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        }
    }
}
