/*
 * Acts as a two-argument composable callback that reruns one of two hardware configuration effect
 * composables with the stored handler. It ignores the incoming change flags. Instead it passes the
 * $$changed value captured at construction, with its low bit set and then adjusted by
 * updateChangedFlags.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.state.garralin.ConfigurationToolHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HardwareConfigurationEffects implements Function2 {
    public final int i;
    public final ConfigurationToolHandler hardwareState;
    public final int $$changed;

    public HardwareConfigurationEffects(ConfigurationToolHandler hardwareState, int $$changed, int i) {
        this.i = i;
        this.hardwareState = hardwareState;
        this.$$changed = $$changed;
    }

    // i = 0 runs the NFC tool effects, anything else the RFCT effects
    @Override
    public final Object invoke(Object o, Object o1) {
        int i = this.i;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        switch (i) {
            case 0:
                {
                    // Both branches derive their flags the same way, so the two effect calls
                    // differ only in which composable receives the handler.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    LaunchNfcToolConfigurationEffectsKt.LaunchNfcToolConfigurationEffects(this.hardwareState, composer, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                    LaunchRfctConfigurationEffectsKt.LaunchRfctConfigurationEffects(this.hardwareState, composer, changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
