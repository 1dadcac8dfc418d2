/*
 * Invoking it ignores the changed value Compose passes in. It calls TorteTixFabMenu with the
 * stored changedFlags, lowest bit set, plus the unchanged defaultFlags. The repeated call thus
 * gets the same arguments and default mask as the call that created it.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for TorteTixFabMenu. It stores every argument so the menu can be
 * recomposed on its own with the same inputs.
 */
public final class TorteTixFabMenuContent implements Function2 {
    public final A2_2 menuState;
    public final int dataFlags;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final boolean expanded;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function1 onModeSelected;
    public final boolean showLabels;
    public final boolean visible;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Booleans map in order: z to expanded, z2 to enabled, z3 to showLabels, z4 to visible. Ints
     * map as i to dataFlags, i2 to changedFlags, i3 to defaultFlags. Swapping any of them at a
     * call site still compiles but changes the menu.
     */
    public TorteTixFabMenuContent(A2_2 state, int i, Function0 action, Function0 action2, boolean z, Modifier modifier, boolean z2, Function1 function1, boolean z3, boolean z4, int i2, int i3) {
        this.menuState = state;
        this.dataFlags = i;
        this.onPrimaryClick = action;
        this.onSecondaryClick = action2;
        this.expanded = z;
        this.modifier = modifier;
        this.enabled = z2;
        this.onModeSelected = function1;
        this.showLabels = z3;
        this.visible = z4;
        this.changedFlags = i2;
        this.defaultFlags = i3;
    }

    // Recomposes the FAB menu with the captured arguments.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // With changedFlags 0, the call receives updateChangedFlags(1).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BravaRixScreensKt.TorteTixFabMenu(this.menuState, this.dataFlags, this.onPrimaryClick, this.onSecondaryClick, this.expanded, this.modifier, this.enabled, this.onModeSelected, this.showLabels, this.visible, composer, updateChangedFlags, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
