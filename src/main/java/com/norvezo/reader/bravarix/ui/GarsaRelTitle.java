/*
 * Singleton composable body that shows the title_meter_detail string in Material Text. Every style
 * argument is left at its default, so the text takes its colour and style from the surrounding
 * content.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.norvezo.reader.bravarix.BravaRixStringIds;
import resources.StringResources;
import kotlin.jvm.functions.Function2;

public final class GarsaRelTitle implements Function2<Object, Object, Object> {
    public static final GarsaRelTitle INSTANCE = new GarsaRelTitle();

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The boxed second argument is unwrapped to an int before the typed call, and Unit is
        // returned so the object satisfies Function2.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // Trace key 1736783984 matches the number in the getter name that
            // SingleSyviVikTopBar passes as its title.
            ComposerKt.traceEventStart(1736783984, changed, -1, "com.norvezo.reader.bravarix.ui.ComposableSingletons$BravaRixScreensKt.lambda$1736783984.<anonymous> (BravaRixScreens.kt:115)");
        }
        // The resource lookup goes through the composer, so a configuration change picks up the
        // new string on recomposition.
        TextKt.Text__4IGK_g(StringResources.stringResource(BravaRixStringIds.title_meter_detail, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
