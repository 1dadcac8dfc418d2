/*
 * Restart callback for three section composables on Labels that take the same title, count and
 * modifier arguments. classId 0 re-calls InfoLabelOnSurface, 1 re-calls
 * SectionTitleBlendedWithLine and any other value re-calls SectionTitleLabel. Each branch rebuilds
 * the changed mask the same way and passes the stored arguments unchanged, so the branches differ
 * only in their target.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SectionLabelLambda implements Function2 {
    public final Labels $this_SectionTitleLabel;
    public final androidx.compose.ui.Modifier $modifier;
    public final String $title;
    public final int $count;
    public final int $$changed;
    public final int $$default;
    /**
     * Fixed for the object's lifetime, so one instance always restarts the same composable; for
     * example, classId 2 always goes to SectionTitleLabel.
     */
    public final int classId;

    public SectionLabelLambda(Labels labels, String title, int count, androidx.compose.ui.Modifier modifier, int changed, int defaultFlags, int classId) {
        this.classId = classId;
        this.$this_SectionTitleLabel = labels;
        this.$title = title;
        this.$count = count;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object obj) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) obj).intValue();
                // ORs the lowest bit into the saved mask before updateChangedFlags; the default
                // mask goes through as saved.
                int value = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                this.$this_SectionTitleLabel.InfoLabelOnSurface(this.$title, this.$count, this.$modifier, composer, value, this.$$default);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) obj).intValue();
                int value2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                this.$this_SectionTitleLabel.SectionTitleBlendedWithLine(this.$title, this.$count, this.$modifier, composer2, value2, this.$$default);
                return Unit.INSTANCE;
            // Also taken for negative values or values above 2, not only for 2.
            default:
                Composer composer3 = (Composer) composerArg;
                ((Integer) obj).intValue();
                int value3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                this.$this_SectionTitleLabel.SectionTitleLabel(this.$title, this.$count, this.$modifier, composer3, value3, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
