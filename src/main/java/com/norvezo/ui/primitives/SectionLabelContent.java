/*
 * Saves a text, an icon resource id, a modifier and two flag words for one of three Labels
 * section-label composables, and replays the chosen call when invoked. The variant fixed at
 * construction picks the target: 0 calls InfoLabelOnSurface, 1 calls SectionTitleBlendedWithLine,
 * and any other value calls SectionTitleLabel.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SectionLabelContent implements kotlin.jvm.functions.Function2 {
    // Selects which section label composable invoke() renders.
    public final int variant;
    public final Labels labels;
    public final String text;
    public final int iconRes;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public SectionLabelContent(Labels labels, String text, int iconRes, androidx.compose.ui.Modifier modifier, int changed, int defaultFlags, int variant) {
        this.variant = variant;
        this.labels = labels;
        this.text = text;
        this.iconRes = iconRes;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object rawComposer, Object rawChanged) {
        // All three branches pass the same arguments in the same order and differ only in the
        // method called. A variant of 2 and a variant of 7 both reach SectionTitleLabel.
        switch (this.variant) {
            case 0:
                // The first argument must be a Composer and the second an Integer, or the casts
                // fail. The integer value itself is ignored.
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                // changed | 1 sets bit 0 before updateChangedFlags is applied. A saved 0 becomes
                // 1, and a saved 1 stays 1.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.labels.InfoLabelOnSurface(this.text, this.iconRes, this.modifier, composer, updateChangedFlags, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.labels.SectionTitleBlendedWithLine(this.text, this.iconRes, this.modifier, composer2, updateChangedFlags2, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) rawComposer;
                ((Integer) rawChanged).intValue();
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.labels.SectionTitleLabel(this.text, this.iconRes, this.modifier, composer3, updateChangedFlags3, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
        }
    }
}
