/*
 * Restarts one of two configuration effect composables for a given tool state, choosing which by
 * an integer set at construction. The same class therefore serves as the restart body for both
 * effects.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.state.garralin.ConfigurationToolState2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import functions.ComposeContentFunction;

import kotlin.Unit;

public final class NfcConfigEffectsLambda implements ComposeContentFunction {
    // 0 launches the NFC tool effects, anything else the RFCT effects
    public final int kind;
    public final ConfigurationToolState2 config;
    public final int flags;

    /**
     * The second argument is the changed mask and the third is the kind, although the fields are
     * assigned in the other order.
     */
    public NfcConfigEffectsLambda(ConfigurationToolState2 configurationToolState2, int i, int i2) {
        this.kind = i2;
        this.config = configurationToolState2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Or-ing 1 sets the lowest bit of the stored mask before updateChangedFlags
                // adjusts it. For example, a stored mask of 4 goes in as 5.
                LaunchNfcToolConfigurationEffectsKt.LaunchNfcToolConfigurationEffects(this.config, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LaunchRfctConfigurationEffectsKt.LaunchRfctConfigurationEffects(this.config, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
