/*
 * Shows the activity title as a Text built from resource id 2131821042, with the test tag
 * "ACTIVITY-TITLE" on its modifier so UI tests can find it. DriveByComposableSingletons wraps the
 * singleton INSTANCE once under key -553244609, the same number as the trace id here.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Title text of the drive-by activity.
 */
public final class TitleTextLambda implements Function2 {
    /**
     * The class is stateless, so one shared instance serves every composition.
     */
    public static final TitleTextLambda INSTANCE = new TitleTextLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Nothing changed: let the composer skip this group
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-553244609, i, -1, "com.norvezo.reader.driveby.ui.ComposableSingletons$DriveByActivityKt.lambda$-553244609.<anonymous> (DriveByActivity.kt:316)");
        }
        String stringResource = v0.h_2.stringResource(2131821042, composer, 6);
        Modifier testTag = TestTagKt.testTag(Modifier.Companion, "ACTIVITY-TITLE");
        // Only the text and the modifier are set; every other slot gets null, 0, 0L or false.
        TextKt.Text__4IGK_g(stringResource, testTag, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
