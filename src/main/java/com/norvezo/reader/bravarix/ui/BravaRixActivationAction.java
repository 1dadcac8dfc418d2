/*
 * Handles an integer click by building activation parameters from the BravaRix view model and
 * passing them to the SyviVik view model's pending-change check. When that check returns false, it
 * asks the BravaRix view model to show the unsaved-changes dialog. Both variants follow this path
 * and differ only in the flag used to build the parameters.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.viewmodel.ActivationParameters;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;

import kotlin.Unit;

public final class BravaRixActivationAction implements functions.SemanticsBlock {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final SyviVikViewModel syviVikViewModel;
    public final BravaRixViewModel bravaRixViewModel;

    public BravaRixActivationAction(BravaRixViewModel bravaRixViewModel, SyviVikViewModel syviVikViewModel, int variant) {
        this.variant = variant;
        this.bravaRixViewModel = bravaRixViewModel;
        this.syviVikViewModel = syviVikViewModel;
    }

    @Override // functions.SemanticsBlock
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                // The argument must be an Integer, or the cast throws ClassCastException. The same
                // index goes to the parameter builder, the pending-change check and the dialog, so
                // all three refer to one click.
                int intValue = ((Integer) value).intValue();
                BravaRixViewModel bravaRixViewModel = this.bravaRixViewModel;
                ActivationParameters activationParametersForClick = bravaRixViewModel.getActivationParametersForClick(intValue, false);
                if (!this.syviVikViewModel.checkPendingChangesAndWarnOrLoad(intValue, activationParametersForClick)) {
                    bravaRixViewModel.displayUnsavedChangesDialog(intValue, false);
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Integer) value).intValue();
                BravaRixViewModel bravaRixViewModel2 = this.bravaRixViewModel;
                // Any variant other than 0 passes true when building the parameters, but the
                // dialog call still passes false, exactly as in variant 0.
                ActivationParameters activationParametersForClick2 = bravaRixViewModel2.getActivationParametersForClick(intValue2, true);
                if (!this.syviVikViewModel.checkPendingChangesAndWarnOrLoad(intValue2, activationParametersForClick2)) {
                    bravaRixViewModel2.displayUnsavedChangesDialog(intValue2, false);
                }
                return Unit.INSTANCE;
        }
    }
}
