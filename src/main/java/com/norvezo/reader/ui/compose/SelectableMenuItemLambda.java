/*
 * An empty composable body shared through SelectableMenuItemLambdaHolder. Apart from the skip
 * check and the optional trace start and end, it does nothing.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectableMenuItemLambda implements Function2 {
    public static final SelectableMenuItemLambda INSTANCE = new SelectableMenuItemLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Low two bits equal to 2, together with a skipping composer, mean the whole group can be
        // skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(849125100, changed, -1, "com.norvezo.reader.ui.compose.ComposableSingletons$SelectableMenuItemKt.lambda$849125100.<anonymous> (SelectableMenuItem.kt:47)");
        }
        // The trace end is emitted only while tracing, which pairs it with the start above.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
