/*
 * Singleton composable body that draws the add_new_meter string as a medium label tinted
 * onPrimary, in the same style as the other primary-coloured labels in this package.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.ids.StringIds;
import resources.StringResources;
import kotlin.jvm.functions.Function2;
import com.norvezo.ui.primitives.PrimitiveLabels;

public final class AddNewMeterLabel implements Function2<Object, Object, Object> {
    public static final AddNewMeterLabel INSTANCE = new AddNewMeterLabel();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument, or a null or non-Number second argument, throws here
        // before any composition work; the result is always Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace start and trace end are each guarded by the same check, so they pair up on every
        // path that gets past the skip test.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1490168522, changed, -1, "com.norvezo.reader.bravarix.ui.ComposableSingletons$BravaRixScreensKt.lambda$1490168522.<anonymous> (BravaRixScreens.kt:476)");
        }
        PrimitiveLabels.INSTANCE.LabelMedium_sW7UJKQ(StringResources.stringResource(StringIds.add_new_meter, composer, 0), androidx.compose.material3.MaterialTheme.INSTANCE.getColorScheme(composer, androidx.compose.material3.MaterialTheme.$stable).getOnPrimary_0d7_KjU(), null, null, composer, PrimitiveLabels.$stable << 12, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
