/*
 * Restarts one of two form input composables with the same captured state, read-only flag, decimal
 * symbols, controller and error-text state, so Compose can re-run that section on its own. The
 * classId given at construction picks the composable: 0 calls DefaultFormInputSection, and any
 * other value calls SingleSkipCodeFormInputSection.
 */
package com.norvezo.syvivik.composable;

import java.text.DecimalFormatSymbols;

import com.norvezo.syvivik.state.SyviVikState;
import com.norvezo.syvivik.viewmodel.MeterReadingController;

public final class FormInputSectionRenderer implements kotlin.jvm.functions.Function2 {
    /**
     * Branch selector passed in by the caller; 0 picks DefaultFormInputSection, and every other
     * value, not only 1, falls to SingleSkipCodeFormInputSection.
     */
    public final int classId;
    public final androidx.compose.runtime.State $errorMessageTextId;
    /**
     * Changed-flags mask captured from the original call; it is reused on each restart in place of
     * the int that Compose passes in.
     */
    public final int $flags;
    public final boolean $isReadOnly;
    public final SyviVikState $syviVikState;
    public final DecimalFormatSymbols $symbols;
    public final MeterReadingController $viewModel;

    public FormInputSectionRenderer(SyviVikState syviVikState, boolean isReadOnly, DecimalFormatSymbols decimalFormatSymbols, MeterReadingController meterReadingController, androidx.compose.runtime.State errorMessageTextId, int flags, int classId) {
        this.classId = classId;
        this.$syviVikState = syviVikState;
        this.$isReadOnly = isReadOnly;
        this.$symbols = decimalFormatSymbols;
        this.$viewModel = meterReadingController;
        this.$errorMessageTextId = errorMessageTextId;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 of the captured mask and normalizes it with updateChangedFlags before
                // the call; the incoming int on the line above is unboxed but not used.
                int iUpdateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                FormInputSections.DefaultFormInputSection(this.$syviVikState, this.$isReadOnly, this.$symbols, this.$viewModel, this.$errorMessageTextId, composer, iUpdateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
                SingleSkipCodeFormInputSectionKt.SingleSkipCodeFormInputSection(this.$syviVikState, this.$isReadOnly, this.$symbols, this.$viewModel, this.$errorMessageTextId, composer2, iUpdateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
