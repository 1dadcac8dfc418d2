/*
 * Adapts two callbacks to one Function1 type and picks between them by the kind fixed at
 * construction. The target and argument arrive as Object and are cast according to that kind.
 */
package com.norvezo.reader.bravarix.viewmodel;

import com.norvezo.domain.SafeguardZone;
import com.norvezo.domain.wirelessreading.RadioError;

import kotlin.jvm.functions.Function1;

public final class BravaRixCallbackAdapter implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public BravaRixCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        int kind = this.kind;
        Object target = this.target;
        // Kind 0 needs a BravaRixState target and a RadioError argument. Any other kind, such as 1
        // or -3, needs a BravaRixViewModel and a SafeguardZone, or the casts throw
        // ClassCastException.
        switch (kind) {
            case 0:
                return BravaRixState$startGroupRead$1.showRadioErrorMessage((BravaRixState) target, (RadioError) argument);
            default:
                return BravaRixViewModel.handleSafeguardZoneArrival((BravaRixViewModel) target, (SafeguardZone) argument);
        }
    }
}
