/*
 * Shows the meter detail title string resource in a Material3 Text, with every other parameter
 * left at its default. INSTANCE is the shared object that TopBarLambdas wraps under the key
 * 1209059670, which is also the key traced here.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ids.StringIds;

/** Reading form title text. */
public final class TitleText implements Function2 {

    public static final TitleText INSTANCE = new TitleText();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body runs unless the low two bits of the changed flags equal 2 and the composer is
        // skipping, in which case skipToGroupEnd reuses the last output.
        if ((i & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1209059670, i, -1, "com.norvezo.syvivik.composable.ComposableSingletons$SyviVikActivityKt.lambda$1209059670.<anonymous> (SyviVikActivity.kt:131)");
            }
            // The title string is looked up through the composer each time this body runs, instead
            // of being held in a field.
            TextKt.Text__4IGK_g(StringResources_androidKt.stringResource(StringIds.title_meter_detail, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }
}
