/*
 * A restartable call holder that captures a form's state, dispatcher, symbols and changed flags,
 * so the same form composable can be called again later with exactly those arguments. The Integer
 * passed in at call time is read and then ignored.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.state.garralin.GarraLinState2;

import java.text.DecimalFormatSymbols;

import kotlin.Unit;

/**
 * Composable callback that takes a Composer and an Integer. Variant 0 renders
 * HardwareConfigurationForm; any other value renders NorriviaConfigurationForm. Both get the same
 * state, dispatcher and DecimalFormatSymbols.
 */
public final class HardwareConfigurationFormContent implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the form. Only 0 is special; every other value picks the Norrivia form.
     */
    public final int variant;
    /**
     * Changed flags captured from the original call and reused on every repeat.
     */
    public final int $$changed;
    public final GarraLinState2 $state;
    public final DecimalFormatSymbols $symbols;
    public final com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher $viewModel;

    /**
     * Argument order differs from field order: i is the changed flags and i2 is the variant.
     */
    public HardwareConfigurationFormContent(GarraLinState2 state, com.norvezo.syvivik.viewmodel.configuration.ConfigurationDispatcher configurationDispatcher, DecimalFormatSymbols decimalFormatSymbols, int i, int i2) {
        this.variant = i2;
        this.$state = state;
        this.$viewModel = configurationDispatcher;
        this.$symbols = decimalFormatSymbols;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORing in 1 sets bit 0, Compose's force flag, before updateChangedFlags adjusts
                // the captured flags. The repeated call therefore recomposes instead of skipping.
                HardwareConfigurationFormKt.HardwareConfigurationForm(this.$state, this.$viewModel, this.$symbols, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every non-zero variant ends here, with the same captured state, dispatcher and
                // symbols as the first branch.
                com.norvezo.syvivik.activity.hardware.NorriviaConfigurationFormKt.NorriviaConfigurationForm(this.$state, this.$viewModel, this.$symbols, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
