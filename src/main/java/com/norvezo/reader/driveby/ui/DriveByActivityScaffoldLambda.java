/*
 * Provides the body of one composable lambda as a singleton: the Function2 bridge unboxes the
 * change flags and passes them to the typed invoke.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Empty composable content of the drive-by scaffold; it only emits trace events.
public final class DriveByActivityScaffoldLambda implements Function2 {
    public static final DriveByActivityScaffoldLambda instance = new DriveByActivityScaffoldLambda();

    @Override
    public Object invoke(Object obj, Object value) {
        invoke((Composer) obj, ((Number) value).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int $changed) {
        // When the low two bits of $changed equal 2 and the composer reports that it may skip, the
        // whole group is skipped and no trace events are emitted.
        if (($changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1335619566, $changed, -1, "com.norvezo.reader.driveby.ui.ComposableSingletons$DriveByActivityScaffoldKt.lambda$-1335619566.<anonymous> (DriveByActivityScaffold.kt:30)");
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
