/*
 * Holds the arguments of a form input section so Compose can run it again. kind picks the target:
 * 0 restarts DefaultFormInputSection and any other value restarts SingleSkipCodeFormInputSection.
 * Both targets take the same form state, enabled flag, number format symbols, view model and
 * reading state, so one object covers both.
 */
package com.norvezo.syvivik.composable;

import com.norvezo.syvivik.state.SyviVikContent;
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;

import java.text.DecimalFormatSymbols;

public final class FormInputSectionCall implements kotlin.jvm.functions.Function2 {

    // 0 restarts DefaultFormInputSection, any other value restarts SingleSkipCodeFormInputSection
    public final int kind;
    public final SyviVikContent formState;
    public final boolean enabled;
    public final DecimalFormatSymbols symbols;
    public final SyviVikViewModelContract viewModel;
    public final androidx.compose.runtime.B1_2 readingState;
    /**
     * Change flags from the first composition, reused on every restart.
     */
    public final int changedFlags;

    public FormInputSectionCall(
            final SyviVikContent formState,
            final boolean enabled,
            final DecimalFormatSymbols symbols,
            final SyviVikViewModelContract viewModel,
            final androidx.compose.runtime.B1_2 readingState,
            final int changedFlags,
            final int kind
    ) {
        // kind is taken as given with no range check; any value other than 0, including negatives,
        // selects the single-skip-code section.
        this.kind = kind;
        this.formState = formState;
        this.enabled = enabled;
        this.symbols = symbols;
        this.viewModel = viewModel;
        this.readingState = readingState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o1).intValue();
                // ORing bit 0 into the stored flags forces the restarted section to run its body
                // rather than skip.
                FormInputSectionKt.DefaultFormInputSection(this.formState, this.enabled, this.symbols, this.viewModel, this.readingState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                ((Integer) o1).intValue();
                // Same arguments and flag handling as the default branch, aimed at the
                // single-skip-code section.
                SingleSkipCodeFormInputSectionKt.SingleSkipCodeFormInputSection(this.formState, this.enabled, this.symbols, this.viewModel, this.readingState, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
