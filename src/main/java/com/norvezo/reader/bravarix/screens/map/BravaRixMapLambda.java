package com.norvezo.reader.bravarix.screens.map;

import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E1_2;
import androidx.compose.ui.Modifier;

public final class BravaRixMapLambda implements t9.p_2 {
    public final A2_2 $mapState;
    public final int $mapId;
    public final boolean $isEnabled;
    public final t9.a_2 $onFullscreenToggle;
    public final t9.a_2 $onCloseClick;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    /**
     * Re-issues BravaRixMapFab with every captured argument. Only the changed flags are altered,
     * gaining bit 1; the default mask passes through unchanged.
     */
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        BravaRixMapKt.BravaRixMapFab(this.$mapState, this.$mapId, this.$isEnabled, this.$onFullscreenToggle,
                this.$onCloseClick, this.$modifier, composer, E1_2.updateChangedFlags(this.$$changed | 1),
                this.$$default);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Argument order follows BravaRixMapFab's parameters and ends with the changed flags, then the
     * default mask.
     */
    public BravaRixMapLambda(A2_2 state, int i, boolean z, t9.a_2 action, t9.a_2 action2, Modifier modifier,
                           int i2, int i3) {
        this.$mapState = state;
        this.$mapId = i;
        this.$isEnabled = z;
        this.$onFullscreenToggle = action;
        this.$onCloseClick = action2;
        this.$modifier = modifier;
        this.$$changed = i2;
        this.$$default = i3;
    }
}
