/*
 * Supplies the text slots of a settings section row as a two-argument composable lambda, with the
 * variant choosing which string from $row is shown. Both branches share the same skip check and
 * trace bracketing. Each makes a single Material3 Text call with only the text and the composer
 * supplied.
 */
package com.norvezo.reader.screens.settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingSectionRowContent implements Function2 {
    // 0 renders the section's supporting text, any other value its title
    public final int variant;
    public final SectionSettingEntry $row;

    public SettingSectionRowContent(SectionSettingEntry sectionSettingEntry, int variant) {
        this.variant = variant;
        this.$row = sectionSettingEntry;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int i = (Integer) obj2;
                // When the low two flag bits equal 2, no parameters changed and the composer may
                // skip. Otherwise the text is read from the row again, so a changed section shows
                // on recomposition.
                if (composer.shouldExecute((i & 3) != 2, i & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-851481534, i, -1, "com.norvezo.reader.screens.settings.ComposeSettingsSectionRow.<anonymous> (ComposeSettingsActivity.kt:566)");
                    }
                    // getSection() is called on every run, so the supporting text reflects
                    // whatever section the row holds at that moment.
                    TextKt.Text_Nvy7gAk(this.$row.getSection().getSupportingText(), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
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
                        ComposerKt.traceEventStart(813648835, i, -1, "com.norvezo.reader.screens.settings.ComposeSettingsSectionRow.<anonymous> (ComposeSettingsActivity.kt:561)");
                    }
                    // Same pattern as variant 0. It differs only in its trace key and in reading
                    // getTitle() from the row itself rather than from its section.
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
