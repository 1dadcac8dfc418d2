/*
 * Shows text from textState as a medium label in the on-primary colour, with its decoration taken
 * from strikeThroughState. Both states are read on each run of the body.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextDecoration;
import com.norvezo.ui.primitives.PrimitiveLabels;
import kotlin.jvm.functions.Function2;

/** Composable label for an entry of DefaultMenuItems; struck through while the state is false. */
public final class ReadingValueLabel implements Function2 {
    public final androidx.compose.runtime.B1_2 textState;
    public final androidx.compose.runtime.B1_2 strikeThroughState;

    public ReadingValueLabel(androidx.compose.runtime.B1_2 textState, androidx.compose.runtime.B1_2 strikeThroughState) {
        this.textState = textState;
        this.strikeThroughState = strikeThroughState;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the two low bits of changed equal 2 and the composer is skipping, the earlier
        // output is kept and the body does not run.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace markers are emitted only while a composition trace is recording.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-967072525, changed, -1,
                    "com.norvezo.syvivik.composable.MeterReadingScreenMenuItems.DefaultMenuItems.<anonymous> (MeterReadingScreenMenuItems.kt:133)");
        }
        // textState must hold a String and strikeThroughState a non-null Boolean, or the cast or
        // unboxing throws. For example, a stored true gives no decoration.
        PrimitiveLabels.INSTANCE.LabelMedium_sW7UJKQ((String) textState.getValue(), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU(), !((Boolean) strikeThroughState.getValue()).booleanValue() ? TextDecoration.Companion.getLineThrough() : TextDecoration.Companion.getNone(), null, composer, PrimitiveLabels.$stable << 12, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
