/*
 * Composable label for the Configure menu entry. It draws the localized action_configure text in
 * the theme's onPrimary colour and strikes it through while the observed flag is false. The State
 * is read inside invoke, so the label recomposes whenever that flag changes.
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

public final class ConfigureMenuItemLabel implements Function2 {
    /**
     * Must hold a non-null Boolean, because invoke casts and unboxes getValue() directly.
     */
    public final State configureEnabled;

    public ConfigureMenuItemLabel(State state) {
        this.configureEnabled = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        // The generic Function2 entry unboxes the second argument into the int change flags and
        // returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Low two bits equal to 2 mean no input changed, and if the composer allows skipping, the
        // prior output is kept and nothing is emitted.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(244477039, i, -1, "com.norvezo.syvivik.composable.MeterReadingScreenMenuItems.DefaultMenuItems.<anonymous> (MeterReadingScreenMenuItems.kt:227)");
        }
        // Example: a flag of true gives TextDecoration.None and false gives LineThrough, while the
        // colour is looked up from the current MaterialTheme on every composition.
        PrimitiveLabels.INSTANCE.LabelMedium_sW7UJKQ(StringResources_androidKt.stringResource(StringIds.action_configure, composer, 0), MaterialTheme.INSTANCE.getColorScheme(composer, MaterialTheme.$stable).getOnPrimary_0d7_KjU(), ((Boolean) this.configureEnabled.getValue()).booleanValue() ? TextDecoration.Companion.getNone() : TextDecoration.Companion.getLineThrough(), null, composer, PrimitiveLabels.$stable << 12, 8);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
