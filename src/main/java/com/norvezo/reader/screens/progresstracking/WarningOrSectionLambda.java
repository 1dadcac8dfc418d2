/*
 * Replays one of two composable calls with arguments captured at construction; the constructor
 * used picks the target. The (Modifier, String) constructor targets
 * ProgressTrackingKt.WarningText. The (String, Modifier) constructor targets SectionKt.Section,
 * which takes its text first.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.norvezo.reader.ui.compose.SectionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// kind 0 renders a warning text, kind 1 a section.
public final class WarningOrSectionLambda implements Function2 {
    public final int kind;
    public final int extraFlags;
    public final int flags;
    public final Modifier modifier;
    public final String text;

    public WarningOrSectionLambda(Modifier modifier, String str, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = str;
        this.flags = i;
        this.extraFlags = i2;
    }

    public WarningOrSectionLambda(String str, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.text = str;
        this.modifier = modifier;
        this.flags = i;
        this.extraFlags = i2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // The second argument is unboxed but not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The default branch handles kind 1, because the constructors set no other value.
        switch (i) {
            case 0:
                int i2 = this.extraFlags;
                // Both branches set the lowest bit of the stored flags before updateChangedFlags
                // and pass extraFlags through unchanged.
                ProgressTrackingKt.WarningText(this.modifier, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), i2);
                return Unit.INSTANCE;
            default:
                int i3 = this.extraFlags;
                SectionKt.Section(this.text, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), i3);
                return Unit.INSTANCE;
        }
    }
}
