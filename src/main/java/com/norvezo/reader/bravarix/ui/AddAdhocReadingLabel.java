/*
 * Stateless singleton composable that draws the add_adhoc_reading string as a medium label in the
 * theme's onPrimary colour. The untyped invoke unboxes its arguments and hands off to the typed
 * one.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ids.StringIds;
import resources.StringResources;
import kotlin.jvm.functions.Function2;
import com.norvezo.ui.primitives.PrimitiveLabels;

public final class AddAdhocReadingLabel implements Function2<Object, Object, Object> {
    public static final AddAdhocReadingLabel INSTANCE = new AddAdhocReadingLabel();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // When the low two bits of changed equal 2 and the composer is skipping, the group is
        // skipped before any trace starts, so no end event is owed.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-653363021, changed, -1, "com.norvezo.reader.bravarix.ui.ComposableSingletons$BravaRixScreensKt.lambda$-653363021.<anonymous> (BravaRixScreens.kt:491)");
        }
        // The string and the colour are both read through the composer, so a locale or theme
        // change recomposes this label.
        PrimitiveLabels.INSTANCE.LabelMedium_sW7UJKQ(StringResources.stringResource(StringIds.add_adhoc_reading, composer, 0), androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.$stable).getOnPrimary_0d7_KjU(), null, null, composer, PrimitiveLabels.$stable << 12, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
