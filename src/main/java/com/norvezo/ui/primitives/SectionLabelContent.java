package com.norvezo.ui.primitives;

import androidx.compose.runtime.E1_2;

/**
 * Holds the arguments shared by three section label composables in Labels.
 */
public final class SectionLabelContent implements kotlin.jvm.functions.Function2 {
    // Selects which section label composable invoke() renders.
    public final int variant;
    public final Labels labels;
    public final String text;
    public final int iconRes;
    public final androidx.compose.ui.A_2 modifier;
    public final int changed;
    public final int defaultFlags;

    /**
     * No check on variant; every int is accepted.
     */
    public SectionLabelContent(Labels labels, String text, int iconRes, androidx.compose.ui.A_2 modifier, int changed, int defaultFlags, int variant) {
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
        // 0 gives InfoLabelOnSurface, 1 SectionTitleBlendedWithLine, and every other value, e.g. 2
        // or -1, SectionTitleLabel. All three take the same text, iconRes and modifier, so
        // changing variant needs no other argument change.
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.p_2 composer = (androidx.compose.runtime.p_2) rawComposer;
                ((Integer) rawChanged).intValue();
                int updateChangedFlags = E1_2.updateChangedFlags(this.changed | 1);
                this.labels.InfoLabelOnSurface(this.text, this.iconRes, this.modifier, composer, updateChangedFlags, this.defaultFlags);
                return kotlin.D_2.INSTANCE;
            case 1:
                androidx.compose.runtime.p_2 composer2 = (androidx.compose.runtime.p_2) rawComposer;
                ((Integer) rawChanged).intValue();
                int updateChangedFlags2 = E1_2.updateChangedFlags(this.changed | 1);
                this.labels.SectionTitleBlendedWithLine(this.text, this.iconRes, this.modifier, composer2, updateChangedFlags2, this.defaultFlags);
                return kotlin.D_2.INSTANCE;
            default:
                androidx.compose.runtime.p_2 composer3 = (androidx.compose.runtime.p_2) rawComposer;
                ((Integer) rawChanged).intValue();
                int updateChangedFlags3 = E1_2.updateChangedFlags(this.changed | 1);
                this.labels.SectionTitleLabel(this.text, this.iconRes, this.modifier, composer3, updateChangedFlags3, this.defaultFlags);
                return kotlin.D_2.INSTANCE;
        }
    }
}
