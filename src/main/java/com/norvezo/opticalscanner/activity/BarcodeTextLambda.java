/*
 * Draws one centred text label inside a composition. The label is white when its own position
 * matches the index held in a shared MutableState, and light gray otherwise. The generic invoke
 * unboxes the Compose arguments and forwards them to the typed invoke. The typed invoke reads the
 * state, takes the colour from the CoreUiColors composition local, and emits a Material3 Text with
 * 16 sp size and 16 dp padding. Because the state is read during composition, a change to the
 * selected index recomposes every label that shares that state.
 */
package com.norvezo.opticalscanner.activity;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import core.ui.constraints.CoreUiColors;
import core.ui.constraints.CoreUiLocals;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BarcodeTextLambda implements Function2 {
    /**
     * Position this label stands for; it is compared against the state value to decide whether the
     * label is highlighted.
     */
    public final int expectedIndex;
    /**
     * Shared selection holder; its value must be a Number, since it is unboxed with intValue.
     */
    public final MutableState indexState;
    public final String label;

    public BarcodeTextLambda(final int expectedIndex, final MutableState indexState, final String label) {
        this.expectedIndex = expectedIndex;
        this.indexState = indexState;
        this.label = label;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed argument must be a Number; returning Unit satisfies the Function2 contract.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits equal 2 and the composer allows skipping, the body is skipped and
        // the previously emitted text stays as it was.
        if (((changed & 3) == 2) && composer.getSkipping()) composer.skipToGroupEnd();
        else {
            if (ComposerKt.isTraceInProgress())
                ComposerKt.traceEventStart(-328156465, changed, -1,
                        "com.norvezo.opticalscanner.activity.BarcodeScanningActivity.BarcodeText.<anonymous>.<anonymous> (BarcodeScanningActivity.kt:283)");

            long sp = TextUnitKt.getSp(16);
            final Modifier modifier = PaddingKt.padding_3ABfNKs(Modifier.Companion, Dp.constructor_impl(16));

            long textColor;
            final int selectedIndex = ((Number) this.indexState.getValue()).intValue();
            // Example: with expectedIndex 1, a state holding 1 gives white text, and a state
            // holding 0 or 2 gives light gray. Each branch opens a replace group with its own key,
            // and the shared endReplaceGroup below closes whichever group was opened.
            if (this.expectedIndex == selectedIndex) {
                composer.startReplaceGroup(-1825742344);
                textColor = ((CoreUiColors) composer.consume(CoreUiLocals.getLocalCoreUiColors())).getWhiteText_0d7_KjU();
            } else {
                composer.startReplaceGroup(-1825741028);
                textColor = ((CoreUiColors) composer.consume(CoreUiLocals.getLocalCoreUiColors())).getLightGrayText_0d7_KjU();
            }
            composer.endReplaceGroup();

            final int overflow = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            final TextAlign textAlign = TextAlign.box_impl(TextAlign.Companion.getCenter_e0LSkKk());

            TextKt.Text__4IGK_g(label, modifier, textColor, sp, null, null, null, 0L, null, textAlign, 0L, overflow, false, 5, 0, null, null, composer, 3120, 3120, 120304);

            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();
        }
    }
}
