/*
 * Composable label for the RFCT configure menu entry. It shows the localized action_configure_rfct
 * string in the theme's onPrimary colour and draws a line through it while the observed flag is
 * false. Because the State is read during invoke, a change of the flag triggers recomposition of
 * this label.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextDecoration;

import com.norvezo.ui.primitives.PrimitiveLabels;

import app.ids.StringIds;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigureRfctMenuItemLabel implements Function2 {
    /**
     * Read and unboxed on each composition, so it must always carry a non-null Boolean.
     */
    public final State configureRfctEnabled;

    public ConfigureRfctMenuItemLabel(State state) {
        this.configureRfctEnabled = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // Adapts the boxed Function2 call by unboxing the second argument to the change-flags int,
        // then returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // When the flags' low two bits are 2 (unchanged inputs) and skipping is allowed, the group
        // is skipped and nothing is redrawn.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(547364430, i, -1, "com.norvezo.syvivik.composable.MeterReadingScreenMenuItems.DefaultMenuItems.<anonymous> (MeterReadingScreenMenuItems.kt:247)");
        }
        // A true flag yields TextDecoration.None and a false flag yields LineThrough, and the text
        // and colour otherwise match the plain Configure label.
        PrimitiveLabels.INSTANCE.LabelMedium_sW7UJKQ(StringResources_androidKt.stringResource(StringIds.action_configure_rfct, composer, 0), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU(), ((Boolean) this.configureRfctEnabled.getValue()).booleanValue() ? TextDecoration.Companion.getNone() : TextDecoration.Companion.getLineThrough(), null, composer, PrimitiveLabels.$stable << 12, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
