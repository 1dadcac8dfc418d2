/*
 * Draws the check-for-leaks menu text as a medium label in the theme's on-primary colour, with its
 * decoration taken from a captured state. The object-typed invoke unboxes the composer and flags
 * and forwards them to the typed one.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextDecoration;
import com.norvezo.ui.primitives.PrimitiveLabels;
import kotlin.jvm.functions.Function2;
import app.ids.StringIds;

/** Composable label for an entry of DefaultMenuItems; struck through while the state is false. */
public final class CheckForLeaksLabel implements Function2 {
    public final androidx.compose.runtime.B1_2 strikeThroughState;

    public CheckForLeaksLabel(androidx.compose.runtime.B1_2 strikeThroughState) {
        this.strikeThroughState = strikeThroughState;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the two low bits of changed equal 2 and the composer is skipping, the label keeps
        // its earlier output and its body does not run.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace markers are emitted only while a composition trace is recording, and the start and
        // end calls must stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1153139212, changed, -1,
                    "com.norvezo.syvivik.composable.MeterReadingScreenMenuItems.DefaultMenuItems.<anonymous> (MeterReadingScreenMenuItems.kt:284)");
        }
        // strikeThroughState is read on every run of the body and must hold a non-null Boolean, or
        // the unboxing throws.
        PrimitiveLabels.INSTANCE.LabelMedium_sW7UJKQ(StringResources_androidKt.stringResource(StringIds.check_for_leaks, composer, 0), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU(), !((Boolean) strikeThroughState.getValue()).booleanValue() ? TextDecoration.Companion.getLineThrough() : TextDecoration.Companion.getNone(), null, composer, PrimitiveLabels.$stable << 12, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
