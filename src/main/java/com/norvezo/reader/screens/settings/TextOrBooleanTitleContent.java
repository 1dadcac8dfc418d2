/*
 * Title slot for a setting row. Both variants render $row.getTitle() as Material3 Text and differ
 * only in the trace key each reports, so the variant has no effect on what is drawn. The title is
 * read from the entry each time the body executes, so a changed title shows on the next
 * recomposition.
 */
package com.norvezo.reader.screens.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextOrBooleanTitleContent implements Function2 {
    /**
     * Only 0 has its own branch. Any other value takes the default branch, which produces the same
     * output.
     */
    public final int variant;
    public final SettingEntry $row;

    public TextOrBooleanTitleContent(SettingEntry settingEntry, int variant) {
        this.variant = variant;
        this.$row = settingEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // When the low two flag bits equal 2, no parameters changed, and the composer may
                // skip the Text call through skipToGroupEnd.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-774719997, i, -1, "com.norvezo.reader.screens.settings.TextOrBooleanRenderer.<anonymous> (ComposeSettingsActivity.kt:398)");
                    }
                    // Trace events wrap the Text call only while tracing is active, and each start
                    // is paired with an end.
                    TextKt.Text_Nvy7gAk(this.$row.getTitle(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1888355316, i, -1, "com.norvezo.reader.screens.settings.TextOrBooleanRenderer.<anonymous> (ComposeSettingsActivity.kt:453)");
                    }
                    // Identical to variant 0 apart from the trace event key.
                    TextKt.Text_Nvy7gAk(this.$row.getTitle(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
