/*
 * Handles a click on a numbered item by either opening the SyviVik screen for it or warning about
 * unsaved changes. Id 0 asks the BravaRix view model for activation parameters with a false flag,
 * and any other id uses true. The SyviVik view model then checks for pending changes with those
 * parameters. A true result navigates with SyviVikNavOptions; a false result asks the BravaRix
 * view model to show the unsaved-changes dialog for the same item.
 */
package com.norvezo.reader.bravarix.ui;

import androidx.navigation.NavController;

import com.norvezo.reader.bravarix.viewmodel.UnsavedChangesDiscardTarget;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.viewmodel.ActivationParameters;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;

import kotlin.Unit;

public final class SyviVikNavigationClick implements kotlin.jvm.functions.Function1 {
    public final int id;
    public final NavController navController;
    public final BravaRixViewModel bravaRixViewModel;
    public final SyviVikViewModel syviVikViewModel;

    public SyviVikNavigationClick(NavController navController, BravaRixViewModel bravaRixViewModel, SyviVikViewModel syviVikViewModel, int i) {
        this.id = i;
        this.navController = navController;
        this.bravaRixViewModel = bravaRixViewModel;
        this.syviVikViewModel = syviVikViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                // Parameters must be built before the check because the check receives them; the
                // same int is used for the parameters, the route and the dialog.
                ActivationParameters activationParametersForClick = this.bravaRixViewModel.getActivationParametersForClick(intValue, false);
                if (this.syviVikViewModel.checkPendingChangesAndWarnOrLoad(intValue, activationParametersForClick)) {
                    this.navController.navigate(org.bouncycastle.asn1.cms.a_2.d(intValue, "syvivik/"), SyviVikNavOptions.INSTANCE);
                } else {
                    // The dialog gets the clicked item and the SinglePaneSyviVik target; no
                    // navigation happens on this path.
                    this.bravaRixViewModel.displayUnsavedChangesDialog(intValue, UnsavedChangesDiscardTarget.SinglePaneSyviVik);
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Integer) obj).intValue();
                BravaRixViewModel bravaRixViewModel = this.bravaRixViewModel;
                // Same flow as id 0, differing only in the true flag passed here.
                ActivationParameters activationParametersForClick2 = bravaRixViewModel.getActivationParametersForClick(intValue2, true);
                if (this.syviVikViewModel.checkPendingChangesAndWarnOrLoad(intValue2, activationParametersForClick2)) {
                    this.navController.navigate(org.bouncycastle.asn1.cms.a_2.d(intValue2, "syvivik/"), SyviVikNavOptions.INSTANCE);
                } else {
                    bravaRixViewModel.displayUnsavedChangesDialog(intValue2, UnsavedChangesDiscardTarget.SinglePaneSyviVik);
                }
                return Unit.INSTANCE;
        }
    }
}
