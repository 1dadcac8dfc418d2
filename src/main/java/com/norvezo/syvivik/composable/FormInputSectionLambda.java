/*
 * Re-invokes one of two form-input composables with the captured form state, enabled flag,
 * number-format symbols, controller and selected reader codes, and mode picks which one. Each
 * instance is a Composer-and-Integer callback. invoke ignores its Integer argument and passes the
 * captured changed flags, with the lowest bit set, through updateChangedFlags before the call.
 * Both branches pass the same arguments, so they differ only in the target composable.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import com.norvezo.syvivik.domain.formdata.ReaderCodeData;
import com.norvezo.syvivik.state.SyviVikState;
import com.norvezo.syvivik.viewmodel.SyviVikController;

import java.text.DecimalFormatSymbols;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FormInputSectionLambda
implements Function2<Composer, Integer, Unit> {

    /**
     * Mode 0 selects DefaultFormInputSection, and every other value, negatives included, selects
     * SingleSkipCodeFormInputSection.
     */
    public final int mode;
    public final SyviVikState formState;
    public final boolean enabled;
    public final DecimalFormatSymbols symbols;
    public final SyviVikController viewModel;
    public final State<List<ReaderCodeData>> selectedReaderCodes;
    /**
     * These flags are captured at construction and reused on every invoke, rather than taken from
     * the Integer argument.
     */
    public final int changedFlags;

    public FormInputSectionLambda(
        SyviVikState formState,
        boolean enabled,
        DecimalFormatSymbols symbols,
        SyviVikController viewModel,
        State<List<ReaderCodeData>> selectedReaderCodes,
        int changedFlags,
        int mode
    ) {
        this.mode = mode;
        this.formState = formState;
        this.enabled = enabled;
        this.symbols = symbols;
        this.viewModel = viewModel;
        this.selectedReaderCodes = selectedReaderCodes;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        switch (mode) {
            case 0: {
                // Bit 0 is set before updateChangedFlags on every call, so repeated calls on one
                // instance compute the same flag value.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DefaultFormInputSectionKt.DefaultFormInputSection(
                    formState,
                    enabled,
                    symbols,
                    viewModel,
                    selectedReaderCodes,
                    composer,
                    updatedChangedFlags
                );
                return Unit.INSTANCE;
            }
            default: {
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SingleSkipCodeFormInputSectionKt.SingleSkipCodeFormInputSection(
                    formState,
                    enabled,
                    symbols,
                    viewModel,
                    selectedReaderCodes,
                    composer,
                    updatedChangedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
