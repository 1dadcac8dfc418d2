/*
 * Routes one argument to one of four handlers, picked by a selector fixed at construction, and
 * casts the argument to the type that handler takes.
 */
package com.norvezo.syvivik.viewmodel.syvivik;

import com.norvezo.domain.wirelessreading.RadioError;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument function that forwards to one of several lambda bodies,
 * chosen by the selector given at construction.
 */
public final class MeterReadingLambdaSwitch implements Function1 {
    public final int selector;

    public MeterReadingLambdaSwitch(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p1) {
        // Selectors 0, 1 and 2 pick specific handlers; any other value, including negatives, goes
        // to onActiveMeterState, and an argument of the wrong type throws ClassCastException.
        switch (this.selector) {
            case 0:
                return MeterReadingState$dispatchSyviVikAction$21.onIndex((Integer) p1);
            case 1:
                return MeterReadingState$dispatchSyviVikAction$31.onRadioError((com.norvezo.domain.wirelessreading.RadioError) p1);
            case 2:
                return SyviVikViewModelState$1$1.midOf((DeferrableMeterReadingState) p1);
            default:
                return SyviVikViewModel.onActiveMeterState((DeferrableMeterReadingState) p1);
        }
    }
}
