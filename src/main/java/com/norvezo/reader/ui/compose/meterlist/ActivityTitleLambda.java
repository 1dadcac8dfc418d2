/*
 * Composable body that shows the meter-list title string in a Text tagged "ACTIVITY-TITLE" for UI
 * tests. Its single shared instance is wrapped as a composable lambda in
 * MeterListContentSingletons.
 */
package com.norvezo.reader.ui.compose.meterlist;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActivityTitleLambda implements Function2 {
    public static final ActivityTitleLambda INSTANCE = new ActivityTitleLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // Low bits equal to 2 mean no input changed. When the composer also allows skipping, the
        // previous title stays and the string resource is not read again.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(976143133, $changed, -1, "com.norvezo.reader.ui.compose.meterlist.ComposableSingletons$MeterListContentKt.lambda$976143133.<anonymous> (MeterListContent.kt:45)");
        }
        String strStringResource = StringResources_androidKt.stringResource(R.string.meter_list_title, $composer, 6);
        Modifier modifierTestTag = TestTagKt.testTag(Modifier.Companion, "ACTIVITY-TITLE");
        TextKt.Text__4IGK_g(strStringResource, modifierTestTag, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 48, 0, 131068);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
