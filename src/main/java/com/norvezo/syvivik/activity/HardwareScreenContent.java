/*
 * A restartable call holder for two hardware screens. Variant 0 calls HardwareChangeSignaturePad
 * again, and any other variant calls HardwareRadioOperationsSplashScreen again, each with the
 * captured state and dispatcher.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.state.garralin.GarraLinState2;

import kotlin.Unit;

public final class HardwareScreenContent implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Original changed flags. Each repeat re-sends them with bit 0 set, so the screen is forced to
     * recompose.
     */
    public final int $$changed;
    public final GarraLinState2 $state;
    public final com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher $viewModel;

    /**
     * Parameter i carries the flags and i2 carries the variant, the reverse of the field order.
     */
    public HardwareScreenContent(GarraLinState2 state, com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher configurationDispatcher, int i, int i2) {
        this.variant = i2;
        this.$state = state;
        this.$viewModel = configurationDispatcher;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                HardwareChangeSignaturePadKt.HardwareChangeSignaturePad(this.$state, this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every non-zero variant gets the splash screen.
                HardwareRadioOperationsSplashScreenKt.HardwareRadioOperationsSplashScreen(this.$state, this.$viewModel, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
