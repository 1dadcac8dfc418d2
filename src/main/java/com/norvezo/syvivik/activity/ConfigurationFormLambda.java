/*
 * Captures a GarraLinState, a ConfigurationDispatcher and DecimalFormatSymbols once. On each
 * invoke it draws one of two configuration forms from those same values and the Composer in p1.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.activity.hardware.TestField;
import com.norvezo.syvivik.state.garralin.GarraLinState;
import com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher;

import java.text.DecimalFormatSymbols;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument composable; caseId 0 draws HardwareChangeForm and any other value draws
 * NorriviaConfigurationForm, both with the same captured arguments.
 */
public final class ConfigurationFormLambda implements Function2 {
    /**
     * 0 selects HardwareChangeForm; every other value, negatives included, selects
     * NorriviaConfigurationForm.
     */
    public final int caseId;
    public final GarraLinState state;
    public final ConfigurationDispatcher dispatcher;
    public final DecimalFormatSymbols symbols;
    public final int changedFlags;

    public ConfigurationFormLambda(GarraLinState state, ConfigurationDispatcher dispatcher, DecimalFormatSymbols symbols, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.state = state;
        this.dispatcher = dispatcher;
        this.symbols = symbols;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        // The Integer in p2 is unboxed but its value is unused; both branches derive their flags
        // from the stored changedFlags instead.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (caseId) {
            case 0:
                // ORing in 1 sets bit 0 of the stored flags (for example, 4 becomes 5) before
                // updateChangedFlags; the default branch repeats the same computation.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GarraLinComposables.HardwareChangeForm(this.state, this.dispatcher, this.symbols, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TestField.NorriviaConfigurationForm(this.state, this.dispatcher, this.symbols, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
