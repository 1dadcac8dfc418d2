/*
 * Re-invocation lambda that calls a section header composable again with the stored title and
 * change flags. The variant picks the settings header or the survey header.
 */
package com.norvezo.reader.screens.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norvezo.reader.ui.surveys.SurveySectionHeaderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionHeaderContent implements Function2 {
    // 0 recomposes the settings section header, any other value the survey section header
    public final int variant;
    public final String $title;
    public final int $$changed;

    /**
     * The title and flags mirror the header composable's parameters, and the variant comes last.
     */
    public SectionHeaderContent(String str, int i, int variant) {
        this.variant = variant;
        this.$title = str;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // Bit 0 is OR-ed into the stored flags before updateChangedFlags. The re-run is
                // therefore forced rather than skipped as unchanged, and both branches do this.
                ComposeSettingsKt.sectionHeaderRow(this.$title, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                SurveySectionHeaderKt.SurveySectionHeader(this.$title, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
