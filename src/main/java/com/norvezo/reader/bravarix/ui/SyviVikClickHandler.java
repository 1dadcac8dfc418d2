/*
 * Handles a click on an item id by calling checkPendingChangesAndWarnOrLoad with the id and
 * freshly built activation parameters. A true result navigates to the item's reading form; a false
 * result asks the route view model to show the unsaved changes dialog instead. Kind 0 and all
 * other kinds differ only in the boolean used when building those parameters.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;

import kotlin.jvm.functions.Function1;

// Opens the reading form for a clicked item, or shows the unsaved changes dialog.
public final class SyviVikClickHandler implements Function1<Object, Object> {
    public final int kind;
    public final androidx.navigation.NavHostController navigator;
    public final BravaRixViewModel bravaRixViewModel;
    public final SyviVikViewModel syviVikViewModel;

    public SyviVikClickHandler(androidx.navigation.NavHostController navigator, BravaRixViewModel bravaRixViewModel, SyviVikViewModel syviVikViewModel, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.bravaRixViewModel = bravaRixViewModel;
        this.syviVikViewModel = syviVikViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                int itemId = (Integer) obj;
                // Kind 0 passes false here and the other branch passes true; that is the only
                // difference between the two branches.
                com.norvezo.syvivik.viewmodel.ActivationParameters activationParametersForClick = this.bravaRixViewModel.getActivationParametersForClick(itemId, false);
                // The parameters must be built before this check because it receives them; a false
                // result means no navigation happens.
                if (this.syviVikViewModel.checkPendingChangesAndWarnOrLoad(itemId, activationParametersForClick)) {
                    // The route is built from the item id together with "syvivik/". Keep it in
                    // sync with the destination registered for the reading form.
                    this.navigator.navigate(kotlin.collections.c_2.p(itemId, "syvivik/"), SyviVikNavOptions.INSTANCE);
                } else {
                    // The dialog is keyed by the clicked id and receives true in both branches.
                    this.bravaRixViewModel.displayUnsavedChangesDialog(itemId, true);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int itemId = (Integer) obj;
                com.norvezo.syvivik.viewmodel.ActivationParameters activationParametersForClick = this.bravaRixViewModel.getActivationParametersForClick(itemId, true);
                if (this.syviVikViewModel.checkPendingChangesAndWarnOrLoad(itemId, activationParametersForClick)) {
                    this.navigator.navigate(kotlin.collections.c_2.p(itemId, "syvivik/"), SyviVikNavOptions.INSTANCE);
                } else {
                    this.bravaRixViewModel.displayUnsavedChangesDialog(itemId, true);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
