/*
 * Calls one of two ProgressTrackingScreen text composables again with the text, modifier and flags
 * stored at construction: mode 0 calls progressValueText and any other mode calls
 * progressLabelText. Both branches set the lowest bit of the stored changed value before
 * updateChangedFlags and ignore the changed argument given to invoke, using only the Composer.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentUpdater implements Function2 {
    public final int mode;
    public final ProgressTrackingScreen screen;
    public final String text;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    /**
     * mode is the last parameter, after defaults, while the field order puts it first.
     */
    public ScreenContentUpdater(ProgressTrackingScreen screen, String text, Modifier modifier, int changed, int defaults, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.text = text;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                screen.progressValueText(text, modifier, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
            // Any mode other than 0, not just 1, renders the label.
            default: {
                Composer composer = (Composer) composerArg;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                screen.progressLabelText(text, modifier, composer, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
