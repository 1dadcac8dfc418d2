/*
 * Restarts one of two hardware configuration composables with the same captured state and
 * dispatcher. Index 0 runs the signature pad again, and any other index runs the radio-operations
 * splash screen; both return Unit.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;

import functions.ComposableFunction2;

import kotlin.Unit;

public final class HardwareSignatureScreenLambda implements ComposableFunction2 {
    public final int switching_field;
    public final ConfigurationDispatcher dispatcher;
    public final com.norvezo.syvivik.state.garralin.GarraLinState2 state;
    /**
     * The changed flags the original call received; on restart these are replayed instead of the
     * int the recomposer passes in.
     */
    public final int changedFlags;

    /**
     * The parameter order differs from the field order: state, dispatcher, flags, then index.
     */
    public HardwareSignatureScreenLambda(com.norvezo.syvivik.state.garralin.GarraLinState2 garraLinState2, ConfigurationDispatcher configurationDispatcher, int i, int i2) {
        this.switching_field = i2;
        this.state = garraLinState2;
        this.dispatcher = configurationDispatcher;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.switching_field) {
            case 0:
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                // The incoming Integer is unboxed but unused, and bit 0 is set on the stored flags
                // before updateChangedFlags, so stored 0 enters as 1.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HardwareChangeSignaturePadKt.HardwareChangeSignaturePad(this.state, this.dispatcher, $composer, $changed);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                int $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HardwareRadioOperationsSplashScreenKt.HardwareRadioOperationsSplashScreen(this.state, this.dispatcher, $composer2, $changed2);
                return Unit.INSTANCE;
        }
    }
}
