/*
 * Receives one callback value and routes it by variant: variant 0 toggles a route-name filter, and
 * any other variant navigates once a GarraLin result arrives. What target and argument hold
 * changes with the variant, so each constructor call must pair them the way that variant's casts
 * expect.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.reader.bravarix.viewmodel.FilterState;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;
import com.norvezo.syvivik.viewmodel.ActivationParameters;
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult;

import kotlin.Unit;

public final class BravaRixResultHandler implements functions.SemanticsBlock {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int variant;
    public final Object argument;
    public final Object target;

    public BravaRixResultHandler(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override // functions.SemanticsBlock
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                ((Boolean) value).booleanValue();
                ((FilterState) this.target).toggleRouteNameFilter((String) this.argument);
                return Unit.INSTANCE;
            default:
                GarraLinResult garraLinResult = (GarraLinResult) value;
                // A null result ends the call with no navigation and no error.
                if (garraLinResult != null) {
                    int mid = garraLinResult.getMid();
                    // The result's mid is paired with these after-creating-adhoc parameters and
                    // with the NavHostController held in argument.
                    ActivationParameters afterCreatingAdhoc = ActivationParameters.Companion.afterCreatingAdhoc();
                    ((BravaRixViewModel) this.target).navigateToNewMeterAfterHardwareOperation(mid, afterCreatingAdhoc, (androidx.navigation.NavHostController) this.argument);
                }
                return Unit.INSTANCE;
        }
    }
}
