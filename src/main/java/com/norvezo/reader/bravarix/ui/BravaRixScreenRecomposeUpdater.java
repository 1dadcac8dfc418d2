/*
 * Re-runs one of two floating action button composables with the arguments captured at first
 * composition. Id 0 restarts TorteTixStatusFab, and any other id restarts TorteTixMapSettingsFab.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class BravaRixScreenRecomposeUpdater implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final int changed;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;

    public BravaRixScreenRecomposeUpdater(kotlin.jvm.functions.Function0 action, Modifier modifier, int i, int i2) {
        this.id = i2;
        this.onClick = action;
        this.modifier = modifier;
        // The constructor takes action, modifier, changed, id in that order, so the third argument
        // lands here and the fourth selects the button.
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.id) {
            case 0:
                // The low bit is forced on before updateChangedFlags, so a captured mask of 6 is
                // passed along as 7.
                BravaRixScreensKt.TorteTixStatusFab(this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                BravaRixScreensKt.TorteTixMapSettingsFab(this.onClick, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
