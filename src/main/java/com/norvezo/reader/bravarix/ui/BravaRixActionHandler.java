/*
 * Bundles three click or toggle callbacks in one Function1, with kind choosing the callback. Kinds
 * 0 and 1 turn a clicked index into activation parameters from the BravaRixViewModel and hand them
 * to the SyviVikViewModel's pending-changes check. Any other kind toggles a route-name filter. The
 * types held in first and second depend on kind.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterState;
import com.norvezo.reader.bravarix.viewmodel.UnsavedChangesDiscardTarget;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.viewmodel.ActivationParameters;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
public final class BravaRixActionHandler implements Function1 {
    // Selects which of the actions below this instance performs
    public final int kind;
    /**
     * A BravaRixViewModel for kinds 0 and 1, or a FilterState for any other kind.
     */
    public final Object first;
    /**
     * A SyviVikViewModel for kinds 0 and 1, or the route name String for any other kind.
     */
    public final Object second;

    public BravaRixActionHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument must be a non-null Integer; unboxing null throws before any view
                // model is touched.
                int intValue = (Integer) obj;
                BravaRixViewModel bravaRixViewModel = (BravaRixViewModel) this.first;
                ActivationParameters activationParametersForClick = bravaRixViewModel.getActivationParametersForClick(intValue, false);
                // When the check returns false, the same index is passed to the unsaved-changes
                // dialog with UnsavedChangesDiscardTarget.None; on true nothing more happens here.
                if (!((SyviVikViewModel) this.second).checkPendingChangesAndWarnOrLoad(intValue, activationParametersForClick)) {
                    bravaRixViewModel.displayUnsavedChangesDialog(intValue, UnsavedChangesDiscardTarget.None);
                }
                return Unit.INSTANCE;
            case 1:
                int intValue2 = (Integer) obj;
                BravaRixViewModel bravaRixViewModel2 = (BravaRixViewModel) this.first;
                // Kind 1 differs from kind 0 only by passing true instead of false to
                // getActivationParametersForClick.
                ActivationParameters activationParametersForClick2 = bravaRixViewModel2.getActivationParametersForClick(intValue2, true);
                if (!((SyviVikViewModel) this.second).checkPendingChangesAndWarnOrLoad(intValue2, activationParametersForClick2)) {
                    bravaRixViewModel2.displayUnsavedChangesDialog(intValue2, UnsavedChangesDiscardTarget.None);
                }
                return Unit.INSTANCE;
            // The Boolean argument is unboxed and discarded, so the toggle depends only on the
            // stored route name; a null argument still throws on unboxing.
            default:
                ((Boolean) obj).booleanValue();
                ((FilterState) this.first).toggleRouteNameFilter((String) this.second);
                return Unit.INSTANCE;
        }
    }
}
