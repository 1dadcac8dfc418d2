/*
 * Shows either the cancel-meter-replacement string or the replace-meter string as a medium
 * on-primary label, chosen by the captured isCancelReplacement flag. Its decoration comes from
 * strikeThroughState. The flag is fixed for each instance, and only the state is read on each run.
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
public final class ReplaceMeterLabel implements Function2 {
    public final boolean isCancelReplacement;
    public final androidx.compose.runtime.B1_2 strikeThroughState;

    public ReplaceMeterLabel(boolean isCancelReplacement, androidx.compose.runtime.B1_2 strikeThroughState) {
        this.isCancelReplacement = isCancelReplacement;
        this.strikeThroughState = strikeThroughState;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the two low bits of changed equal 2 and the composer is skipping, the earlier
        // output is kept and nothing below runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-727822710, changed, -1,
                    "com.norvezo.syvivik.composable.MeterReadingScreenMenuItems.DefaultMenuItems.<anonymous> (MeterReadingScreenMenuItems.kt:86)");
        }
        // Each branch resolves its string inside its own replace group with a distinct key. So
        // when the flag differs between compositions, Compose treats the two lookups as separate
        // groups instead of reusing one's slots for the other.
        String label;
        if (isCancelReplacement) {
            composer.startReplaceGroup(642049533);
            label = StringResources_androidKt.stringResource(StringIds.cancel_meter_replacement, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(642052466);
            label = StringResources_androidKt.stringResource(StringIds.replace_meter, composer, 0);
            composer.endReplaceGroup();
        }
        // strikeThroughState must hold a non-null Boolean, or the unboxing throws.
        PrimitiveLabels.INSTANCE.LabelMedium_sW7UJKQ(label, MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU(), !((Boolean) strikeThroughState.getValue()).booleanValue() ? TextDecoration.Companion.getLineThrough() : TextDecoration.Companion.getNone(), null, composer, PrimitiveLabels.$stable << 12, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
