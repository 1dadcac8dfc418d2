/*
 * Routes one Kotlin callback argument into a single BravaRixViewModel, with the kind fixed at
 * construction choosing which view model call receives it, so one class serves several call sites
 * by varying only that integer.
 */
package com.norvezo.reader.bravarix.ui;

import com.norvezo.domain.SafeguardZone;
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel;

import kotlin.jvm.functions.Function1;

// Kinds 0 and 1 start a group read, any other kind handles arrival in a safeguard zone.
public final class BravaRixCallbacks implements Function1<Object, Object> {
    public final int kind;
    public final BravaRixViewModel bravaRixViewModel;

    public BravaRixCallbacks(BravaRixViewModel bravaRixViewModel, int kind) {
        this.kind = kind;
        this.bravaRixViewModel = bravaRixViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to whatever the branch needs, so a non-Integer under kinds 0 or 1
        // throws ClassCastException; the default branch returns the effect call's own result
        // rather than Unit.
        switch (this.kind) {
            case 0:
                this.bravaRixViewModel.getBravaRixState().startGroupRead((Integer) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.bravaRixViewModel.getBravaRixState().startGroupRead((Integer) obj);
                return kotlin.Unit.INSTANCE;
            default:
                return BravaRixViewModel.emitSafeguardZoneArrivalEffect(this.bravaRixViewModel, (SafeguardZone) obj);
        }
    }
}
