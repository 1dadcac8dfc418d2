package com.norvezo.reader.bravarix.screens.map;

import androidx.compose.runtime.A2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class BravaRixMapLambda implements kotlin.jvm.functions.Function2 {
    public final A2_2 $mapState;
    public final int $mapId;
    public final boolean $isEnabled;
    public final kotlin.jvm.functions.Function0 $onFullscreenToggle;
    public final kotlin.jvm.functions.Function0 $onCloseClick;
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
                this.$onCloseClick, this.$modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1),
                this.$$default);
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Argument order follows BravaRixMapFab's parameters and ends with the changed flags, then the
     * default mask.
     */
    public BravaRixMapLambda(A2_2 state, int i, boolean z, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function0 action2, Modifier modifier,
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
